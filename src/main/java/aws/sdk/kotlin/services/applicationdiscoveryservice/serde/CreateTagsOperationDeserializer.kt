package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CreateTagsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateTagsOperationDeserializer : HttpDeserializer.NonStreaming<CreateTagsResponse> {
    /**
     * Any non-success status always throws here. On success the payload is never read, because the
     * response carries no members.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTagsResponse {
        if (!call.response.status.isSuccess()) { throwCreateTagsError(context, call, payload) }
        val builder = CreateTagsResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
