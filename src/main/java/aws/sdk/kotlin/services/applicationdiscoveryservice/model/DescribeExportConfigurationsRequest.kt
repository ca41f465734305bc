/*
 * Input to describeExportConfigurations: an optional list of export ids plus the paging inputs
 * maxResults and nextToken. Everything is nullable and stays null unless the block sets it.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeExportConfigurationsRequest private constructor(builder: Builder) {
    public val exportIds: List<String>? = builder.exportIds
    /**
     * A nullable Int, and no range is enforced here.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * DescribeExportConfigurationsResponse carries a nextToken of the same type, which can be
     * passed back here.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeExportConfigurationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var exportIds: List<String>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeExportConfigurationsRequest = DescribeExportConfigurationsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
