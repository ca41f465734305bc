/*
 * Holds ImportTask results plus a continuation string. It is made by running a block on a Builder
 * whose properties build copies into immutable fields.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeImportTasksResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    /**
     * Reassigning the builder's tasks after build does not change this property, because the
     * constructor reads the value only once.
     */
    public val tasks: List<ImportTask>? = builder.tasks

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeImportTasksResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var tasks: List<ImportTask>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeImportTasksResponse = DescribeImportTasksResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
