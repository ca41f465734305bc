/*
 * Reads a DescribeExportTasks HTTP response into a DescribeExportTasksResponse, or throws a typed
 * exception when the status is not a success. On success, the JSON body's exportsInfo list and
 * nextToken fill a builder, which is then corrected and built. On failure,
 * throwDescribeExportTasksError parses the awsJson 1.1 error details and picks an exception
 * deserializer by error code. It attaches the response metadata before throwing.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeExportTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ExportInfo
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DescribeExportTasksOperationDeserializer : HttpDeserializer.NonStreaming<DescribeExportTasksResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeExportTasksResponse {
        // This call returns Nothing, so the builder below is only reached for success statuses.
        if (!call.response.status.isSuccess()) {throwDescribeExportTasksError(context, call, payload)}
        val builder = DescribeExportTasksResponse.Builder()

        // A null payload leaves every field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeExportTasksOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeExportTasksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied call so that the per-code exception deserializers and
    // the metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // The matched code picks the exception type; any code not listed, including a null one, falls
    // back to a generic exception that keeps the server's message.
    val ex = when (errorDetails.code) {
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }
    // Every path through the switch gets the wrapped response and the parsed error details before
    // it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeExportTasksOperationBody(builder: DescribeExportTasksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXPORTSINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("exportsInfo"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPORTSINFO_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields arrive in whatever order the JSON has. The loop ends when findNextFieldIndex
        // returns null, and unknown keys are skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXPORTSINFO_DESCRIPTOR.index -> builder.exportsInfo =
                    deserializer.deserializeList(EXPORTSINFO_DESCRIPTOR) {
                        val col0 = mutableListOf<ExportInfo>()
                        while (hasNextElement()) {
                            // A JSON null inside exportsInfo aborts the whole parse rather than
                            // being dropped from the list.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'exportsInfo'.")
                            col0.add(deserializeExportInfoDocument(deserializer))
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
