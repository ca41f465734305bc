/*
 * Holds a metric name and an optional percentage adjustment stored as a Double. Both are nullable
 * and are copied from the Builder when build runs.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UsageMetricBasis private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val percentageAdjust: Double? = builder.percentageAdjust

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UsageMetricBasis = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        /**
         * No range check is made here, so any Double value is accepted, including NaN.
         */
        public var percentageAdjust: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UsageMetricBasis = UsageMetricBasis(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
