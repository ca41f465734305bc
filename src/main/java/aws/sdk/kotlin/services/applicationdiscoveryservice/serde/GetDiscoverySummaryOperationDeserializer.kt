/*
 * Turns the HTTP response of GetDiscoverySummary into either a GetDiscoverySummaryResponse or a
 * thrown exception. The deserializer class checks the status first; a non-success status goes to
 * throwGetDiscoverySummaryError, which reads the error code and dispatches to a per-error
 * deserializer. A success body is parsed by deserializeGetDiscoverySummaryOperationBody into the
 * response builder, with its three summaries read by their own document deserializers sharing one
 * JsonDeserializer.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.GetDiscoverySummaryResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetDiscoverySummaryOperationDeserializer : HttpDeserializer.NonStreaming<GetDiscoverySummaryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDiscoverySummaryResponse {
        // throwGetDiscoverySummaryError returns Nothing, so on a failure status the lines below
        // never run.
        if (!call.response.status.isSuccess()) throwGetDiscoverySummaryError(context, call, payload)
        val builder = GetDiscoverySummaryResponse.Builder()
        // A null payload yields a response with every summary left unset instead of a parse
        // failure.
        if (payload != null) deserializeGetDiscoverySummaryOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetDiscoverySummaryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read body bytes are reattached to the response so the exception metadata and the
    // per-error deserializers can still see them.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Only the error code and message are extracted here; the same payload bytes are parsed
        // again below by the matching exception deserializer.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed at all, a generic service exception carrying the
        // parse failure as its cause is thrown, with response metadata but no error details.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // Any code not listed here falls back to the base ApplicationDiscoveryException carrying only
    // the parsed message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    // Attaches the wrapped response and the parsed code and message to whichever exception was
    // chosen, just before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetDiscoverySummaryOperationBody(builder: GetDiscoverySummaryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AGENTLESSCOLLECTORSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("agentlessCollectorSummary"))
    val AGENTSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("agentSummary"))
    val MECOLLECTORSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("meCollectorSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTLESSCOLLECTORSUMMARY_DESCRIPTOR)
        field(AGENTSUMMARY_DESCRIPTOR)
        field(MECOLLECTORSUMMARY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each nested summary is read by passing the same deserializer on, so the helper
                // consumes that whole sub-object before the loop looks for the next key.
                AGENTLESSCOLLECTORSUMMARY_DESCRIPTOR.index -> builder.agentlessCollectorSummary = deserializeCustomerAgentlessCollectorInfoDocument(deserializer)
                AGENTSUMMARY_DESCRIPTOR.index -> builder.agentSummary = deserializeCustomerAgentInfoDocument(deserializer)
                MECOLLECTORSUMMARY_DESCRIPTOR.index -> builder.meCollectorSummary = deserializeCustomerMeCollectorInfoDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
