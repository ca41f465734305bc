/*
 * Holds the input for starting a batch delete of configuration items: an optional item type and an
 * optional id list. Both are read from the Builder once, when the companion invoke builds the
 * request.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartBatchDeleteConfigurationTaskRequest private constructor(builder: Builder) {
    public val configurationType: DeletionConfigurationItemType? = builder.configurationType
    public val configurationIds: List<String>? = builder.configurationIds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartBatchDeleteConfigurationTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationType: DeletionConfigurationItemType? = null
        /**
         * Stays null when unset. Build performs no check, so an absent list reaches the request as
         * null.
         */
        public var configurationIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartBatchDeleteConfigurationTaskRequest = StartBatchDeleteConfigurationTaskRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
