/*
 * Builds the HTTP request for CreateTags: a POST to the root path whose body is one JSON object
 * holding the request's configurationIds and tags lists. serialize sets the method and path, then
 * calls serializeCreateTagsOperationBody to fill the body. That function writes the struct using
 * the field descriptors at the bottom, which OBJ_DESCRIPTOR groups into the object descriptor
 * passed to beginStruct.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CreateTagsRequest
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

class CreateTagsOperationSerializer : HttpSerializer.NonStreaming<CreateTagsRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeCreateTagsOperationBody(context, input))
        // Content-Type is added only when there is a body, and setMissing leaves any value already
        // set in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateTagsOperationBody(context: ExecutionContext, input: CreateTagsRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null list is left out of the JSON entirely; for example configurationIds =
        // ["d-1","d-2"] is written as "configurationIds":["d-1","d-2"].
        input.configurationIds?.let { listField(CONFIGURATIONIDS_DESCRIPTOR) {
                    for (el0 in it) {
                        serializeString(el0)
                    }
                } }
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
                    for (el0 in it) {
                        // Each tag is written as a nested JSON object by serializeTagDocument,
                        // wrapped so the serializer can call it as an SdkSerializable.
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                    }
                } }
    }.endStruct()
    // With both input lists null, the bytes still hold an empty JSON object.
    return serializer.toByteArray()
}

/**
 * The JsonSerialName value is the exact key written into the body.
 */
private val CONFIGURATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configurationIds"))
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CONFIGURATIONIDS_DESCRIPTOR)
    field(TAGS_DESCRIPTOR)
}
