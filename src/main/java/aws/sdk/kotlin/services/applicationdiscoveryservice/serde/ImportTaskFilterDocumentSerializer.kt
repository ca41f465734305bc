/*
 * Writes an ImportTaskFilter as a JSON object with an optional enum name and an optional list of
 * strings. A null field is omitted entirely, the name is written as its enum's value, and list
 * elements are written in order before the struct is closed.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ImportTaskFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeImportTaskFilterDocument(serializer: Serializer, input: ImportTaskFilter) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("name"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }

    val objState = serializer.beginStruct(OBJ_DESCRIPTOR)
    input.name?.let { objState.field(NAME_DESCRIPTOR, it.value) }
    // A null list writes no values key at all, while an empty list writes an empty array.
    if (input.values != null) {
        objState.listField(VALUES_DESCRIPTOR) {
            for (el0 in input.values) {
                serializeString(el0)
            }
        }
    }
    objState.endStruct()
}
