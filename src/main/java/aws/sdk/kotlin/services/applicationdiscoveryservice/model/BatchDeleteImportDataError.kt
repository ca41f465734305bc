/*
 * Describes one failed entry of an import-data batch delete: the import task id, a typed code and
 * a text description. BatchDeleteImportDataResponse carries a list of them, and every field stays
 * null unless the builder block sets it.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchDeleteImportDataError private constructor(builder: Builder) {
    public val importTaskId: String? = builder.importTaskId
    /**
     * A code outside the known set can be held as BatchDeleteImportDataErrorCode.SdkUnknown.
     */
    public val errorCode: BatchDeleteImportDataErrorCode? = builder.errorCode
    public val errorDescription: String? = builder.errorDescription

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchDeleteImportDataError = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var importTaskId: String? = null
        public var errorCode: BatchDeleteImportDataErrorCode? = null
        public var errorDescription: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchDeleteImportDataError = BatchDeleteImportDataError(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
