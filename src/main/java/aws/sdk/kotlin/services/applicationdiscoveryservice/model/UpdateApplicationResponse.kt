/*
 * Represents an update result with no fields. It is still created through the companion invoke, so
 * its call sites look like those of the other models.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateApplicationResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateApplicationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateApplicationResponse = UpdateApplicationResponse(this)

        /**
         * Has nothing to correct and returns this.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
