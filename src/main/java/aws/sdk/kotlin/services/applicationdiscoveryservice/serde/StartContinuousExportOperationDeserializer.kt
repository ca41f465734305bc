/*
 * Turns the HTTP reply of the start-continuous-export call into a StartContinuousExportResponse or
 * a thrown exception. StartContinuousExportOperationDeserializer checks the status first. Failures
 * go to throwStartContinuousExportError, which parses the error code and maps it to a typed
 * exception. Successes fill a response builder through
 * deserializeStartContinuousExportOperationBody. That body reader walks the JSON object once,
 * converting the data source to its enum, the schema config to a string map and the start time to
 * an Instant.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartContinuousExportResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class StartContinuousExportOperationDeserializer : HttpDeserializer.NonStreaming<StartContinuousExportResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartContinuousExportResponse {
        // throwStartContinuousExportError returns Nothing, so past this line the status is a
        // success.
        if (!call.response.status.isSuccess()) throwStartContinuousExportError(context, call, payload)

        val builder = StartContinuousExportResponse.Builder()
        // With no payload, the builder is left unfilled before correctErrors and build run.
        payload?.let { deserializeStartContinuousExportOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStartContinuousExportError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // Every later deserializer reads the bytes already read, through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the parse failure becomes the cause of a generic
        // exception that gets response metadata but no error details.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Each known code has its own deserializer, fed the wrapped call. Any other code, or a null
    // code, yields a generic ApplicationDiscoveryException with the parsed message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictErrorException" -> ConflictErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, the fallback included, before it is
    // thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartContinuousExportOperationBody(builder: StartContinuousExportResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSource"))
    val EXPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exportId"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Bucket"))
    val SCHEMASTORAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("schemaStorageConfig"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCE_DESCRIPTOR)
        field(EXPORTID_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(SCHEMASTORAGECONFIG_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }

    // Keys may arrive in any order. The loop ends when findNextFieldIndex returns null, and keys
    // not in OBJ_DESCRIPTOR are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is turned into the DataSource enum through fromValue.
                DATASOURCE_DESCRIPTOR.index -> builder.dataSource = deserializeString().let { DataSource.fromValue(it) }
                EXPORTID_DESCRIPTOR.index -> builder.exportId = deserializeString()
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                // A new map is built for each schemaStorageConfig entry. For {"a":"x","b":null},
                // the result is {a=x}.
                SCHEMASTORAGECONFIG_DESCRIPTOR.index -> builder.schemaStorageConfig =
                    deserializer.deserializeMap(SCHEMASTORAGECONFIG_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null entries are consumed and dropped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                // startTime arrives as a string and is converted with Instant.fromEpochSeconds, so
                // it is read as seconds since the epoch.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
