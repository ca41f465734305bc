/*
 * Turns the BatchDeleteAgents HTTP response into either a result or a thrown exception.
 * deserialize checks the status first. A failure goes to throwBatchDeleteAgentsError, which never
 * returns. A success has its JSON body parsed into the response builder by
 * deserializeBatchDeleteAgentsOperationBody. Error handling reads the error code from the payload
 * and hands the same bytes to the matching per-error deserializer, such as
 * AuthorizationErrorExceptionDeserializer. The errors list in a successful body is filled one
 * element at a time through deserializeBatchDeleteAgentErrorDocument.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentError
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class BatchDeleteAgentsOperationDeserializer : HttpDeserializer.NonStreaming<BatchDeleteAgentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchDeleteAgentsResponse {
        // The error function returns Nothing, so the lines after this one run only on a success
        // status.
        if (!call.response.status.isSuccess()) throwBatchDeleteAgentsError(context, call, payload)
        val builder = BatchDeleteAgentsResponse.Builder()
        // A null payload yields a response whose errors list is null.
        if (payload != null) deserializeBatchDeleteAgentsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwBatchDeleteAgentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so the response is rewrapped around those bytes. That way
    // the per-error deserializers and the metadata all see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as an error, the parse failure becomes the cause, and
        // metadata is set with no error details.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // Codes are compared as exact strings. Any other code, or no code at all, falls to a generic
    // exception that carries only the message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    // Metadata goes on whichever exception the when produced, so the generic fallback also carries
    // the parsed code and message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeBatchDeleteAgentsOperationBody(builder: BatchDeleteAgentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ERRORS_DESCRIPTOR.index -> builder.errors =
                    deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                        val col0 = mutableListOf<BatchDeleteAgentError>()
                        while (hasNextElement()) {
                            // A null element fails the whole response rather than being skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'errors'.")
                            col0.add(deserializeBatchDeleteAgentErrorDocument(deserializer))
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
