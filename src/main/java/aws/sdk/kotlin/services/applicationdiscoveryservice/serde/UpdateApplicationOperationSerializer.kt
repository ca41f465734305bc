/*
 * Builds the HTTP request for the UpdateApplication call. The serializer class sets a POST to the
 * root path, gets the body bytes from serializeUpdateApplicationOperationBody, and marks them as
 * JSON 1.1. The body function writes the request's four optional string fields into one JSON
 * object, using the field descriptors declared below, which are all registered in OBJ_DESCRIPTOR.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.UpdateApplicationRequest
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

internal class UpdateApplicationOperationSerializer : HttpSerializer.NonStreaming<UpdateApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is always "/", so nothing in the URL identifies the operation.
        builder.url.path.encoded = "/"
        val payload = serializeUpdateApplicationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is set only when there is a body, and setMissing keeps any value
        // the caller already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUpdateApplicationOperationBody(context: ExecutionContext, input: UpdateApplicationRequest): ByteArray {
    val serializer = JsonSerializer()

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null field is skipped, not written as JSON null. For example, an input with only
        // name set yields {"name":...}, and an input with all fields null yields an object with no
        // members.
        input.configurationId?.let { field(CONFIGURATIONID_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.wave?.let { field(WAVE_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}

/**
 * JsonSerialName gives the exact JSON key, so changing it changes what is sent.
 */
private val CONFIGURATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configurationId"))

private val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val WAVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("wave"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CONFIGURATIONID_DESCRIPTOR)
    field(DESCRIPTION_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
    field(WAVE_DESCRIPTOR)
}
