/*
 * Reads one NeighborConnectionDetail object from a Deserializer already positioned on it, mapping
 * its five keys onto the builder and skipping any others. The caller owns the Deserializer; this
 * function consumes one object and returns the built value.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.NeighborConnectionDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNeighborConnectionDetailDocument(deserializer: Deserializer): NeighborConnectionDetail {
    val builder = NeighborConnectionDetail.Builder()
    // connectionsCount is read as a 64-bit Long while destinationPort is a 32-bit Int, so a count
    // larger than Int.MAX_VALUE, such as 3000000000, still fits.
    val CONNECTIONSCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("connectionsCount"))
    val DESTINATIONPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("destinationPort"))
    val DESTINATIONSERVERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationServerId"))
    val SOURCESERVERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceServerId"))
    val TRANSPORTPROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transportProtocol"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONSCOUNT_DESCRIPTOR)
        field(DESTINATIONPORT_DESCRIPTOR)
        field(DESTINATIONSERVERID_DESCRIPTOR)
        field(SOURCESERVERID_DESCRIPTOR)
        field(TRANSPORTPROTOCOL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A key that appears twice is assigned twice, the later value winning; keys missing
            // from the payload leave their properties unset.
            when (findNextFieldIndex()) {
                CONNECTIONSCOUNT_DESCRIPTOR.index -> builder.connectionsCount = deserializeLong()
                DESTINATIONPORT_DESCRIPTOR.index -> builder.destinationPort = deserializeInt()
                DESTINATIONSERVERID_DESCRIPTOR.index -> builder.destinationServerId = deserializeString()
                SOURCESERVERID_DESCRIPTOR.index -> builder.sourceServerId = deserializeString()
                TRANSPORTPROTOCOL_DESCRIPTOR.index -> builder.transportProtocol = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only once the whole object is consumed, so it acts on every field that arrived.
    builder.correctErrors()
    return builder.build()
}
