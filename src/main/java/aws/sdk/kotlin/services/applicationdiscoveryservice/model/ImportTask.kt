/*
 * Describes one import task: identifiers, a name, the import URL string, an ImportStatus, three
 * nullable Instants, a FileClassification, four success and failure counters and the
 * errorsAndFailedEntriesZip string. The Builder collects these, and build copies them into
 * read-only properties in one pass.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ImportTask private constructor(builder: Builder) {
    public val importTaskId: String? = builder.importTaskId
    public val clientRequestToken: String? = builder.clientRequestToken
    public val name: String? = builder.name
    public val importUrl: String? = builder.importUrl
    /**
     * status and fileClassification are typed values whose raw text is available through .value.
     */
    public val status: ImportStatus? = builder.status
    /**
     * Each of the three times may be null on its own, and no ordering between them is checked.
     */
    public val importRequestTime: Instant? = builder.importRequestTime
    public val importCompletionTime: Instant? = builder.importCompletionTime
    public val importDeletedTime: Instant? = builder.importDeletedTime
    public val fileClassification: FileClassification? = builder.fileClassification
    /**
     * The four counters are non-null Ints that start at 0 in the builder. An unset count therefore
     * reads as 0 and cannot be told apart from a real zero.
     */
    public val serverImportSuccess: Int = builder.serverImportSuccess
    public val serverImportFailure: Int = builder.serverImportFailure
    public val applicationImportSuccess: Int = builder.applicationImportSuccess
    public val applicationImportFailure: Int = builder.applicationImportFailure
    public val errorsAndFailedEntriesZip: String? = builder.errorsAndFailedEntriesZip

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImportTask = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var importTaskId: String? = null
        public var clientRequestToken: String? = null
        public var name: String? = null
        public var importUrl: String? = null
        public var status: ImportStatus? = null
        public var importRequestTime: Instant? = null
        public var importCompletionTime: Instant? = null
        public var importDeletedTime: Instant? = null
        public var fileClassification: FileClassification? = null
        /**
         * Kept when the block leaves a counter alone; for example, ImportTask {
         * serverImportSuccess = 5 } gives serverImportFailure == 0.
         */
        public var serverImportSuccess: Int = 0
        public var serverImportFailure: Int = 0
        public var applicationImportSuccess: Int = 0
        public var applicationImportFailure: Int = 0
        public var errorsAndFailedEntriesZip: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ImportTask = ImportTask(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
