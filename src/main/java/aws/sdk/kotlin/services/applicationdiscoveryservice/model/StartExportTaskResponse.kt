/*
 * Holds the result of starting an export task, which is just an optional export id. It is built by
 * running a block on a Builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartExportTaskResponse private constructor(builder: Builder) {
    public val exportId: String? = builder.exportId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartExportTaskResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var exportId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartExportTaskResponse = StartExportTaskResponse(this)

        /**
         * Changes nothing, so a missing export id stays null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
