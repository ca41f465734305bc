/*
 * Identifies one configuration by its configurationId and asks for its neighbors, with an optional
 * result cap and continuation string. All three are nullable and are set only through the invoke
 * block.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListServerNeighborsRequest private constructor(builder: Builder) {
    public val configurationId: String? = builder.configurationId
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListServerNeighborsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Null unless the block sets it; build does not reject a missing value.
         */
        public var configurationId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServerNeighborsRequest = ListServerNeighborsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
