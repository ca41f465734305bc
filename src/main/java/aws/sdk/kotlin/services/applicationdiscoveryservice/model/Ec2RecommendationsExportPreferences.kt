/*
 * Captures settings for exporting EC2 recommendations: an on/off switch and two UsageMetricBasis
 * choices, one for CPU and one for RAM. It follows the Builder pattern, but enabled is non-null,
 * unlike the other fields.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Ec2RecommendationsExportPreferences private constructor(builder: Builder) {
    /**
     * Never null. A block that skips enabled produces false, so "not given" and "explicitly false"
     * cannot be told apart.
     */
    public val enabled: Boolean = builder.enabled
    public val cpuPerformanceMetricBasis: UsageMetricBasis? = builder.cpuPerformanceMetricBasis
    public val ramPerformanceMetricBasis: UsageMetricBasis? = builder.ramPerformanceMetricBasis

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Ec2RecommendationsExportPreferences = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Kept when the block leaves it alone; for example, { cpuPerformanceMetricBasis = x }
         * gives enabled == false.
         */
        public var enabled: Boolean = false
        public var cpuPerformanceMetricBasis: UsageMetricBasis? = null
        public var ramPerformanceMetricBasis: UsageMetricBasis? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Ec2RecommendationsExportPreferences = Ec2RecommendationsExportPreferences(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
