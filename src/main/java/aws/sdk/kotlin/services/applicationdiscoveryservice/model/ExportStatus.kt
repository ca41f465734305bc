/*
 * Models the export state as a closed set of singleton objects plus SdkUnknown, so any string can
 * be held. fromValue turns a string into a case, and value turns it back, keeping the original
 * text for unknown cases.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ExportStatus {
    public abstract val value: String

    public data object Failed : ExportStatus() {
        override val value: String = "FAILED"
    }

    public data object Succeeded : ExportStatus() {
        override val value: String = "SUCCEEDED"
    }

    public data object InProgress : ExportStatus() {
        override val value: String = "IN_PROGRESS"
    }

    public data class SdkUnknown(override val value: String) : ExportStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<ExportStatus> by lazy {
            listOf(
                Failed,
                Succeeded,
                InProgress
            )
        }

        /**
         * Exact, case-sensitive match: fromValue("SUCCEEDED") gives Succeeded, while
         * fromValue("succeeded") gives SdkUnknown("succeeded").
         */
        public fun fromValue(value: String): ExportStatus = when (value) {
            "FAILED" -> Failed
            "SUCCEEDED" -> Succeeded
            "IN_PROGRESS" -> InProgress
            else -> SdkUnknown(value)
        }

        /**
         * Returns only the three named cases, in declaration order, and never SdkUnknown.
         */
        public fun values(): List<ExportStatus> = allValues
    }
}
