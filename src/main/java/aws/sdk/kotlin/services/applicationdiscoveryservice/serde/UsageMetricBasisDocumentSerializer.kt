/*
 * Writes a UsageMetricBasis as a JSON object onto a serializer the caller passes in. This lets it
 * nest inside a larger document instead of producing bytes on its own.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.UsageMetricBasis
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUsageMetricBasisDocument(serializer: Serializer, input: UsageMetricBasis) {
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // SerialKind.Double makes percentageAdjust a JSON number. Like name, it is left out when
        // null.
        input.percentageAdjust?.let { field(PERCENTAGEADJUST_DESCRIPTOR, it) }
    }
}

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val PERCENTAGEADJUST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("percentageAdjust"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(NAME_DESCRIPTOR)
    field(PERCENTAGEADJUST_DESCRIPTOR)
}
