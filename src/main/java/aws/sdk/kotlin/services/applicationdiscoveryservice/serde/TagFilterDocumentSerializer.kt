/*
 * Writes a TagFilter as a JSON object with a "name" string and a "values" string array into a
 * serializer the caller owns. Each member is written only when it is non-null, so a filter with
 * neither gives "{}".
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.TagFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTagFilterDocument(serializer: Serializer, input: TagFilter) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // A non-null empty list still writes an empty array; only null omits the member. For
        // example, values = listOf("owner") gives "values":["owner"].
        input.values?.let {
            listField(VALUES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
}
