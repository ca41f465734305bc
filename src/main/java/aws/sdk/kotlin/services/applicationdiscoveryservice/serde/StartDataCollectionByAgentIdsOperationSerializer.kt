package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartDataCollectionByAgentIdsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for StartDataCollectionByAgentIdsOperation HTTP requests
 */
internal class StartDataCollectionByAgentIdsOperationSerializer : HttpSerializer.NonStreaming<StartDataCollectionByAgentIdsRequest> {
    override fun serialize(context: ExecutionContext, input: StartDataCollectionByAgentIdsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request goes to the root path, whatever the operation.
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeStartDataCollectionByAgentIdsOperationBody(context, input))
        // setMissing keeps any Content-Type a caller already set. The JSON type is only added when
        // there is a body to describe.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
