/*
 * Output of batchDeleteImportData, holding the BatchDeleteImportDataError entries that were put on
 * its builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchDeleteImportDataResponse private constructor(builder: Builder) {
    /**
     * Stays null unless the builder's list was set, so readers need a null check as well as an
     * emptiness check.
     */
    public val errors: List<BatchDeleteImportDataError>? = builder.errors

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchDeleteImportDataResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errors: List<BatchDeleteImportDataError>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchDeleteImportDataResponse = BatchDeleteImportDataResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
