/*
 * Gathers the inputs for listing configurations: a ConfigurationItemType, Filter entries, a result
 * cap, a continuation string and OrderByElement entries. Each one is optional, starts null in the
 * Builder and is fixed when build runs.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListConfigurationsRequest private constructor(builder: Builder) {
    public val configurationType: ConfigurationItemType? = builder.configurationType
    public val filters: List<Filter>? = builder.filters
    /**
     * Null means no cap was given, which is distinct from an explicit 0.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * Each element pairs a field name with an OrderString direction. The list keeps the order in
     * which the caller supplied the elements.
     */
    public val orderBy: List<OrderByElement>? = builder.orderBy

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListConfigurationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationType: ConfigurationItemType? = null
        public var filters: List<Filter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var orderBy: List<OrderByElement>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListConfigurationsRequest = ListConfigurationsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
