package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeContinuousExportsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeContinuousExportsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeContinuousExportsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeContinuousExportsResponse {
        if (!call.response.status.isSuccess()) throwDescribeContinuousExportsError(context, call, payload)
        val builder = DescribeContinuousExportsResponse.Builder()
        if (payload != null) deserializeDescribeContinuousExportsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
