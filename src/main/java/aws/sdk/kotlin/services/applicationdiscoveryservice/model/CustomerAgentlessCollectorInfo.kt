/*
 * Holds agentless collector counts by state (active, denyListed, healthy, shutdown, unhealthy,
 * unknown) plus a total, each a non-null Int built through the companion invoke. It has the same
 * shape as CustomerAgentInfo, with denyListed in place of blackListed. No sum or range check ties
 * the counts together, so negative or inconsistent values pass through.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomerAgentlessCollectorInfo private constructor(builder: Builder) {
    public val activeAgentlessCollectors: Int = builder.activeAgentlessCollectors
    public val denyListedAgentlessCollectors: Int = builder.denyListedAgentlessCollectors
    public val healthyAgentlessCollectors: Int = builder.healthyAgentlessCollectors
    public val shutdownAgentlessCollectors: Int = builder.shutdownAgentlessCollectors
    public val totalAgentlessCollectors: Int = builder.totalAgentlessCollectors
    public val unhealthyAgentlessCollectors: Int = builder.unhealthyAgentlessCollectors
    public val unknownAgentlessCollectors: Int = builder.unknownAgentlessCollectors

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CustomerAgentlessCollectorInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Every count starts at 0, so a field the block never sets reads as zero, not as absent.
         */
        public var activeAgentlessCollectors: Int = 0
        public var denyListedAgentlessCollectors: Int = 0
        public var healthyAgentlessCollectors: Int = 0
        public var shutdownAgentlessCollectors: Int = 0
        public var totalAgentlessCollectors: Int = 0
        public var unhealthyAgentlessCollectors: Int = 0
        public var unknownAgentlessCollectors: Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CustomerAgentlessCollectorInfo = CustomerAgentlessCollectorInfo(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
