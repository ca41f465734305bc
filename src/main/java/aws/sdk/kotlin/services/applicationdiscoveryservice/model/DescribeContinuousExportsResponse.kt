/*
 * Output of describeContinuousExports: a list of ContinuousExportDescription plus a nextToken,
 * both nullable.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeContinuousExportsResponse private constructor(builder: Builder) {
    /**
     * Stays null unless it was set on the builder, so read it with ?. as the example does for its
     * lists.
     */
    public val descriptions: List<ContinuousExportDescription>? = builder.descriptions
    /**
     * A non-null value can be set as nextToken on the next DescribeContinuousExportsRequest.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeContinuousExportsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var descriptions: List<ContinuousExportDescription>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeContinuousExportsResponse = DescribeContinuousExportsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
