/*
 * Reads one ExportInfo object from a Deserializer that is already positioned on it. Each
 * recognised JSON key is matched to its descriptor and copied into an ExportInfo.Builder,
 * unrecognised keys are skipped, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ExportInfo
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ExportStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeExportInfoDocument(deserializer: Deserializer): ExportInfo {
    val builder = ExportInfo.Builder()
    val CONFIGURATIONSDOWNLOADURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configurationsDownloadUrl"))
    val EXPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exportId"))
    val EXPORTREQUESTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("exportRequestTime"))
    val EXPORTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("exportStatus"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONSDOWNLOADURL_DESCRIPTOR)
        field(EXPORTID_DESCRIPTOR)
        field(EXPORTREQUESTTIME_DESCRIPTOR)
        field(EXPORTSTATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields the index of the descriptor whose JSON name matches the
            // next key, or null once the object has no more keys; keys absent from the payload
            // leave their builder properties untouched.
            when (findNextFieldIndex()) {
                CONFIGURATIONSDOWNLOADURL_DESCRIPTOR.index -> builder.configurationsDownloadUrl = deserializeString()
                EXPORTID_DESCRIPTOR.index -> builder.exportId = deserializeString()
                // The timestamp is read as a numeric count of seconds since the Unix epoch rather
                // than as a date string.
                EXPORTREQUESTTIME_DESCRIPTOR.index -> builder.exportRequestTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The status arrives as a plain string and is turned into an ExportStatus through
                // fromValue.
                EXPORTSTATUS_DESCRIPTOR.index -> builder.exportStatus = deserializeString().let { ExportStatus.fromValue(it) }
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has consumed the whole object, so it sees every field that was
    // present.
    builder.correctErrors()
    return builder.build()
}
