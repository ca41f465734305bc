/*
 * Holds agent counts by state (active, healthy, blackListed, shutdown, unhealthy, unknown) and a
 * total, each a non-null Int built through the companion invoke. Nothing ties totalAgents to the
 * other counts; the class stores whatever the builder holds.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomerAgentInfo private constructor(builder: Builder) {
    public val activeAgents: Int = builder.activeAgents
    public val healthyAgents: Int = builder.healthyAgents
    public val blackListedAgents: Int = builder.blackListedAgents
    public val shutdownAgents: Int = builder.shutdownAgents
    public val unhealthyAgents: Int = builder.unhealthyAgents
    public val totalAgents: Int = builder.totalAgents
    public val unknownAgents: Int = builder.unknownAgents

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CustomerAgentInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Every count defaults to 0, so an unset count cannot be told apart from a real zero.
         */
        public var activeAgents: Int = 0
        public var healthyAgents: Int = 0
        public var blackListedAgents: Int = 0
        public var shutdownAgents: Int = 0
        public var unhealthyAgents: Int = 0
        public var totalAgents: Int = 0
        public var unknownAgents: Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CustomerAgentInfo = CustomerAgentInfo(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
