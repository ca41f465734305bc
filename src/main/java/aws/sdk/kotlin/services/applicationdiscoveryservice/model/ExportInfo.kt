/*
 * Describes one export task: its identifier, an ExportStatus, a message, a download URL string and
 * the request time as a smithy Instant. Values arrive through the Builder and are fixed once build
 * runs the private constructor.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ExportInfo private constructor(builder: Builder) {
    public val exportId: String? = builder.exportId
    /**
     * A typed value; the raw status string is available through exportStatus.value.
     */
    public val exportStatus: ExportStatus? = builder.exportStatus
    public val statusMessage: String? = builder.statusMessage
    public val configurationsDownloadUrl: String? = builder.configurationsDownloadUrl
    /**
     * Nullable Instant; null means no time was set on the builder.
     */
    public val exportRequestTime: Instant? = builder.exportRequestTime

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExportInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var exportId: String? = null
        public var exportStatus: ExportStatus? = null
        public var statusMessage: String? = null
        public var configurationsDownloadUrl: String? = null
        public var exportRequestTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExportInfo = ExportInfo(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
