package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeImportTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeImportTasksOperationDeserializer : HttpDeserializer.NonStreaming<DescribeImportTasksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeImportTasksResponse {
        if (!call.response.status.isSuccess()) throwDescribeImportTasksError(context, call, payload)
        val builder = DescribeImportTasksResponse.Builder()
        if (payload != null) deserializeDescribeImportTasksOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
