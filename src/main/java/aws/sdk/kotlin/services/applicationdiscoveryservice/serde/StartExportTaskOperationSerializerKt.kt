package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartExportTaskRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartExportTaskOperationBody(context: ExecutionContext, input: StartExportTaskRequest): ByteArray {
    val serializer = JsonSerializer()
    val PREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("preferences"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFERENCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.preferences?.let { field(PREFERENCES_DESCRIPTOR, asSdkSerializable(it, ::serializeExportPreferencesDocument)) }
    }
    return serializer.toByteArray()
}
