/*
 * Turns one JSON object into a ContinuousExportDescription by walking its keys in a field-index
 * loop and setting the matching builder properties. Eight field descriptors are built on every
 * call and registered in one object descriptor, which lets findNextFieldIndex map wire keys to
 * indexes. Enum strings go through their fromValue functions, both timestamps are read as epoch
 * seconds, and the schema storage config is read into a fresh mutable map. When the loop ends,
 * correctErrors runs on the builder and build produces the result.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ContinuousExportDescription
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ContinuousExportStatus
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeContinuousExportDescriptionDocument(deserializer: Deserializer): ContinuousExportDescription {
    val builder = ContinuousExportDescription.Builder()
    val DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataSource"))
    val EXPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exportId"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Bucket"))
    val SCHEMASTORAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("schemaStorageConfig"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusDetail"))
    val STOPTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("stopTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCE_DESCRIPTOR)
        field(EXPORTID_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(SCHEMASTORAGECONFIG_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSDETAIL_DESCRIPTOR)
        field(STOPTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATASOURCE_DESCRIPTOR.index -> builder.dataSource = deserializeString().let { DataSource.fromValue(it) }
                EXPORTID_DESCRIPTOR.index -> builder.exportId = deserializeString()
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                // Each entry that has a value is stored as a string. An entry whose value is JSON
                // null is consumed with deserializeNull and left out, so {"a":"x","b":null} yields
                // the one-entry map {a=x}.
                SCHEMASTORAGECONFIG_DESCRIPTOR.index -> builder.schemaStorageConfig =
                    deserializer.deserializeMap(SCHEMASTORAGECONFIG_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                        }
                        map0
                    }
                // Read as epoch seconds, the same as stopTime below. For example, 60 means one
                // minute after the Unix epoch.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ContinuousExportStatus.fromValue(it) }
                STATUSDETAIL_DESCRIPTOR.index -> builder.statusDetail = deserializeString()
                STOPTIME_DESCRIPTOR.index -> builder.stopTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The loop ends when findNextFieldIndex returns null. Unrecognised keys go to
                // skipValue, so known keys after them are still read. A field missing from the
                // JSON is never assigned on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
