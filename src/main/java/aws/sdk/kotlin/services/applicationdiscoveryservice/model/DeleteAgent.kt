/*
 * Holds the parameters for deleting an agent as an immutable value built through Builder. The
 * companion invoke and copy both apply a lambda to a Builder and call build, which passes the
 * builder to the private constructor. Construction throws IllegalArgumentException when agentId is
 * still null, while force defaults to false. correctErrors replaces a null agentId with an empty
 * string so that a later build does not throw.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

/**
 * The parameters for deleting an agent.
 */
public class DeleteAgent private constructor(builder: Builder) {
    /**
     * The identifier of the agent to be deleted.
     */
    public val agentId: String = requireNotNull(builder.agentId) { "A non-null value must be provided for agentId" }

    /**
     * Forces the deletion of an agent.
     */
    public val force: Boolean = builder.force

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent {
            val builder = Builder().apply(block)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("DeleteAgent(")
        append("agentId=$agentId,")
        append("force=$force")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines agentId and force with the multiplier 31, using the same two fields that equals
        // compares, so equal instances get equal hashes.
        var result = agentId.hashCode()
        result = 31 * result + (force.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means only an instance of exactly the same class can be equal.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent

        if (agentId != other.agentId) return false
        if (force != other.force) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent {
        // Builder(this) starts from this instance's fields, so the block changes only what it
        // sets, and build checks agentId again.
        val builder = Builder(this).apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The identifier of the agent to be deleted.
         */
        public var agentId: String? = null

        /**
         * Forces the deletion of an agent.
         */
        public var force: Boolean = false

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent) : this() {
            this.agentId = x.agentId
            this.force = x.force
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent =
            DeleteAgent(this)

        /**
         * Only agentId needs filling, because force already has a non-null default.
         */
        internal fun correctErrors(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgent.Builder {
            if (agentId == null) {
                agentId = ""
            }
            return this
        }
    }
}
