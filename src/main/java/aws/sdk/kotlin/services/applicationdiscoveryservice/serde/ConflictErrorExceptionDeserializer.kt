/*
 * Builds a ConflictErrorException from an HTTP error response. The class creates a builder and,
 * when a body is present, passes it to deserializeConflictErrorExceptionError. That function reads
 * the JSON "message" key into the builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ConflictErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ConflictErrorExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictErrorException {
        val builder = ConflictErrorException.Builder()

        // With a null payload, no parsing happens and the exception is built with no message set.
        if (payload != null) {
            deserializeConflictErrorExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeConflictErrorExceptionError(builder: ConflictErrorException.Builder, payload: ByteArray) {
    // The whole payload is parsed as a single JSON object.
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // Only "message" is mapped, and every other key in the error body is skipped. For
    // {"message":"x","code":1}, the builder's message becomes "x".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
