/*
 * Defines a service error that carries only an optional message. The companion invoke runs the
 * caller's block on a fresh Builder and builds the error from it.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceInUseException private constructor(builder: Builder) : ApplicationDiscoveryException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceInUseException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceInUseException = ResourceInUseException(this)

        /**
         * Makes no change and returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
