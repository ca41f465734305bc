package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeExportTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeExportTasksOperationDeserializer : HttpDeserializer.NonStreaming<DescribeExportTasksResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeExportTasksResponse {
        // Non-success statuses never reach the builder. throwDescribeExportTasksError always
        // throws.
        if (!call.response.status.isSuccess()) {throwDescribeExportTasksError(context, call, payload)}
        val builder = DescribeExportTasksResponse.Builder()

        // A null payload leaves the builder unset. correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeExportTasksOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
