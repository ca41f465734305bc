package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ImportStatus {
    public abstract val value: String

    public object ImportInProgress : ImportStatus() {
        override val value: String = "IMPORT_IN_PROGRESS"

        override fun toString(): String = "ImportInProgress"
    }

    public object ImportComplete : ImportStatus() {
        override val value: String = "IMPORT_COMPLETE"

        override fun toString(): String = "ImportComplete"
    }

    public object ImportCompleteWithErrors : ImportStatus() {
        override val value: String = "IMPORT_COMPLETE_WITH_ERRORS"

        override fun toString(): String = "ImportCompleteWithErrors"
    }

    public object ImportFailed : ImportStatus() {
        override val value: String = "IMPORT_FAILED"

        override fun toString(): String = "ImportFailed"
    }

    public object ImportFailedServerLimitExceeded : ImportStatus() {
        override val value: String = "IMPORT_FAILED_SERVER_LIMIT_EXCEEDED"

        override fun toString(): String = "ImportFailedServerLimitExceeded"
    }

    public object ImportFailedRecordLimitExceeded : ImportStatus() {
        override val value: String = "IMPORT_FAILED_RECORD_LIMIT_EXCEEDED"

        override fun toString(): String = "ImportFailedRecordLimitExceeded"
    }

    public object ImportFailedUnsupportedFileType : ImportStatus() {
        override val value: String = "IMPORT_FAILED_UNSUPPORTED_FILE_TYPE"

        override fun toString(): String = "ImportFailedUnsupportedFileType"
    }

    public object DeleteInProgress : ImportStatus() {
        override val value: String = "DELETE_IN_PROGRESS"

        override fun toString(): String = "DeleteInProgress"
    }

    public object DeleteComplete : ImportStatus() {
        override val value: String = "DELETE_COMPLETE"

        override fun toString(): String = "DeleteComplete"
    }

    public object DeleteFailed : ImportStatus() {
        override val value: String = "DELETE_FAILED"

        override fun toString(): String = "DeleteFailed"
    }

    public object DeleteFailedLimitExceeded : ImportStatus() {
        override val value: String = "DELETE_FAILED_LIMIT_EXCEEDED"

        override fun toString(): String = "DeleteFailedLimitExceeded"
    }

    public object InternalError : ImportStatus() {
        override val value: String = "INTERNAL_ERROR"

        override fun toString(): String = "InternalError"
    }

    public data class SdkUnknown(override val value: String) : ImportStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<ImportStatus> by lazy {
            listOf(
                ImportInProgress,
                ImportComplete,
                ImportCompleteWithErrors,
                ImportFailed,
                ImportFailedServerLimitExceeded,
                ImportFailedRecordLimitExceeded,
                ImportFailedUnsupportedFileType,
                DeleteInProgress,
                DeleteComplete,
                DeleteFailed,
                DeleteFailedLimitExceeded,
                InternalError
            )
        }

        public fun fromValue(value: String): ImportStatus = when (value) {
            "IMPORT_IN_PROGRESS" -> ImportInProgress
            "IMPORT_COMPLETE" -> ImportComplete
            "IMPORT_COMPLETE_WITH_ERRORS" -> ImportCompleteWithErrors
            "IMPORT_FAILED" -> ImportFailed
            "IMPORT_FAILED_SERVER_LIMIT_EXCEEDED" -> ImportFailedServerLimitExceeded
            "IMPORT_FAILED_RECORD_LIMIT_EXCEEDED" -> ImportFailedRecordLimitExceeded
            "IMPORT_FAILED_UNSUPPORTED_FILE_TYPE" -> ImportFailedUnsupportedFileType
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "DELETE_COMPLETE" -> DeleteComplete
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_FAILED_LIMIT_EXCEEDED" -> DeleteFailedLimitExceeded
            "INTERNAL_ERROR" -> InternalError
            else -> SdkUnknown(value)
        }

        public fun values(): List<ImportStatus> = allValues
    }
}
