package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeTagsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeTagsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTagsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTagsResponse {
        // A non-success status always throws here, so no response is built.
        if (!call.response.status.isSuccess()) {
            throwDescribeTagsError(context, call, payload)
        }
        val builder = DescribeTagsResponse.Builder()
        // With a null payload the response holds only builder defaults, after correctErrors runs.
        if (payload != null) {
            deserializeDescribeTagsOperationBody(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
