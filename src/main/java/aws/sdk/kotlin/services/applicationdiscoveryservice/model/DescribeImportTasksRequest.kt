/*
 * Describes which import tasks to request: ImportTaskFilter entries, a result cap and a
 * continuation string. invoke runs the caller's block on a fresh Builder, and build fixes the
 * values as read-only properties.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeImportTasksRequest private constructor(builder: Builder) {
    public val filters: List<ImportTaskFilter>? = builder.filters
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Each call uses a new Builder, so settings from one request never carry into the next.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribeImportTasksRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var filters: List<ImportTaskFilter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeImportTasksRequest = DescribeImportTasksRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
