/*
 * Carries the optional list of per-agent deletion failures as an immutable value, made through its
 * Builder by the companion invoke or copy. A null errors list is allowed and prints as
 * errors=null. equals uses list equality, so element order and each element's own equals decide
 * the result.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchDeleteAgentsResponse private constructor(builder: Builder) {
    /**
     * List of 'BatchDeleteAgentError' objects, each of which contains details about
     * an agent that was not deleted.
     */
    public val errors: List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentError>? = builder.errors

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchDeleteAgentsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("BatchDeleteAgentsResponse(")
        append("errors=$errors")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list hashes to 0, so a response with no errors list still hashes without failing.
        var result = errors?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchDeleteAgentsResponse

        if (errors != other.errors) return false

        return true
    }

    /**
     * The copy starts from the same errors list reference, which stays shared unless the block
     * replaces it.
     */
    public inline fun copy(block: BatchDeleteAgentsResponse.Builder.() -> kotlin.Unit = {}): BatchDeleteAgentsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * List of 'BatchDeleteAgentError' objects, each of which contains details about
         * an agent that was not deleted.
         */
        public var errors: List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentError>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentsResponse) : this() {
            this.errors = x.errors
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.BatchDeleteAgentsResponse = BatchDeleteAgentsResponse(this)

        // Nothing is required, so an unset errors list stays null and the builder is returned as
        // is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
