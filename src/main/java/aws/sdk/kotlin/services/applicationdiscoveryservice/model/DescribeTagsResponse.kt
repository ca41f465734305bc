/*
 * Wraps the ConfigurationTag list and continuation string returned for a tag description. Callers
 * can create it only through the invoke block, because the Builder's constructor is internal.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTagsResponse private constructor(builder: Builder) {
    /**
     * Null when unset; the builder does not replace it with an empty list.
     */
    public val tags: List<ConfigurationTag>? = builder.tags
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTagsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var tags: List<ConfigurationTag>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeTagsResponse = DescribeTagsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
