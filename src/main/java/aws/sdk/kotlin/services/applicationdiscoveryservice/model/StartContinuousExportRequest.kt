/*
 * Represents a request with no fields. The Builder exists only so that this request is created the
 * same block-based way as the other models here.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartContinuousExportRequest private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartContinuousExportRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartContinuousExportRequest = StartContinuousExportRequest(this)

        /**
         * Has nothing to correct and returns this.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
