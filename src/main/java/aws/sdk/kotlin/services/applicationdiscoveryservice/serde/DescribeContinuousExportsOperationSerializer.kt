/*
 * Builds the HTTP request for the `DescribeContinuousExports` operation, with a POST to the root
 * path and a JSON body. `serialize` sets the method and path, then hands the request object to
 * `serializeDescribeContinuousExportsOperationBody`, which writes it as JSON bytes. Those bytes
 * become the request body. A JSON 1.1 Content-Type header is then added only if the body is not
 * `HttpBody.Empty` and no Content-Type is already present.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeContinuousExportsRequest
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

/**
 * Serializer implementation for the `DescribeContinuousExports` AWS operation.
 */
public class DescribeContinuousExportsOperationSerializer : HttpSerializer.NonStreaming<DescribeContinuousExportsRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeContinuousExportsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always "/", so nothing in the request object is placed in the URL; every
            // field goes into the JSON body.
            path.encoded = "/"
        }
        val payload = serializeDescribeContinuousExportsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // `setMissing` leaves any Content-Type that is already on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeContinuousExportsOperationBody(context: ExecutionContext, input: DescribeContinuousExportsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call, and the JSON key for each field comes from its
    // `JsonSerialName`.
    val EXPORTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exportIds"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPORTIDS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out of the JSON entirely, while an empty list is still written. For
        // example, exportIds = ["e1"] with the other fields null gives {"exportIds":["e1"]}, and
        // exportIds = [] gives {"exportIds":[]}.
        input.exportIds?.let {
            listField(EXPORTIDS_DESCRIPTOR) {
                for (element0 in it) {
                    serializeString(element0)
                }
            }
        }
        // `maxResults` is written as a JSON integer and `nextToken` as a string, each only when it
        // is non-null.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The bytes are produced after `serializeStruct` has closed the object, so the JSON is
    // complete at this point.
    return serializer.toByteArray()
}
