/*
 * Holds the result of starting data collection by agent ids. It is an optional list of per-agent
 * status entries, of the kind deserializeAgentConfigurationStatusDocument produces, gathered in a
 * Builder and fixed by build.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartDataCollectionByAgentIdsResponse private constructor(builder: Builder) {
    public val agentsConfigurationStatus: List<AgentConfigurationStatus>? = builder.agentsConfigurationStatus

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartDataCollectionByAgentIdsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var agentsConfigurationStatus: List<AgentConfigurationStatus>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartDataCollectionByAgentIdsResponse = StartDataCollectionByAgentIdsResponse(this)

        /**
         * Leaves the list as it is, so a missing list stays null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
