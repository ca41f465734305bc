/*
 * Writes one Ec2RecommendationsExportPreferences value as a JSON object through the given
 * Serializer, using the JsonSerialName of each descriptor as the key. The two metric-basis fields
 * are nested objects whose contents come from serializeUsageMetricBasisDocument, while the enabled
 * flag is a plain boolean.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.Ec2RecommendationsExportPreferences
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEc2RecommendationsExportPreferencesDocument(serializer: Serializer, input: Ec2RecommendationsExportPreferences) {
    val CPUPERFORMANCEMETRICBASIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cpuPerformanceMetricBasis"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))
    val RAMPERFORMANCEMETRICBASIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ramPerformanceMetricBasis"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CPUPERFORMANCEMETRICBASIS_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(RAMPERFORMANCEMETRICBASIS_DESCRIPTOR)
    }
    // Nested structs are wrapped with asSdkSerializable so the shared serializer writes them in
    // place as child objects; a null basis leaves its key out entirely.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.cpuPerformanceMetricBasis?.let { field(CPUPERFORMANCEMETRICBASIS_DESCRIPTOR, asSdkSerializable(it, ::serializeUsageMetricBasisDocument)) }
        // Written with no null check, so "enabled" appears in every object this function produces,
        // even when both bases are absent, e.g. {"enabled":false}.
        field(ENABLED_DESCRIPTOR, input.enabled)
        input.ramPerformanceMetricBasis?.let { field(RAMPERFORMANCEMETRICBASIS_DESCRIPTOR, asSdkSerializable(it, ::serializeUsageMetricBasisDocument)) }
    }
}
