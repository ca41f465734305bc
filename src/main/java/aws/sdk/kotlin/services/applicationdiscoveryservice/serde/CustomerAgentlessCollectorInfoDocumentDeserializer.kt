/*
 * Reads one JSON object into a CustomerAgentlessCollectorInfo, whose seven fields are integer
 * counts of collectors. Each count gets a field descriptor keyed by its JSON name, and the
 * descriptors are grouped in an object descriptor. A loop inside deserializeStruct then assigns
 * each recognized value to the builder. The result comes from build, called after correctErrors.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerAgentlessCollectorInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomerAgentlessCollectorInfoDocument(deserializer: Deserializer): CustomerAgentlessCollectorInfo {
    val builder = CustomerAgentlessCollectorInfo.Builder()
    val ACTIVEAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("activeAgentlessCollectors"))
    // The wire name here is "denyListedAgentlessCollectors"; a key spelled any other way does not
    // match this descriptor and is skipped instead of being stored.
    val DENYLISTEDAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("denyListedAgentlessCollectors"))
    val HEALTHYAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("healthyAgentlessCollectors"))
    val SHUTDOWNAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("shutdownAgentlessCollectors"))
    val TOTALAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalAgentlessCollectors"))
    val UNHEALTHYAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unhealthyAgentlessCollectors"))
    val UNKNOWNAGENTLESSCOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unknownAgentlessCollectors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEAGENTLESSCOLLECTORS_DESCRIPTOR)
        field(DENYLISTEDAGENTLESSCOLLECTORS_DESCRIPTOR)
        field(HEALTHYAGENTLESSCOLLECTORS_DESCRIPTOR)
        field(SHUTDOWNAGENTLESSCOLLECTORS_DESCRIPTOR)
        field(TOTALAGENTLESSCOLLECTORS_DESCRIPTOR)
        field(UNHEALTHYAGENTLESSCOLLECTORS_DESCRIPTOR)
        field(UNKNOWNAGENTLESSCOLLECTORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, meaning no fields remain; if a
        // key is reported twice, the later value overwrites the earlier one, since each match
        // assigns again.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACTIVEAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.activeAgentlessCollectors = deserializeInt()
                DENYLISTEDAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.denyListedAgentlessCollectors = deserializeInt()
                HEALTHYAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.healthyAgentlessCollectors = deserializeInt()
                SHUTDOWNAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.shutdownAgentlessCollectors = deserializeInt()
                TOTALAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.totalAgentlessCollectors = deserializeInt()
                UNHEALTHYAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.unhealthyAgentlessCollectors = deserializeInt()
                UNKNOWNAGENTLESSCOLLECTORS_DESCRIPTOR.index -> builder.unknownAgentlessCollectors = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Counters absent from the input are still unset in the builder at this point.
    builder.correctErrors()
    return builder.build()
}
