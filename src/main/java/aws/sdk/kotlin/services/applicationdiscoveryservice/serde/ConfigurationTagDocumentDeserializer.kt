/*
 * Reads one JSON object into a ConfigurationTag by matching each key to a field descriptor and
 * storing the decoded value on a builder. Five keys are recognised, and any other key is skipped.
 * Once the object ends, the builder is finalised and built.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ConfigurationItemType
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ConfigurationTag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeConfigurationTagDocument(deserializer: Deserializer): ConfigurationTag {
    val builder = ConfigurationTag.Builder()

    val CONFIGURATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configurationId"))

    val CONFIGURATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("configurationType"))

    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))

    val TIMEOFCREATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timeOfCreation"))

    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("value"))

    // The object descriptor gives each field its index, and the when branches below use that index
    // to pick which builder property to fill.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(CONFIGURATIONID_DESCRIPTOR)

        field(CONFIGURATIONTYPE_DESCRIPTOR)

        field(KEY_DESCRIPTOR)

        field(TIMEOFCREATION_DESCRIPTOR)

        field(VALUE_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the next known key, null at the end of the object, or
    // some other value for an unknown key. This is why the loop runs until null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATIONID_DESCRIPTOR.index -> builder.configurationId = deserializeString()

                // The type arrives as a plain string and is mapped through
                // ConfigurationItemType.fromValue rather than decoded directly.
                CONFIGURATIONTYPE_DESCRIPTOR.index -> builder.configurationType = deserializeString().let { ConfigurationItemType.fromValue(it) }

                KEY_DESCRIPTOR.index -> builder.key = deserializeString()

                // The timestamp is read as epoch seconds, so a numeric value of 60 becomes an
                // instant one minute after the epoch.
                TIMEOFCREATION_DESCRIPTOR.index -> builder.timeOfCreation = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                // A key that appears twice overwrites the earlier value, because each branch
                // simply assigns to the builder.
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every field has been read and before build.
    builder.correctErrors()
    return builder.build()
}
