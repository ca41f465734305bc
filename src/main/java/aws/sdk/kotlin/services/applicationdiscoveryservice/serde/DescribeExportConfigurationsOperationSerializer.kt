/*
 * Turns a DescribeExportConfigurationsRequest into a POST to the root path whose body is a JSON
 * object built from the request's optional fields. The serializer class sets the HTTP method, path
 * and headers, and hands the body to serializeDescribeExportConfigurationsOperationBody. Any field
 * left null is omitted from the JSON.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeExportConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeExportConfigurationsOperationSerializer : HttpSerializer.NonStreaming<DescribeExportConfigurationsRequest> {
    public override fun serialize(context: ExecutionContext, input: DescribeExportConfigurationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeDescribeExportConfigurationsOperationBody(context, input))
        // setMissing only adds the awsJson 1.1 Content-Type when no earlier step has set one, and
        // it is skipped for an empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeExportConfigurationsOperationBody(context: ExecutionContext, input: DescribeExportConfigurationsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each call rebuilds these descriptors, and the order of the field() calls below fixes the
    // indexes the struct serializer uses.
    val EXPORTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exportIds"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPORTIDS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null exportIds leaves the key out entirely, while an empty list is written as an empty
        // JSON array.
        if (input.exportIds != null) {
            listField(EXPORTIDS_DESCRIPTOR) {
                for (el0 in input.exportIds) {
                    serializeString(el0)
                }
            }
        }
        // maxResults and nextToken follow the same rule: null means the key is absent, so a
        // request with every field null serializes to an empty object.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
