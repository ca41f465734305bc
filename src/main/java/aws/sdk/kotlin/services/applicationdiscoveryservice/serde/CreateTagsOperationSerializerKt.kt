package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CreateTagsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateTagsOperationBody(context: ExecutionContext, input: CreateTagsRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null list is omitted from the body. An empty list is still written, as [].
        input.configurationIds?.let { listField(CONFIGURATIONIDS_DESCRIPTOR) {
                    for (el0 in it) {
                        serializeString(el0)
                    }
                } }
        // Each tag is written as a nested JSON object by serializeTagDocument, in list order.
        input.tags?.let { listField(TAGS_DESCRIPTOR) {
                    for (el0 in it) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                    }
                } }
    }.endStruct()
    return serializer.toByteArray()
}

private val CONFIGURATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configurationIds"))
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CONFIGURATIONIDS_DESCRIPTOR)
    field(TAGS_DESCRIPTOR)
}
