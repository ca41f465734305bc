/*
 * Turns a BatchDeleteImportDataRequest into an HTTP POST to the root path with a JSON body. The
 * serializer class builds the request shell and hands the body to
 * serializeBatchDeleteImportDataOperationBody, which writes the request's two optional fields as
 * one JSON object and returns its bytes.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteImportDataRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class BatchDeleteImportDataOperationSerializer : HttpSerializer.NonStreaming<BatchDeleteImportDataRequest> {
    override fun serialize(context: ExecutionContext, input: BatchDeleteImportDataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The path is always "/" and nothing from the input goes into the URL; every field travels
        // in the body.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeBatchDeleteImportDataOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves any Content-Type
        // already set on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeBatchDeleteImportDataOperationBody(context: ExecutionContext, input: BatchDeleteImportDataRequest): ByteArray {
    val serializer = JsonSerializer()

    // Descriptors are rebuilt on each call; the JSON names given here are the exact keys written
    // into the payload.
    val DELETEHISTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deleteHistory"))

    val IMPORTTASKIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("importTaskIds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(DELETEHISTORY_DESCRIPTOR)

        field(IMPORTTASKIDS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null deleteHistory is left out entirely rather than written as false or null.
            input.deleteHistory?.let { field(DELETEHISTORY_DESCRIPTOR, it) }
            // With deleteHistory = true and importTaskIds = ["a", "b"], the body is
            // {"deleteHistory":true,"importTaskIds":["a","b"]}; an empty list still yields
            // "importTaskIds":[].
            if (input.importTaskIds != null) {
                listField(IMPORTTASKIDS_DESCRIPTOR) {
                    for (el0 in input.importTaskIds) {
                        serializeString(el0)
                    }
                }
            }
        }
        .endStruct()
    // The bytes returned here become the request body in serialize.
    return serializer.toByteArray()
}
