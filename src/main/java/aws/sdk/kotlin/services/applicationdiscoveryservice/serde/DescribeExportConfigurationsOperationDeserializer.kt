/*
 * Turns an HTTP response for the `DescribeExportConfigurations` operation into either a response
 * object or a thrown exception. `deserialize` checks the status first. Any non-success status goes
 * to `throwDescribeExportConfigurationsError`, which reads the error code and the message. It then
 * maps the code to a matching exception deserializer, or to a generic
 * `ApplicationDiscoveryException`, and throws the result with the error metadata attached. On
 * success, `deserializeDescribeExportConfigurationsOperationBody` reads the JSON fields into the
 * builder, and `correctErrors` and `build` are then called on it.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeExportConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ExportInfo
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

/**
 * Deserializer implementation for the `DescribeExportConfigurations` AWS operation.
 */
public class DescribeExportConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeExportConfigurationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeExportConfigurationsResponse {
        // The error function returns `Nothing`, so when the status is not a success the code below
        // this line never runs.
        if (!call.response.status.isSuccess()) throwDescribeExportConfigurationsError(context, call, payload)
        val builder = DescribeExportConfigurationsResponse.Builder()
        // When the payload is null, the body is not read, and the builder's fields stay as they
        // were before `correctErrors` runs.
        if (payload != null) deserializeDescribeExportConfigurationsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeExportConfigurationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload that has already been read, so the exception
    // deserializers below and `setAseErrorMetadata` all work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // The codes must match exactly. Any other code, such as "ThrottlingException", falls to the
    // generic exception built from the parsed message.
    val exception = when (errorDetails.code) {
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    // The metadata uses the wrapped response together with the parsed details, for both a specific
    // exception and the generic one.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeExportConfigurationsOperationBody(builder: DescribeExportConfigurationsResponse.Builder, payload: ByteArray) {
     val deserializer = JsonDeserializer(payload)
     val EXPORTSINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exportsInfo"))
     val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(EXPORTSINFO_DESCRIPTOR)
         field(NEXTTOKEN_DESCRIPTOR)
     }
     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         // The loop reads fields in whatever order they appear in the JSON. It stops when
         // `findNextFieldIndex` returns null, at the end of the object, and any key not in
         // `OBJ_DESCRIPTOR` is skipped.
         loop@while(true) {
             when (findNextFieldIndex()) {
                EXPORTSINFO_DESCRIPTOR.index -> builder.exportsInfo =
                    deserializer.deserializeList(EXPORTSINFO_DESCRIPTOR) {
                        val col0 = mutableListOf<ExportInfo>()
                        while (hasNextElement()) {
                            // A JSON null inside `exportsInfo` is rejected rather than added to
                            // the list. For example, [{…}, null] throws at the second element.
                            val el0 = if (nextHasValue()) { deserializeExportInfoDocument(deserializer) } else  { throw DeserializationException("Invalid server response, missing required field from 'exportsInfo'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // A second `nextToken` key in the same object would overwrite the first value,
                // because each match assigns to the builder again.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
