/*
 * Defines an error type made through the invoke DSL. Its only input, message, is forwarded to the
 * ApplicationDiscoveryException constructor.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LimitExceededException private constructor(builder: Builder) : ApplicationDiscoveryException(builder.message) {
    public companion object {
        /**
         * Each call builds a new exception from a fresh Builder; for example,
         * LimitExceededException { message = "x" } passes "x" to the base constructor.
         */
        public operator fun invoke(block: Builder.() -> Unit): LimitExceededException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LimitExceededException = LimitExceededException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
