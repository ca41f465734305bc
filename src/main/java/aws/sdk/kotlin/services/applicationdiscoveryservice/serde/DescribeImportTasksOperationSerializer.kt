/*
 * Builds the HTTP request for the DescribeImportTasks operation. serialize sets a POST to the root
 * path and takes its body from serializeDescribeImportTasksOperationBody. It sets the JSON 1.1
 * content type only when that body is not empty. The body function writes filters, maxResults and
 * nextToken as one JSON object and leaves out any of them that is null. Each filter element is
 * encoded by serializeImportTaskFilterDocument.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeImportTasksRequest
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

internal class DescribeImportTasksOperationSerializer : HttpSerializer.NonStreaming<DescribeImportTasksRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeImportTasksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The payload is always built, even when every input field is null; in that case the
        // serializer still emits an object with no keys.
        val payload = serializeDescribeImportTasksOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Only a non-empty body gets a Content-Type, and setMissing keeps any value already on the
        // builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeDescribeImportTasksOperationBody(context: ExecutionContext, input: DescribeImportTasksRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call and map each input property to its JSON key, for
    // example maxResults to "maxResults".
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null filters list omits the key entirely, while an empty list still enters listField
        // and writes an array with no elements.
        if (input.filters != null) {
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in input.filters) {
                    // Each filter is wrapped so that its own document serializer writes it as a
                    // nested object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeImportTaskFilterDocument))
                }
            }
        }
        // Null scalars are skipped, so a request with only nextToken set serializes to a
        // single-key object.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
