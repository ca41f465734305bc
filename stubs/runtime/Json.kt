// Stand-in for the client runtime: see Runtime.kt. JSON is read and written with Jackson's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

public data class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name ?: throw IllegalStateException("field has no JsonSerialName")

private val factory = JsonFactory()

/**
 * Writes one JSON document; nested objects are written into the same document.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Long) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Double) = generator.writeNumberField(descriptor.serialName, value)

    // Timestamps are always written as decimal epoch seconds here; the smithy-kotlin serializer
    // takes a TimestampFormat with each timestamp field and can also write ISO 8601 or HTTP dates.
    override fun field(descriptor: SdkFieldDescriptor, value: Instant) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value.toEpochSecondsText())
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    // ListSerializer in this stub writes only strings and nested structures, so a list of numbers,
    // booleans or timestamps cannot be written; the smithy-kotlin ListSerializer has writers for
    // those too.
    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String) = generator.writeString(value)

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

/**
 * Reads one JSON document. The iterators it hands out share its place in the document, so a
 * nested object or list is read by calling back into the same deserializer.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, ElementIterator, EntryIterator {
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token == null || token !in tokens) throw DeserializationException("expected ${tokens.joinToString()} but found $token")
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return StructIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator = apply { expect(JsonToken.START_ARRAY) }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun hasNextElement(): Boolean = closes(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = closes(JsonToken.END_OBJECT)

    private fun closes(end: JsonToken): Boolean {
        if (peek() != end) return true
        next()
        return false
    }

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING, JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.text
    }

    override fun deserializeInt(): Int = number().intValueExact()

    override fun deserializeLong(): Long = number().longValueExact()

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeDouble(): Double = number().toDouble()

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromEpochSeconds(number().toPlainString())

    private fun number(): java.math.BigDecimal {
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.decimalValue
    }

    private fun skipValue() {
        next()
        parser.skipChildren()
    }

    private inner class StructIterator(private val descriptor: SdkObjectDescriptor) : FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                if (peek() == JsonToken.VALUE_NULL) {
                    next()
                    continue
                }
                return descriptor.fields.find { it.serialName == name }?.index ?: -1
            }
            return null
        }

        override fun skipValue() = this@JsonDeserializer.skipValue()
    }
}
