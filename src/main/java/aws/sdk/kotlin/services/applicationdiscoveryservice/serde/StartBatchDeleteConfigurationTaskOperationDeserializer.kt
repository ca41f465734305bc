/*
 * Turns the HTTP reply of the start-batch-delete-configuration-task call into either a
 * StartBatchDeleteConfigurationTaskResponse or a thrown exception. The deserializer class checks
 * the status first. A non-success status goes to throwStartBatchDeleteConfigurationTaskError,
 * which parses the error code from the headers and JSON payload and picks a typed exception. A
 * success reads the JSON body into a response builder through
 * deserializeStartBatchDeleteConfigurationTaskOperationBody. The payload bytes are passed to each
 * step rather than read from the response again.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.StartBatchDeleteConfigurationTaskResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

internal fun throwStartBatchDeleteConfigurationTaskError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload, so the per-code exception
    // deserializers and the error metadata all see the same bytes.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the parse failure
        // as its cause, with response metadata but no error details.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // The parsed code picks the exception type. For example, "LimitExceededException" is built by
    // its own deserializer, while a code not listed here, such as "Foo", falls back to a generic
    // ApplicationDiscoveryException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ApplicationDiscoveryException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so every branch, the fallback included,
    // carries the response and the parsed error details.
    ex.setAseErrorMetadata(response, errorDetails)

    throw ex
}

internal fun deserializeStartBatchDeleteConfigurationTaskOperationBody(builder: StartBatchDeleteConfigurationTaskResponse.Builder, payload: ByteArray) {
    val jsonDeserializer = JsonDeserializer(payload)
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TASKID_DESCRIPTOR)
    }

    // Fields are read in any order until findNextFieldIndex returns null, and unknown keys are
    // skipped, so a body like {"taskId":"t1","extra":1} sets only taskId.
    jsonDeserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class StartBatchDeleteConfigurationTaskOperationDeserializer : HttpDeserializer.NonStreaming<StartBatchDeleteConfigurationTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartBatchDeleteConfigurationTaskResponse {
        // The error function has return type Nothing, so execution continues past this line only
        // on a success status.
        if (!call.response.status.isSuccess()) throwStartBatchDeleteConfigurationTaskError(context, call, payload)
        val builder = StartBatchDeleteConfigurationTaskResponse.Builder()
        // A null payload leaves the builder unfilled rather than failing.
        if (payload != null) deserializeStartBatchDeleteConfigurationTaskOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
