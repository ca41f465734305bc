/*
 * Input to createTags: the configuration ids to tag and the Tag entries to add, both nullable
 * lists that stay null unless the block sets them.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateTagsRequest private constructor(builder: Builder) {
    public val configurationIds: List<String>? = builder.configurationIds
    /**
     * The example sends one Tag, built with a key and a value, for a single id.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateTagsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationIds: List<String>? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateTagsRequest = CreateTagsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
