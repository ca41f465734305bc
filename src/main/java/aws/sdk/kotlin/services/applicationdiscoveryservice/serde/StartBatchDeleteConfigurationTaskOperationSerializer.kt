/*
 * Builds the HTTP request for the start-batch-delete-configuration-task call: a POST to path "/"
 * whose body is the request encoded as a JSON object. The serializer class sets the method and
 * path, calls serializeStartBatchDeleteConfigurationTaskOperationBody for the body bytes, and then
 * adds the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartBatchDeleteConfigurationTaskRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class StartBatchDeleteConfigurationTaskOperationSerializer : HttpSerializer.NonStreaming<StartBatchDeleteConfigurationTaskRequest> {
    override fun serialize(context: ExecutionContext, input: StartBatchDeleteConfigurationTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeStartBatchDeleteConfigurationTaskOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a body that is not Empty, and setMissing keeps any value
        // already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeStartBatchDeleteConfigurationTaskOperationBody(context: ExecutionContext, input: StartBatchDeleteConfigurationTaskRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONFIGURATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configurationIds"))
    val CONFIGURATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("configurationType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONIDS_DESCRIPTOR)
        field(CONFIGURATIONTYPE_DESCRIPTOR)
    }
    // Only non-null members are written. With configurationIds ["a","b"] and no type, the output
    // is {"configurationIds":["a","b"]}; with both members null, it is {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.configurationIds?.let {
            // Each id is written as a JSON string element, in the list's own order.
            listField(CONFIGURATIONIDS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        // The enum is written by its value property, not by its Kotlin name.
        input.configurationType?.let { field(CONFIGURATIONTYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
