/*
 * Builds the HTTP request that starts a continuous export: a POST to the root path. Its body is
 * always an empty JSON object, because the body function serializes a struct that has no fields
 * and reads nothing from the request. The JSON 1.1 content type is added only when the body is not
 * empty.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartContinuousExportRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class StartContinuousExportOperationSerializer : HttpSerializer.NonStreaming<StartContinuousExportRequest> {
    override fun serialize(context: ExecutionContext, input: StartContinuousExportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeStartContinuousExportOperationBody(context, input))
        // The body "{}" is not empty, so this branch runs; setMissing leaves an existing
        // Content-Type header unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeStartContinuousExportOperationBody(context: ExecutionContext, input: StartContinuousExportRequest): ByteArray {
    val serializer = JsonSerializer()
    // An empty descriptor with an empty block writes exactly "{}".
    serializer.serializeStruct(SdkObjectDescriptor.build {}) {}
    return serializer.toByteArray()
}
