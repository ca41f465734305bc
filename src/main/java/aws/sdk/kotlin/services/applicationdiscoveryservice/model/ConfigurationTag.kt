/*
 * A read-only record of one key/value tag on one configuration item, with the item's type and id
 * and a creation time. Every field is nullable and is set only through the companion invoke and
 * its builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ConfigurationTag private constructor(builder: Builder) {
    /**
     * Typed, so an unrecognized type string can still be carried as
     * ConfigurationItemType.SdkUnknown.
     */
    public val configurationType: ConfigurationItemType? = builder.configurationType
    public val configurationId: String? = builder.configurationId
    public val key: String? = builder.key
    public val value: String? = builder.value
    /**
     * A smithy runtime Instant, not a java.time one.
     */
    public val timeOfCreation: Instant? = builder.timeOfCreation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ConfigurationTag = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationType: ConfigurationItemType? = null
        public var configurationId: String? = null
        public var key: String? = null
        public var value: String? = null
        public var timeOfCreation: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConfigurationTag = ConfigurationTag(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
