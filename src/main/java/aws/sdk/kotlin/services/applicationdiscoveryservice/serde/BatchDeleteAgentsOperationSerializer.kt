/*
 * Builds the HTTP request for BatchDeleteAgents. It is a POST to the root path, and its body is a
 * JSON object made by serializeBatchDeleteAgentsOperationBody. The awsJson 1.1 content type is
 * added when the body is not empty. Each list element is written through
 * serializeDeleteAgentDocument.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class BatchDeleteAgentsOperationSerializer : HttpSerializer.NonStreaming<BatchDeleteAgentsRequest> {
    override fun serialize(context: ExecutionContext, input: BatchDeleteAgentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always the root, and nothing from the input goes into the URL.
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeBatchDeleteAgentsOperationBody(context, input))
        // setMissing adds Content-Type only when no value is present, so a value set earlier is
        // kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeBatchDeleteAgentsOperationBody(context: ExecutionContext, input: BatchDeleteAgentsRequest): ByteArray {
    val serializer = JsonSerializer()
    val DELETEAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("deleteAgents"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETEAGENTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null deleteAgents list writes no key at all.
        input.deleteAgents?.let {
            listField(DELETEAGENTS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDeleteAgentDocument))
                }
            }
        }
    }
    // Returns the finished JSON as bytes for HttpBody.fromBytes.
    return serializer.toByteArray()
}
