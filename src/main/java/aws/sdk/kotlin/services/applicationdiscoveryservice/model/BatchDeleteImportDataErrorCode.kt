/*
 * Maps the string codes of a failed import-data delete to singleton objects and keeps any other
 * string in an SdkUnknown that holds it. fromValue goes from string to object and value goes back,
 * so fromValue(x).value equals x for every string x.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class BatchDeleteImportDataErrorCode {
    public abstract val value: String

    public data object NotFound : BatchDeleteImportDataErrorCode() {
        override val value: String = "NOT_FOUND"
    }

    public data object InternalServerError : BatchDeleteImportDataErrorCode() {
        override val value: String = "INTERNAL_SERVER_ERROR"
    }

    public data object OverLimit : BatchDeleteImportDataErrorCode() {
        override val value: String = "OVER_LIMIT"
    }

    public data class SdkUnknown(override val value: String) : BatchDeleteImportDataErrorCode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built on first use; it lists the three known codes only and never an SdkUnknown.
         */
        private val allValues: List<BatchDeleteImportDataErrorCode> by lazy {
            listOf(
                NotFound,
                InternalServerError,
                OverLimit
            )
        }

        /**
         * Exact, case-sensitive match, so "not_found" gives SdkUnknown("not_found") rather than
         * NotFound.
         */
        public fun fromValue(value: String): BatchDeleteImportDataErrorCode = when (value) {
            "NOT_FOUND" -> NotFound
            "INTERNAL_SERVER_ERROR" -> InternalServerError
            "OVER_LIMIT" -> OverLimit
            else -> SdkUnknown(value)
        }

        public fun values(): List<BatchDeleteImportDataErrorCode> = allValues
    }
}
