/*
 * Reads one JSON object into a BatchDeleteAgentError, matching the agentId, errorCode and
 * errorMessage keys by descriptor index and skipping any others.
 * deserializeBatchDeleteAgentsOperationBody calls it once for each element of the errors list.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentError
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchDeleteAgentErrorDocument(deserializer: Deserializer): BatchDeleteAgentError {
    val builder = BatchDeleteAgentError.Builder()
    val AGENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("agentId"))
    // The descriptor marks this field as Enum, but the value is read as a string and mapped
    // afterwards.
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTID_DESCRIPTOR)
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AGENTID_DESCRIPTOR.index -> builder.agentId = deserializeString()
                // DeleteAgentErrorCode.fromValue turns the raw string into the enum type. How an
                // unrecognized string is handled depends on that type, not on this loop.
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString().let { DeleteAgentErrorCode.fromValue(it) }
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
