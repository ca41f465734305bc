/*
 * Writes a DeleteAgent as a struct holding an agentId string and a force boolean, through whatever
 * Serializer the caller passes in. The request body serializers here skip null properties, but
 * this function passes both fields to field without any null check.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteAgentDocument(serializer: Serializer, input: DeleteAgent) {
    val AGENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("agentId"))
    val FORCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("force"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTID_DESCRIPTOR)
        field(FORCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(AGENTID_DESCRIPTOR, input.agentId)
        field(FORCE_DESCRIPTOR, input.force)
    }
}
