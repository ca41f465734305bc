/*
 * Lists the import task states as singleton objects, each tied to one string, with SdkUnknown
 * holding any other string. The cases fall into import states, delete states and INTERNAL_ERROR.
 * fromValue parses a string, value gives it back, and values() lists the twelve named cases.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ImportStatus {
    public abstract val value: String

    public data object ImportInProgress : ImportStatus() {
        override val value: String = "IMPORT_IN_PROGRESS"
    }

    public data object ImportComplete : ImportStatus() {
        override val value: String = "IMPORT_COMPLETE"
    }

    public data object ImportCompleteWithErrors : ImportStatus() {
        override val value: String = "IMPORT_COMPLETE_WITH_ERRORS"
    }

    public data object ImportFailed : ImportStatus() {
        override val value: String = "IMPORT_FAILED"
    }

    public data object ImportFailedServerLimitExceeded : ImportStatus() {
        override val value: String = "IMPORT_FAILED_SERVER_LIMIT_EXCEEDED"
    }

    public data object ImportFailedRecordLimitExceeded : ImportStatus() {
        override val value: String = "IMPORT_FAILED_RECORD_LIMIT_EXCEEDED"
    }

    public data object ImportFailedUnsupportedFileType : ImportStatus() {
        override val value: String = "IMPORT_FAILED_UNSUPPORTED_FILE_TYPE"
    }

    public data object DeleteInProgress : ImportStatus() {
        override val value: String = "DELETE_IN_PROGRESS"
    }

    public data object DeleteComplete : ImportStatus() {
        override val value: String = "DELETE_COMPLETE"
    }

    public data object DeleteFailed : ImportStatus() {
        override val value: String = "DELETE_FAILED"
    }

    public data object DeleteFailedLimitExceeded : ImportStatus() {
        override val value: String = "DELETE_FAILED_LIMIT_EXCEEDED"
    }

    /**
     * This is the only named case without an IMPORT_ or DELETE_ prefix.
     */
    public data object InternalError : ImportStatus() {
        override val value: String = "INTERNAL_ERROR"
    }

    /**
     * Keeps the unrecognized text in value and shows it through toString. For example,
     * SdkUnknown("PENDING") prints as SdkUnknown(PENDING), and its value is still "PENDING".
     */
    public data class SdkUnknown(override val value: String) : ImportStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Lazy, so the list is created once on first use and then shared. It must name every
         * object in declaration order for values() to stay complete.
         */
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

        /**
         * Compares the whole string exactly. "IMPORT_COMPLETE" and "IMPORT_COMPLETE_WITH_ERRORS"
         * are separate branches, so the longer text never falls into the shorter case. Anything
         * not listed, including lowercase or padded text, becomes SdkUnknown.
         */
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

        /**
         * Returns twelve entries and never SdkUnknown, so a loop over it sees only the named
         * states.
         */
        public fun values(): List<ImportStatus> = allValues
    }
}
