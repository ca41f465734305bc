/*
 * Builds the ListServerNeighbors request as a POST to the root path with a JSON body of
 * configurationId, maxResults and nextToken. The serializer class sets method, path and body and
 * adds the JSON 1.1 content type when none is set, while serializeListServerNeighborsOperationBody
 * writes the fields, leaving out any that are null.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ListServerNeighborsRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListServerNeighborsOperationSerializer : HttpSerializer.NonStreaming<ListServerNeighborsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServerNeighborsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body is produced eagerly as a byte array, so the whole JSON is built before the
        // request leaves this method.
        builder.body = HttpBody.fromBytes(serializeListServerNeighborsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListServerNeighborsOperationBody(context: ExecutionContext, input: ListServerNeighborsRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONFIGURATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configurationId"))
    // maxResults is written as a JSON integer number, not a string.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Only non-null properties are written: configurationId "s-1" with maxResults 10 and no token
    // gives {"configurationId":"s-1","maxResults":10}, and an all-null request gives {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.configurationId?.let { field(CONFIGURATIONID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
