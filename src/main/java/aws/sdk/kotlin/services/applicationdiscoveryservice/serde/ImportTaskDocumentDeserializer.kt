/*
 * Reads one JSON object describing an import task into an ImportTask. Fourteen field descriptors
 * name the JSON keys and their kinds, and they are gathered into one object descriptor. The struct
 * reader then reports which known key comes next, and the matching branch converts that value and
 * stores it on a builder. Unknown keys are skipped, and once no field is left the builder is
 * corrected and built.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.FileClassification
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ImportStatus
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ImportTask
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeImportTaskDocument(deserializer: Deserializer): ImportTask {
    // Values may arrive in any key order, so they are collected here and the object is built only
    // after the loop; keys the input never mentions stay unset.
    val builder = ImportTask.Builder()
    val APPLICATIONIMPORTFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("applicationImportFailure"))
    val APPLICATIONIMPORTSUCCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("applicationImportSuccess"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val ERRORSANDFAILEDENTRIESZIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorsAndFailedEntriesZip"))
    val FILECLASSIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("fileClassification"))
    val IMPORTCOMPLETIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("importCompletionTime"))
    val IMPORTDELETEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("importDeletedTime"))
    val IMPORTREQUESTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("importRequestTime"))
    val IMPORTTASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("importTaskId"))
    val IMPORTURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("importUrl"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVERIMPORTFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("serverImportFailure"))
    val SERVERIMPORTSUCCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("serverImportSuccess"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // The when below matches on each descriptor's index, so a key is recognised only if its
    // descriptor is registered in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONIMPORTFAILURE_DESCRIPTOR)
        field(APPLICATIONIMPORTSUCCESS_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(ERRORSANDFAILEDENTRIESZIP_DESCRIPTOR)
        field(FILECLASSIFICATION_DESCRIPTOR)
        field(IMPORTCOMPLETIONTIME_DESCRIPTOR)
        field(IMPORTDELETEDTIME_DESCRIPTOR)
        field(IMPORTREQUESTTIME_DESCRIPTOR)
        field(IMPORTTASKID_DESCRIPTOR)
        field(IMPORTURL_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVERIMPORTFAILURE_DESCRIPTOR)
        field(SERVERIMPORTSUCCESS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Each pass asks for the next recognised key; if a key appears twice, the later value
    // overwrites the earlier one on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        OBJ@ while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONIMPORTFAILURE_DESCRIPTOR.index -> builder.applicationImportFailure = deserializeInt()
                APPLICATIONIMPORTSUCCESS_DESCRIPTOR.index -> builder.applicationImportSuccess = deserializeInt()
                CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
                ERRORSANDFAILEDENTRIESZIP_DESCRIPTOR.index -> builder.errorsAndFailedEntriesZip = deserializeString()
                // The enum arrives as its string value and fromValue turns it into a
                // FileClassification; status is handled the same way below.
                FILECLASSIFICATION_DESCRIPTOR.index -> builder.fileClassification = FileClassification.fromValue(deserializeString())
                // Timestamps are read as epoch seconds, so a JSON number 90.5 becomes an instant
                // 90.5 seconds after the Unix epoch.
                IMPORTCOMPLETIONTIME_DESCRIPTOR.index -> builder.importCompletionTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                IMPORTDELETEDTIME_DESCRIPTOR.index -> builder.importDeletedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                IMPORTREQUESTTIME_DESCRIPTOR.index -> builder.importRequestTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                IMPORTTASKID_DESCRIPTOR.index -> builder.importTaskId = deserializeString()
                IMPORTURL_DESCRIPTOR.index -> builder.importUrl = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SERVERIMPORTFAILURE_DESCRIPTOR.index -> builder.serverImportFailure = deserializeInt()
                SERVERIMPORTSUCCESS_DESCRIPTOR.index -> builder.serverImportSuccess = deserializeInt()
                STATUS_DESCRIPTOR.index -> builder.status = ImportStatus.fromValue(deserializeString())
                // A null index means the object has no more fields and is the only exit from the
                // loop; any other unmatched index has its value skipped so the reader stays
                // aligned on the next key.
                null -> break@OBJ
                else -> skipValue()
            }
        }
    }
    // Correction runs after every key has been read and before build, so it sees the final builder
    // state.
    builder.correctErrors()
    return builder.build()
}
