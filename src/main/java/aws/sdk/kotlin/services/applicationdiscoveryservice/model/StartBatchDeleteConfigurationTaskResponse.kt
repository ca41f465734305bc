/*
 * Holds the result of starting a batch delete task, which is an optional task id. A Builder fills
 * it and build fixes the value.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartBatchDeleteConfigurationTaskResponse private constructor(builder: Builder) {
    public val taskId: String? = builder.taskId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartBatchDeleteConfigurationTaskResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var taskId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartBatchDeleteConfigurationTaskResponse = StartBatchDeleteConfigurationTaskResponse(this)

        /**
         * Keeps taskId as it is, so a response without the id builds with null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
