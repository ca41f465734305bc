/*
 * Builds the JSON request body for DescribeConfigurations. The body is one object whose only field
 * is "configurationIds", written as an array of strings taken from the request.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.transform

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DescribeConfigurationsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeConfigurationsOperationBody(context: ExecutionContext, input: DescribeConfigurationsRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val CONFIGURATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configurationIds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When configurationIds is null, the key is left out and the body is {}; an empty list is
        // written as "configurationIds":[].
        if (input.configurationIds != null) {
            listField(CONFIGURATIONIDS_DESCRIPTOR) {
                for (el0 in input.configurationIds) {
                    serializeString(el0)
                }
            }
        }
    }
    
    // The serializer's buffered output, holding the finished object, is returned as the request
    // body bytes.
    return serializer.toByteArray()
}
