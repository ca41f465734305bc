/*
 * Builds the HTTP request for the ListConfigurations call.
 * serializeListConfigurationsOperationBody writes the request's optional fields into one JSON
 * object, and ListConfigurationsOperationSerializer wraps those bytes in a POST to the root path
 * with the awsJson 1.1 content type. A request field that is null is left out of the JSON entirely
 * rather than written as null. The elements of the two list fields are handed to
 * serializeFilterDocument and serializeOrderByElementDocument.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ListConfigurationsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal fun serializeListConfigurationsOperationBody(context: ExecutionContext, input: ListConfigurationsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with its value kind, and it is created fresh on every call.
    // A field is only written under its key if its descriptor is also registered in OBJ_DESCRIPTOR
    // below.
    val CONFIGURATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("configurationType"))
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val ORDERBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("orderBy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CONFIGURATIONTYPE_DESCRIPTOR)
            field(FILTERS_DESCRIPTOR)
            field(MAXRESULTS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
            field(ORDERBY_DESCRIPTOR)
    }
serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string, not as the Kotlin constant name.
        input.configurationType?.let { field(CONFIGURATIONTYPE_DESCRIPTOR, it.value) }
        // A null filters list leaves the key out. An empty but non-null list is still written, as
        // "filters": [].
        input.filters?.let { filtersDoc ->
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in filtersDoc) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeFilterDocument))
                }
            }
        }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // orderBy follows the same rule as filters, with each element written through
        // serializeOrderByElementDocument.
        input.orderBy?.let { orderByDoc ->
            listField(ORDERBY_DESCRIPTOR) {
                for (el0 in orderByDoc) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeOrderByElementDocument))
                }
            }
        }
    }
// The returned bytes hold the whole JSON object, which is closed when serializeStruct's block
// ends.
return serializer.toByteArray()
}

internal class ListConfigurationsOperationSerializer : HttpSerializer.NonStreaming<ListConfigurationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to the root path, so the URL does not name the operation.
            path.encoded = "/"
        }
        // The body is always built from bytes, even when every field is null and the result is
        // just {}.
        builder.body = HttpBody.fromBytes(serializeListConfigurationsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
