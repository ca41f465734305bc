/*
 * Converts the DescribeImportTasks HTTP response into its response object, or throws. On success
 * the body function reads the nextToken string and the tasks array into a builder. On a failure
 * status the throw function picks an exception deserializer from the error code, falling back to
 * the base exception, and attaches the response metadata before throwing.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeImportTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ImportTask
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

internal class DescribeImportTasksOperationDeserializer : HttpDeserializer.NonStreaming<DescribeImportTasksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeImportTasksResponse {
        // For a non-success status the throw function has type Nothing, so nothing after this line
        // runs.
        if (!call.response.status.isSuccess()) throwDescribeImportTasksError(context, call, payload)
        val builder = DescribeImportTasksResponse.Builder()
        if (payload != null) deserializeDescribeImportTasksOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeImportTasksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // On a parse failure the thrown base exception holds the cause and the status; no code or
        // message is available.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    val errorCode = errorDetails.code
    // Choosing the deserializer and running it are split into two steps; an unmodeled or null code
    // gives null here, which the next step turns into the base exception.
    val deserializer = when (errorCode) {
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer()
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer()
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer()
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer()
        else -> null
    }

    // For example, a code of "ThrottlingException" is not listed, so the result is
    // ApplicationDiscoveryException with the service's message, while "HomeRegionNotSetException"
    // goes through its own deserializer.
    val ex = when (deserializer) {
        null -> ApplicationDiscoveryException(errorDetails.message)
        else -> deserializer.deserialize(context, wrappedCall, payload)
    }
    // Metadata is set after the exception is chosen, so every branch gets the status, code and
    // message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Deserializes the JSON body for DescribeImportTasksOperation
 */
internal fun deserializeDescribeImportTasksOperationBody(builder: DescribeImportTasksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val TASKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tasks"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TASKS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is built in col0 and assigned when the array ends; [] gives an empty
                // list, while an absent tasks key leaves the builder's tasks as it was.
                TASKS_DESCRIPTOR.index -> builder.tasks = deserializer.deserializeList(TASKS_DESCRIPTOR) {
                    val col0 = mutableListOf<ImportTask>()
                    while (hasNextElement()) {
                        // A JSON null in the array throws instead of being dropped, failing the
                        // whole response.
                        if (nextHasValue()) {
                            val el0 = deserializeImportTaskDocument(deserializer)
                            col0.add(el0)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'tasks'.")
                        }
                    }
                    col0
                }
                // The loop ends at the close of the object; unknown keys are skipped by the else
                // branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
