/*
 * Turns the HTTP response of BatchDeleteImportData into a response object or a thrown exception.
 * The deserializer class checks the status first. A failure status goes to
 * throwBatchDeleteImportDataError, which never returns. A success body goes to
 * deserializeBatchDeleteImportDataOperationBody, which fills a builder that is then built. On the
 * error path the service's code is mapped to a modeled exception deserializer, and the status,
 * code and message are stamped onto whichever exception results.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteImportDataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteImportDataError
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class BatchDeleteImportDataOperationDeserializer : HttpDeserializer.NonStreaming<BatchDeleteImportDataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchDeleteImportDataResponse {
        // throwBatchDeleteImportDataError returns Nothing, so on a failure status none of the
        // lines below run.
        if (!call.response.status.isSuccess()) throwBatchDeleteImportDataError(context, call, payload)
        val builder = BatchDeleteImportDataResponse.Builder()
        // A null payload leaves the builder empty; the response is still built.
        if (payload != null) deserializeBatchDeleteImportDataOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwBatchDeleteImportDataError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The wrapped call carries the response with its body set to the bytes already read, and it is
    // what each modeled exception deserializer receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // awsJson1_1 error payloads are parsed with the restJson error deserializer
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Any failure while reading the error body becomes the base exception with the parse error
        // as its cause; only the status is recorded, as there are no details to give a code or
        // message.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(wrappedCall.response, errorDetails = null) }
    }

    // Codes are matched as exact strings, and only the five listed are modeled for this operation:
    // a code such as ResourceNotFoundException, or a null code, falls to the else branch and
    // yields the base exception carrying the service's message.
    val ex = when (errorDetails.code) {
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(message = errorDetails.message)
    }

    // Status, code and message are attached on every branch, including the unmodeled one.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails = errorDetails)
    throw ex
}

internal fun deserializeBatchDeleteImportDataOperationBody(builder: BatchDeleteImportDataResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(ERRORS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex gives the index of the descriptor whose JSON name matches the
            // next key, or null at the end of the object; a key matching none is skipped, so key
            // order does not matter.
            when (findNextFieldIndex()) {
                ERRORS_DESCRIPTOR.index -> {
                    builder.errors = deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                        val col0 = mutableListOf<BatchDeleteImportDataError>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                // One null element, as in [{...}, null], fails the whole response
                                // rather than being dropped.
                                throw DeserializationException("Invalid server response, missing required field from 'errors'.")
                            }
                            val el0 = deserializeBatchDeleteImportDataErrorDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
