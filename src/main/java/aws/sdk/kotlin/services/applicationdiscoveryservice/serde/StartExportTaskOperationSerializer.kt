/*
 * Turns a StartExportTaskRequest into a POST request to the root path with a JSON body. serialize
 * sets up the method, path and header, and gets the body from
 * serializeStartExportTaskOperationBody, which writes a one-field object and passes the nested
 * preferences value to serializeExportPreferencesDocument.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartExportTaskRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializer for StartExportTaskOperation HTTP requests
 */
internal class StartExportTaskOperationSerializer : HttpSerializer.NonStreaming<StartExportTaskRequest> {
    override fun serialize(context: ExecutionContext, input: StartExportTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeStartExportTaskOperationBody(context, input))
        // Content-Type is added only for a non-empty body, and setMissing keeps any value that is
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * Builds the JSON body bytes with a fresh serializer and descriptors on each call.
 */
internal fun serializeStartExportTaskOperationBody(context: ExecutionContext, input: StartExportTaskRequest): ByteArray {
    val serializer = JsonSerializer()
    val PREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("preferences"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFERENCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null preferences leaves the field out, so the body is {}; otherwise asSdkSerializable
        // wraps the value so that serializeExportPreferencesDocument writes it as a nested object
        // under "preferences".
        input.preferences?.let { field(PREFERENCES_DESCRIPTOR, asSdkSerializable(it, ::serializeExportPreferencesDocument)) }
    }
    // serializeStruct has already closed the object, so the returned bytes form complete JSON.
    return serializer.toByteArray()
}
