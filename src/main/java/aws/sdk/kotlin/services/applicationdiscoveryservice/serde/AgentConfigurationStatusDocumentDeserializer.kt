/*
 * Reads one JSON object into an AgentConfigurationStatus. Descriptors name the three expected
 * keys, and the struct loop matches each key to its descriptor by index and fills the builder.
 * correctErrors and build then finish the result. The caller passes in a deserializer that is
 * already at the object.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.AgentConfigurationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAgentConfigurationStatusDocument(deserializer: Deserializer): AgentConfigurationStatus {
    val builder = AgentConfigurationStatus.Builder()
    val AGENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("agentId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val OPERATIONSUCCEEDED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("operationSucceeded"))
    // The object descriptor assigns each field its index, and that index is what
    // findNextFieldIndex returns for a matching key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(OPERATIONSUCCEEDED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AGENTID_DESCRIPTOR.index -> builder.agentId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                OPERATIONSUCCEEDED_DESCRIPTOR.index -> builder.operationSucceeded = deserializeBoolean()
                // Null means the object has ended. Unknown keys go to skipValue, so extra fields
                // do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
