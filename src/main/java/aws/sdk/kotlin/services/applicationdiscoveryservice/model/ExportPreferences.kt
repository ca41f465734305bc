package aws.sdk.kotlin.services.applicationdiscoveryservice.model

/**
 * Preferences for an export; exactly one variant is set.
 */
public sealed class ExportPreferences {
    public data class Ec2RecommendationsPreferences(val value: Ec2RecommendationsExportPreferences) : ExportPreferences()
}
