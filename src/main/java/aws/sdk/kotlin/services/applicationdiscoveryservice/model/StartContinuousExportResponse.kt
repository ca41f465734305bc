/*
 * Holds the result of starting a continuous export: an id, a bucket name, a start time, a data
 * source and a map of schema storage settings. Each field is optional and is copied from the
 * Builder when the companion invoke builds the response.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class StartContinuousExportResponse private constructor(builder: Builder) {
    public val exportId: String? = builder.exportId
    public val s3Bucket: String? = builder.s3Bucket
    public val startTime: Instant? = builder.startTime
    public val dataSource: DataSource? = builder.dataSource
    public val schemaStorageConfig: Map<String, String>? = builder.schemaStorageConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartContinuousExportResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var exportId: String? = null
        public var s3Bucket: String? = null
        public var startTime: Instant? = null
        public var dataSource: DataSource? = null
        /**
         * Maps string keys to string values. Null means the map was not set, which is different
         * from an empty map.
         */
        public var schemaStorageConfig: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartContinuousExportResponse = StartContinuousExportResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
