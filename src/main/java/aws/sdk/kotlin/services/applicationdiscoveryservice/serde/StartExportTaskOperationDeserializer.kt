/*
 * Turns the HTTP response of a StartExportTask call into a StartExportTaskResponse, or throws.
 * deserialize checks the status first and sends a failed response to throwStartExportTaskError. A
 * successful response fills a builder from the JSON body through
 * deserializeStartExportTaskOperationBody, then passes it through correctErrors and build. The
 * error path reads the error code from the body and headers, maps it to a specific exception
 * deserializer, and attaches the response metadata before throwing.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartExportTaskResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for StartExportTaskOperation HTTP responses
 */
internal class StartExportTaskOperationDeserializer : HttpDeserializer.NonStreaming<StartExportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartExportTaskResponse {
        // throwStartExportTaskError returns Nothing, so the rest of this method runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwStartExportTaskError(context, call, payload)
        val builder = StartExportTaskResponse.Builder()
        // With a null payload no fields are read, and the builder goes on to correctErrors and
        // build unchanged.
        if (payload != null) {
            deserializeStartExportTaskOperationBody(builder, payload)
        }
        return builder.apply {
            correctErrors()
        }.build()
    }
}

/**
 * Process an API error and throw exception
 */
internal fun throwStartExportTaskError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload on its response, so the exception deserializers and the
    // metadata step can still read the body.
    val callWithBody = call.copy(
        response = call.response
            .withPayload(payload)
    )

    // If the error body cannot be parsed, a generic exception is thrown that wraps the parse
    // failure and carries only the response metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(callWithBody.response)
        throw err
    }

    // Codes are matched as exact strings; "InvalidParameterException" goes to
    // InvalidParameterExceptionDeserializer, and any code not listed becomes a generic
    // ApplicationDiscoveryException with the parsed message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, callWithBody, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, callWithBody, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    // Metadata from the response and the parsed error details is attached to mapped and generic
    // exceptions alike.
    ex.setAseErrorMetadata(callWithBody.response, errorDetails)
    throw ex
}

/**
 * Deserialize JSON body
 */
internal fun deserializeStartExportTaskOperationBody(builder: StartExportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("exportId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPORTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped; {"exportId":"x","other":1} sets exportId to "x" and ignores
        // "other".
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXPORTID_DESCRIPTOR.index -> builder.exportId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
