/*
 * Turns a DescribeConfigurations HTTP response into either a thrown exception or values on a
 * response builder. On the error path the body is read once, its error code is parsed, and the
 * code picks an exception deserializer; metadata is then attached and the exception is thrown. On
 * the success path only the JSON field "configurations" is read, as a list of string-to-string
 * maps; every other field is skipped.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ApplicationDiscoveryException
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeConfigurationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeConfigurationsError(context: ExecutionContext, response: HttpResponse): Nothing  {
    // The body is read in full here, and the wrapped response carries these bytes so the exception
    // deserializers below can read the payload again after the error code has been parsed from it.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // If the error body cannot be parsed, a generic exception wraps the cause, and its
        // metadata is set with no error details.
        throw ApplicationDiscoveryException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not matched below falls back to the generic exception carrying the parsed message.
    val e = when (errorDetails.code) {
        "HomeRegionNotSetException" -> HomeRegionNotSetExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerInternalErrorException" -> ServerInternalErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "AuthorizationErrorException" -> AuthorizationErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ApplicationDiscoveryException(errorDetails.message)
    }

    // Metadata is attached to the selected exception in every branch before it is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw e
}

internal fun deserializeDescribeConfigurationsOperationBody(builder: DescribeConfigurationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configurations"))
	// Describes each list element, an unnamed map.
	val CONFIGURATIONS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null; unknown fields are skipped with
        // skipValue, so extra keys in the response do not cause a failure.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // If "configurations" appears more than once, the last occurrence replaces the
                // earlier ones.
                CONFIGURATIONS_DESCRIPTOR.index -> builder.configurations =
                    deserializer.deserializeList(CONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<Map<String, String>>()
                        while(hasNextElement()) {
                            val el0 = deserializer.deserializeMap(CONFIGURATIONS_C0_DESCRIPTOR) {
                                val map1 = mutableMapOf<String, String>()
                                while(hasNextEntry()) {
                                    val k1 = key()
                                    // null entries are consumed but not added to the map
                                    if (nextHasValue()) {
                                        map1[k1] = deserializeString()
                                    } else {
                                        deserializeNull()
                                    }
                                }
                                map1
                            }

                            // Example: [{"a":"1","b":null}] yields a list with one map {a=1},
                            // because null values are dropped while their keys are still consumed.
                            col0.add(el0)
                        }
                        col0
                    }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
