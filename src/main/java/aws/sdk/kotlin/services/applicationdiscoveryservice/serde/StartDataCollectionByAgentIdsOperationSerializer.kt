/*
 * Turns a StartDataCollectionByAgentIdsRequest into a POST request to the root path whose body is
 * a JSON object holding the agent ID list. serialize sets up the method, path and header, and gets
 * the body bytes from serializeStartDataCollectionByAgentIdsOperationBody, which writes one struct
 * through a JsonSerializer.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartDataCollectionByAgentIdsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Serializer for StartDataCollectionByAgentIdsOperation HTTP requests
 */
internal class StartDataCollectionByAgentIdsOperationSerializer : HttpSerializer.NonStreaming<StartDataCollectionByAgentIdsRequest> {
    override fun serialize(context: ExecutionContext, input: StartDataCollectionByAgentIdsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeStartDataCollectionByAgentIdsOperationBody(context, input))
        // Content-Type is added only for a non-empty body, and setMissing keeps any value that is
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * Serialize StartDataCollectionByAgentIdsRequest into JSON
 */
internal fun serializeStartDataCollectionByAgentIdsOperationBody(context: ExecutionContext, input: StartDataCollectionByAgentIdsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call and map the list to the JSON key "agentIds".
    val AGENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("agentIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTIDS_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null agentIds leaves the field out, so the body is {}; agentIds = ["a", "b"] gives
        // {"agentIds":["a","b"]}.
        input.agentIds?.let {
            listField(AGENTIDS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        }
        }
    }.endStruct()
    // The bytes are taken only after endStruct has closed the object.
    return serializer.toByteArray()
}
