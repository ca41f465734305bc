/*
 * Holds the input for starting an export task. That input is a single optional ExportPreferences
 * value, set on the Builder inside the companion invoke block.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartExportTaskRequest private constructor(builder: Builder) {
    public val preferences: ExportPreferences? = builder.preferences

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartExportTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var preferences: ExportPreferences? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartExportTaskRequest = StartExportTaskRequest(this)

        /**
         * Returns the builder as it was, with preferences possibly still null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
