/*
 * Holds one agent's outcome: its id, whether the operation succeeded, and a description. It is
 * built only through the companion invoke, which runs the DSL block on a fresh Builder and copies
 * the values into read-only fields.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AgentConfigurationStatus private constructor(builder: Builder) {
    public val agentId: String? = builder.agentId
    public val operationSucceeded: Boolean = builder.operationSucceeded
    public val description: String? = builder.description

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AgentConfigurationStatus = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var agentId: String? = null
        /**
         * Non-null with default false, so an unset flag cannot be told apart from an explicit
         * false.
         */
        public var operationSucceeded: Boolean = false
        public var description: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AgentConfigurationStatus = AgentConfigurationStatus(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
