/*
 * Reads one JSON object into a CustomerAgentInfo by declaring a descriptor for each of its seven
 * integer counters, looping over whatever fields the input holds, and copying each matched value
 * into a builder. Fields are matched by their JSON name, unknown names are skipped, and the
 * builder is finished with correctErrors and then build.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerAgentInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomerAgentInfoDocument(deserializer: Deserializer): CustomerAgentInfo {
    val builder = CustomerAgentInfo.Builder()
    val ACTIVEAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("activeAgents"))
    val BLACKLISTEDAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("blackListedAgents"))
    val HEALTHYAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("healthyAgents"))
    val SHUTDOWNAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("shutdownAgents"))
    val TOTALAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalAgents"))
    val UNHEALTHYAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unhealthyAgents"))
    val UNKNOWNAGENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unknownAgents"))
    // Each field descriptor must be registered here, because findNextFieldIndex reports fields by
    // the index these descriptors carry; a descriptor left out of this object would never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEAGENTS_DESCRIPTOR)
        field(BLACKLISTEDAGENTS_DESCRIPTOR)
        field(HEALTHYAGENTS_DESCRIPTOR)
        field(SHUTDOWNAGENTS_DESCRIPTOR)
        field(TOTALAGENTS_DESCRIPTOR)
        field(UNHEALTHYAGENTS_DESCRIPTOR)
        field(UNKNOWNAGENTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Fields may arrive in any order: for input {"activeAgents": 3, "extra": "x"} the
            // first pass sets activeAgents to 3, the second skips "extra", and the third gets null
            // and exits, leaving the other six counters unset.
            when (findNextFieldIndex()) {
                ACTIVEAGENTS_DESCRIPTOR.index -> builder.activeAgents = deserializeInt()
                BLACKLISTEDAGENTS_DESCRIPTOR.index -> builder.blackListedAgents = deserializeInt()
                HEALTHYAGENTS_DESCRIPTOR.index -> builder.healthyAgents = deserializeInt()
                SHUTDOWNAGENTS_DESCRIPTOR.index -> builder.shutdownAgents = deserializeInt()
                TOTALAGENTS_DESCRIPTOR.index -> builder.totalAgents = deserializeInt()
                UNHEALTHYAGENTS_DESCRIPTOR.index -> builder.unhealthyAgents = deserializeInt()
                UNKNOWNAGENTS_DESCRIPTOR.index -> builder.unknownAgents = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object has been consumed and before build.
    builder.correctErrors()
    return builder.build()
}
