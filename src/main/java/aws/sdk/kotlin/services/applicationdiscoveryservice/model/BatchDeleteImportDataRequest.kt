/*
 * Input to batchDeleteImportData: the import task ids to delete and a history flag, each null
 * unless the DSL block sets it.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchDeleteImportDataRequest private constructor(builder: Builder) {
    public val importTaskIds: List<String>? = builder.importTaskIds
    /**
     * A nullable Boolean, so leaving it unset differs from false, unlike operationSucceeded in
     * AgentConfigurationStatus.
     */
    public val deleteHistory: Boolean? = builder.deleteHistory

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchDeleteImportDataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var importTaskIds: List<String>? = null
        public var deleteHistory: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchDeleteImportDataRequest = BatchDeleteImportDataRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
