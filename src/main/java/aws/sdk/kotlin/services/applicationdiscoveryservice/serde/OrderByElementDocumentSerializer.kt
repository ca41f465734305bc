/*
 * Writes an OrderByElement as a JSON object with fieldName and sortOrder, leaving out either key
 * when it is null.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.OrderByElement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOrderByElementDocument(serializer: Serializer, input: OrderByElement) {
    val FIELDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fieldName"))
    val SORTORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sortOrder"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDNAME_DESCRIPTOR)
        field(SORTORDER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.fieldName?.let { field(FIELDNAME_DESCRIPTOR, it) }
        // The enum is written as its wire string from .value, not its Kotlin name, so a sort order
        // whose value is "ASC" is emitted as "sortOrder":"ASC".
        input.sortOrder?.let { field(SORTORDER_DESCRIPTOR, it.value) }
    }
}
