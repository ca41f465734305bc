package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartDataCollectionByAgentIdsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Serialize StartDataCollectionByAgentIdsRequest into JSON
 */
internal fun serializeStartDataCollectionByAgentIdsOperationBody(context: ExecutionContext, input: StartDataCollectionByAgentIdsRequest): ByteArray {
    val serializer = JsonSerializer()
    val AGENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("agentIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTIDS_DESCRIPTOR)
    }
    // beginStruct and endStruct always run, so even with no fields set the body is an empty JSON
    // object, never zero bytes.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null agentIds leaves the field out entirely. An empty list is still written, as an
        // empty JSON array.
        input.agentIds?.let {
            listField(AGENTIDS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        }
        }
    }.endStruct()
    return serializer.toByteArray()
}
