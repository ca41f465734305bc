/*
 * Wraps the optional list of agents to delete as an immutable request value, made through a
 * Builder via the companion invoke or copy. The list is taken from the builder by reference and
 * may be null, so a request without a list still builds. equals and hashCode both depend on that
 * list alone.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Has only a private constructor, so instances come from Builder.build.
 */
public class BatchDeleteAgentsRequest private constructor(builder: Builder) {
    /**
     * Contains a list of [DeleteAgent] objects describing the agents to delete.
     */
    public val deleteAgents: List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent>? = builder.deleteAgents

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchDeleteAgentsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("BatchDeleteAgentsRequest(")
        append("deleteAgents=$deleteAgents")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list hashes to 0 instead of throwing.
        var result = deleteAgents?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchDeleteAgentsRequest

        if (deleteAgents != other.deleteAgents) return false

        return true
    }

    /**
     * Builder(this) assigns the same list reference, so the copy shares the list unless the block
     * assigns a new one.
     */
    public inline fun copy(block: BatchDeleteAgentsRequest.Builder.() -> kotlin.Unit = {}): BatchDeleteAgentsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Contains a list of [DeleteAgent] objects describing the agents to delete.
         */
        public var deleteAgents: List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentsRequest) : this() {
            this.deleteAgents = x.deleteAgents
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentsRequest = BatchDeleteAgentsRequest(this)

        // No field is required here, so nothing is filled in and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
