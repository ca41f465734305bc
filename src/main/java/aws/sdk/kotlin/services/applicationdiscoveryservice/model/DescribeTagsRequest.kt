/*
 * Collects TagFilter criteria, a result cap and a continuation string for a tag description call.
 * All three start null and change only when the invoke block assigns them before build fixes them.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTagsRequest private constructor(builder: Builder) {
    public val filters: List<TagFilter>? = builder.filters
    /**
     * Nullable Int: null means no cap was given, which is different from an explicit 0.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTagsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var filters: List<TagFilter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeTagsRequest = DescribeTagsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
