package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartContinuousExportResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartContinuousExportOperationDeserializer : HttpDeserializer.NonStreaming<StartContinuousExportResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartContinuousExportResponse {
        // Non-success statuses never reach the builder, because the error function always throws.
        if (!call.response.status.isSuccess()) throwStartContinuousExportError(context, call, payload)

        val builder = StartContinuousExportResponse.Builder()
        // A null payload skips body parsing, but correctErrors still runs before build.
        payload?.let { deserializeStartContinuousExportOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
