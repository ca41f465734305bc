package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartExportTaskRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for StartExportTaskOperation HTTP requests
 */
internal class StartExportTaskOperationSerializer : HttpSerializer.NonStreaming<StartExportTaskRequest> {
    override fun serialize(context: ExecutionContext, input: StartExportTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is always the root; the operation is not encoded in the URL.
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeStartExportTaskOperationBody(context, input))
        // setMissing leaves a caller-supplied Content-Type alone. The JSON type is only set when
        // the body is non-empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
