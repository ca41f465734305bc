/*
 * Handles the UpdateApplication response, which carries no data on success: the deserializer only
 * checks the status and builds an empty response, while the throw function turns an error body
 * into the matching modeled exception or the base one.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.UpdateApplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer

internal class UpdateApplicationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApplicationResponse {
        if (!call.response.status.isSuccess()) throwUpdateApplicationError(context, call, payload)
        // The payload of a success response is never read; the builder gets no fields from the
        // wire.
        val builder = UpdateApplicationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateApplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, no error details are passed, so only the status is
        // recorded on the exception.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response) }
    }

    // Five codes are modeled here; any other code, or a null one, produces the base exception with
    // the service's message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ApplicationDiscoveryException(errorDetails.message)
    }

    // The details set here come from the parsed error, so a modeled exception ends up with the
    // same code and message the service sent.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
