/*
 * Serializes the ExportPreferences union for a request body, handing the payload of its
 * Ec2RecommendationsPreferences variant to serializeEc2RecommendationsExportPreferencesDocument.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ExportPreferences
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the union as an object with the one key of the variant that is set.
 */
internal fun serializeExportPreferencesDocument(serializer: Serializer, input: ExportPreferences) {
    val EC2RECOMMENDATIONSPREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ec2RecommendationsPreferences"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2RECOMMENDATIONSPREFERENCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The variant's inner value, not the union wrapper, goes to the nested serializer, so the
        // output has the shape {"ec2RecommendationsPreferences":{...}} with the inner fields
        // written by that function.
        when (input) {
            is ExportPreferences.Ec2RecommendationsPreferences ->
                field(EC2RECOMMENDATIONSPREFERENCES_DESCRIPTOR, asSdkSerializable(input.value, ::serializeEc2RecommendationsExportPreferencesDocument))
        }
    }
}
