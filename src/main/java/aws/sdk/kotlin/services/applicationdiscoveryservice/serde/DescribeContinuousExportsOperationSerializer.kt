package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeContinuousExportsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer implementation for the `DescribeContinuousExports` AWS operation.
 */
public class DescribeContinuousExportsOperationSerializer : HttpSerializer.NonStreaming<DescribeContinuousExportsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeContinuousExportsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeContinuousExportsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // A zero-length body gets no Content-Type. setMissing keeps any Content-Type already
        // present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
