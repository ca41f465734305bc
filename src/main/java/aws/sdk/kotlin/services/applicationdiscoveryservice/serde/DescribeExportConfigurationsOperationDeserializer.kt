package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeExportConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer implementation for the `DescribeExportConfigurations` AWS operation.
 */
public class DescribeExportConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeExportConfigurationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeExportConfigurationsResponse {
        // A non-success status always throws here, before any response builder is created.
        if (!call.response.status.isSuccess()) throwDescribeExportConfigurationsError(context, call, payload)
        val builder = DescribeExportConfigurationsResponse.Builder()
        // With a null payload the builder keeps its defaults.
        if (payload != null) deserializeDescribeExportConfigurationsOperationBody(builder, payload)
        // Runs before build() so the built response sees the corrected builder state.
        builder.correctErrors()
        return builder.build()
    }
}
