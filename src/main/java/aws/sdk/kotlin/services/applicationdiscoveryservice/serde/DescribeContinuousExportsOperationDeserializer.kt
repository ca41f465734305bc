/*
 * Reads the DescribeContinuousExports response: a success body yields the export descriptions and
 * a paging token, and a failure status is turned into a thrown exception. The deserializer class
 * routes by status. The throw function resolves the error code to one of seven modeled exception
 * deserializers. The body function walks the JSON object key by key into the builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeContinuousExportsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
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

internal class DescribeContinuousExportsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeContinuousExportsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeContinuousExportsResponse {
        // Control never returns from the throw function, so the builder below is made only for a
        // success status.
        if (!call.response.status.isSuccess()) throwDescribeContinuousExportsError(context, call, payload)
        val builder = DescribeContinuousExportsResponse.Builder()
        if (payload != null) deserializeDescribeContinuousExportsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeContinuousExportsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Both the wrapped call and the raw payload reach the modeled exception deserializers; the
    // wrapped response is also where the metadata is read from.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be read still yields an exception: the base class, with the
        // parse failure as its cause and the status recorded but no code or message.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // This operation models seven codes, two more than BatchDeleteImportData, so
    // ResourceNotFoundException and OperationNotPermittedException get their own types here;
    // anything else gives the base exception.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeContinuousExportsOperationBody(builder: DescribeContinuousExportsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("descriptions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // buildList collects the elements as they are read and assigns the list only once
                // the array is finished; an empty array gives an empty list, and a missing key
                // leaves descriptions unset.
                DESCRIPTIONS_DESCRIPTOR.index -> builder.descriptions = buildList {
                    deserializer.deserializeList(DESCRIPTIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element aborts the whole response instead of being skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'descriptions'.")
                            add(deserializeContinuousExportDescriptionDocument(deserializer))
                        }
                    }
                }
                // When nextToken is absent, the builder's nextToken is never assigned.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
