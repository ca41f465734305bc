/*
 * Carries the result of describing export tasks, which is a list of ExportInfo entries and a
 * continuation string. It uses the same invoke-and-Builder pattern, in which build reads each
 * builder property once.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeExportTasksResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it, so an empty list and an unset list stay distinct.
     */
    public val exportsInfo: List<ExportInfo>? = builder.exportsInfo
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeExportTasksResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var exportsInfo: List<ExportInfo>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeExportTasksResponse = DescribeExportTasksResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
