package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartExportTaskResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for StartExportTaskOperation HTTP responses
 */
internal class StartExportTaskOperationDeserializer : HttpDeserializer.NonStreaming<StartExportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartExportTaskResponse {
        val response = call.response
        // Non-success statuses throw here, since throwStartExportTaskError returns Nothing. The
        // success body is never parsed for them.
        if (!response.status.isSuccess()) throwStartExportTaskError(context, call, payload)
        val builder = StartExportTaskResponse.Builder()
        // With no payload the builder is left untouched, so exportId stays unset.
        if (payload != null) {
            deserializeStartExportTaskOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}
