/*
 * Holds the input for starting data collection on a set of agents. The agents are given as an
 * optional list of agent id strings set through the Builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartDataCollectionByAgentIdsRequest private constructor(builder: Builder) {
    public val agentIds: List<String>? = builder.agentIds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartDataCollectionByAgentIdsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Defaults to null. Build accepts null or an empty list without complaint.
         */
        public var agentIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartDataCollectionByAgentIdsRequest = StartDataCollectionByAgentIdsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
