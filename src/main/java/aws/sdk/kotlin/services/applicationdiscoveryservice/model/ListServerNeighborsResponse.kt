/*
 * Holds NeighborConnectionDetail entries, a continuation string and a knownDependencyCount,
 * assembled through the Builder and fixed by build.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListServerNeighborsResponse private constructor(builder: Builder) {
    public val neighbors: List<NeighborConnectionDetail>? = builder.neighbors
    public val nextToken: String? = builder.nextToken
    /**
     * A nullable Long, unlike NeighborConnectionDetail.connectionsCount. Null here means the count
     * was not set, which is different from zero.
     */
    public val knownDependencyCount: Long? = builder.knownDependencyCount

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListServerNeighborsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var neighbors: List<NeighborConnectionDetail>? = null
        public var nextToken: String? = null
        public var knownDependencyCount: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServerNeighborsResponse = ListServerNeighborsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
