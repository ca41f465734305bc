/*
 * Groups three optional summary objects, agentSummary, agentlessCollectorSummary and
 * meCollectorSummary, each of its own type. invoke runs a block on a Builder, and build copies the
 * three references into read-only properties.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDiscoverySummaryResponse private constructor(builder: Builder) {
    /**
     * Any of the three may be null independently of the others, so a caller must check each one.
     */
    public val agentSummary: CustomerAgentInfo? = builder.agentSummary
    public val agentlessCollectorSummary: CustomerAgentlessCollectorInfo? = builder.agentlessCollectorSummary
    public val meCollectorSummary: CustomerMeCollectorInfo? = builder.meCollectorSummary

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDiscoverySummaryResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var agentSummary: CustomerAgentInfo? = null
        public var agentlessCollectorSummary: CustomerAgentlessCollectorInfo? = null
        public var meCollectorSummary: CustomerMeCollectorInfo? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDiscoverySummaryResponse = GetDiscoverySummaryResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
