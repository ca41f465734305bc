package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteImportDataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchDeleteImportDataOperationDeserializer : HttpDeserializer.NonStreaming<BatchDeleteImportDataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchDeleteImportDataResponse {
        if (!call.response.status.isSuccess()) throwBatchDeleteImportDataError(context, call, payload)
        val builder = BatchDeleteImportDataResponse.Builder()
        if (payload != null) deserializeBatchDeleteImportDataOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
