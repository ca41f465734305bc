/*
 * Turns the HTTP response of the CreateTags call into a CreateTagsResponse, or throws a typed
 * exception when the status is not a success. The deserializer class checks the status first and,
 * on failure, hands off to throwCreateTagsError. That function parses the JSON error code from the
 * headers and payload, then picks the matching per-error deserializer. A successful response has
 * no fields to read, so the result is built from a fresh builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CreateTagsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload

class CreateTagsOperationDeserializer : HttpDeserializer.NonStreaming<CreateTagsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTagsResponse {
        // A failed status never returns past this line: throwCreateTagsError returns Nothing, so
        // the builder steps below only run on success.
        if (!call.response.status.isSuccess()) { throwCreateTagsError(context, call, payload) }
        val builder = CreateTagsResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateTagsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read, so hand the payload back to the response for the error deserializers
    val wrappedResponse = call.response.withPayload(payload)
    // The copy keeps the rest of the call but swaps in the wrapped response, so each specific
    // deserializer below can still read the body.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // An unrecognised or missing code falls through to the generic ApplicationDiscoveryException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached whichever branch
    // produced ex.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
