/*
 * Reads one JSON object into a BatchDeleteImportDataError. The errorCode, errorDescription and
 * importTaskId keys are matched by descriptor index, other keys are skipped, and the builder is
 * built once the object ends. The operation body parser calls it for each element of the errors
 * list.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteImportDataError
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteImportDataErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchDeleteImportDataErrorDocument(deserializer: Deserializer): BatchDeleteImportDataError {
    val builder = BatchDeleteImportDataError.Builder()
    // This field is declared as an enum, yet it is read through deserializeString and converted
    // with BatchDeleteImportDataErrorCode.fromValue.
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("errorCode"))
    val ERRORDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorDescription"))
    val IMPORTTASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("importTaskId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORDESCRIPTION_DESCRIPTOR)
        field(IMPORTTASKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Field order in the JSON does not matter, because each key is dispatched by index as
            // it appears.
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString().let { BatchDeleteImportDataErrorCode.fromValue(it) }
                ERRORDESCRIPTION_DESCRIPTOR.index -> builder.errorDescription = deserializeString()
                IMPORTTASKID_DESCRIPTOR.index -> builder.importTaskId = deserializeString()
                // Null from findNextFieldIndex ends the loop at the close of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
