/*
 * Holds one record of an agent that failed to be deleted, as an immutable value made only through
 * its nested Builder, either by the companion invoke or by copy. Construction reads each builder
 * field once and throws IllegalArgumentException if any of the three is still null. toString,
 * hashCode and equals all use the same three properties.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about an agent that was not successfully deleted.
 */
public class BatchDeleteAgentError private constructor(builder: Builder) {
    /**
     * ID of the agent.
     */
    public val agentId: kotlin.String = requireNotNull(builder.agentId) { "A non-null value must be provided for agentId" }
    /**
     * Error code that indicates the type of error that occurred for this error record.
     */
    public val errorCode: aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode = requireNotNull(builder.errorCode) { "A non-null value must be provided for errorCode" }
    /**
     * Error message.
     */
    public val errorMessage: kotlin.String = requireNotNull(builder.errorMessage) { "A non-null value must be provided for errorMessage" }

    public companion object {
        /**
         * Starts from an empty Builder, so leaving out any of the three fields in the block makes
         * build throw.
         */
        public operator fun invoke(block: Builder.() -> Unit): BatchDeleteAgentError = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("BatchDeleteAgentError(")
        append("agentId=$agentId,")
        append("errorCode=$errorCode,")
        append("errorMessage=$errorMessage")
        append(")")
    }

    /**
     * Combines the fields in declaration order with multiplier 31. For example, field hashes 1, 2
     * and 3 give (1*31+2)*31+3 = 1026. Overflow wraps silently as Int arithmetic.
     */
    override fun hashCode(): kotlin.Int {
        var result = agentId.hashCode()
        result = 31 * result + (errorCode.hashCode())
        result = 31 * result + (errorMessage.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is-check, so only instances of this very
        // class can compare equal.
        if (other == null || this::class != other::class) return false

        other as BatchDeleteAgentError

        if (agentId != other.agentId) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's values before running the block, so the default empty
     * block returns an equal new instance.
     */
    public inline fun copy(block: BatchDeleteAgentError.Builder.() -> kotlin.Unit = {}): BatchDeleteAgentError = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * ID of the agent.
         */
        public var agentId: kotlin.String? = null
        /**
         * Error code that indicates the type of error that occurred for this error record.
         */
        public var errorCode: aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode? = null
        /**
         * Error message.
         */
        public var errorMessage: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentError) : this() {
            this.agentId = x.agentId
            this.errorCode = x.errorCode
            this.errorMessage = x.errorMessage
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentError = BatchDeleteAgentError(this)

        // Puts a placeholder in each null field, so a later build cannot fail: empty strings for
        // the two text fields and an SdkUnknown code. Fields already set are kept, and the same
        // builder is returned for chaining.
        internal fun correctErrors(): Builder {
            if (agentId == null) agentId = ""
            if (errorCode == null) errorCode = DeleteAgentErrorCode.SdkUnknown("no value provided")
            if (errorMessage == null) errorMessage = ""
            return this
        }
    }
}
