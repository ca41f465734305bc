/*
 * Turns a ListServerNeighbors HTTP response into either a ListServerNeighborsResponse or a thrown
 * exception. A non-success status goes to throwListServerNeighborsError. That function reads the
 * error code from the headers and body, sends known codes to their own exception deserializers,
 * and falls back to ApplicationDiscoveryException for anything else. A successful body is parsed
 * field by field into the response builder by deserializeListServerNeighborsOperationBody. A null
 * payload leaves the builder untouched, and correctErrors still runs before build.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ListServerNeighborsResponse
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.NeighborConnectionDetail
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class ListServerNeighborsOperationDeserializer : HttpDeserializer.NonStreaming<ListServerNeighborsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServerNeighborsResponse {
        // throwListServerNeighborsError returns Nothing, so the code below this check only runs
        // for a success status.
        if (!call.response.status.isSuccess()) {
          throwListServerNeighborsError(context, call, payload)
        }

        val builder = ListServerNeighborsResponse.Builder()
        
        if (payload != null) {
            deserializeListServerNeighborsOperationBody(builder, payload)
        }
        // correctErrors runs on every success path, including a null payload, and always before
        // build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListServerNeighborsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is attached to a copy of the call, so the specific error
    // deserializers and the error metadata get the body through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // If parsing throws any Exception, the cause is wrapped in an
        // ApplicationDiscoveryException. Its metadata is set with null error details, and that
        // exception is thrown instead.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
            val e = ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex)
            e.setAseErrorMetadata(wrappedCall.response, errorDetails = null)
        throw e
    }
    
    // Only these five codes map to specific exceptions. Any other code, including an absent one,
    // gives a generic exception that carries the parsed message.
    val e = when (errorDetails.code) {
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    // The parsed error details are attached to whichever exception was chosen, specific or
    // fallback, before it is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Deserializes a JSON stream from the given [payload] for the [ListServerNeighborsResponse] structure.
 * all deserialized fields (if present) are set on the [builder].
 */
internal fun deserializeListServerNeighborsOperationBody(builder: ListServerNeighborsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val KNOWNDEPENDENCYCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("knownDependencyCount"))
    val NEIGHBORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("neighbors"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KNOWNDEPENDENCYCOUNT_DESCRIPTOR)
        field(NEIGHBORS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Fields may arrive in any order. findNextFieldIndex returns null at the end of the object,
    // which ends the loop. Unknown keys are skipped, so extra fields in a response do not stop
    // parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                KNOWNDEPENDENCYCOUNT_DESCRIPTOR.index -> builder.knownDependencyCount = deserializeLong()
                // Each neighbors key builds a fresh list and assigns it, so a repeated key
                // replaces the earlier list. An empty JSON array gives an empty list, not null.
                NEIGHBORS_DESCRIPTOR.index -> builder.neighbors =
                    deserializer.deserializeList(NEIGHBORS_DESCRIPTOR) {
                        val col0 = mutableListOf<NeighborConnectionDetail>()
                        while (hasNextElement()) {
                            // list elements are required; a null entry is a malformed response
                            val el0 = if (nextHasValue()) { deserializeNeighborConnectionDetailDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'neighbors'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken is copied through as a plain string, and it stays null on the builder
                // when the key is absent.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
