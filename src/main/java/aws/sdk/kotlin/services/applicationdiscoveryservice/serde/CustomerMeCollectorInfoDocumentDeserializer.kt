/*
 * Reads one JSON object of collector counts into a CustomerMeCollectorInfo. The seven descriptors
 * all use SerialKind.Integer, are built on every call, and are registered in one object descriptor
 * that findNextFieldIndex uses to turn wire keys into indexes. Each recognised key is read with
 * deserializeInt into the matching builder property, and any other key is skipped.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomerMeCollectorInfoDocument(deserializer: Deserializer): CustomerMeCollectorInfo {
    val builder = CustomerMeCollectorInfo.Builder()
    val ACTIVEMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("activeMeCollectors"))
    val DENYLISTEDMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("denyListedMeCollectors"))
    val HEALTHYMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("healthyMeCollectors"))
    val SHUTDOWNMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("shutdownMeCollectors"))
    val TOTALMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalMeCollectors"))
    val UNHEALTHYMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unhealthyMeCollectors"))
    val UNKNOWNMECOLLECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("unknownMeCollectors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEMECOLLECTORS_DESCRIPTOR)
        field(DENYLISTEDMECOLLECTORS_DESCRIPTOR)
        field(HEALTHYMECOLLECTORS_DESCRIPTOR)
        field(SHUTDOWNMECOLLECTORS_DESCRIPTOR)
        field(TOTALMECOLLECTORS_DESCRIPTOR)
        field(UNHEALTHYMECOLLECTORS_DESCRIPTOR)
        field(UNKNOWNMECOLLECTORS_DESCRIPTOR)
    }
    // Keys may arrive in any order. A count absent from the JSON is not assigned here, and a
    // repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACTIVEMECOLLECTORS_DESCRIPTOR.index -> builder.activeMeCollectors = deserializeInt()
                DENYLISTEDMECOLLECTORS_DESCRIPTOR.index -> builder.denyListedMeCollectors = deserializeInt()
                HEALTHYMECOLLECTORS_DESCRIPTOR.index -> builder.healthyMeCollectors = deserializeInt()
                SHUTDOWNMECOLLECTORS_DESCRIPTOR.index -> builder.shutdownMeCollectors = deserializeInt()
                TOTALMECOLLECTORS_DESCRIPTOR.index -> builder.totalMeCollectors = deserializeInt()
                UNHEALTHYMECOLLECTORS_DESCRIPTOR.index -> builder.unhealthyMeCollectors = deserializeInt()
                UNKNOWNMECOLLECTORS_DESCRIPTOR.index -> builder.unknownMeCollectors = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop, so it sees exactly which counts were read before
    // build is called.
    builder.correctErrors()
    return builder.build()
}
