package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ExportStatus {
    public abstract val value: String

    public object Failed : ExportStatus() {
        override val value: String = "FAILED"

        override fun toString(): String = "Failed"
    }

    public object Succeeded : ExportStatus() {
        override val value: String = "SUCCEEDED"

        override fun toString(): String = "Succeeded"
    }

    public object InProgress : ExportStatus() {
        override val value: String = "IN_PROGRESS"

        override fun toString(): String = "InProgress"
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

        public fun fromValue(value: String): ExportStatus = when (value) {
            "FAILED" -> Failed
            "SUCCEEDED" -> Succeeded
            "IN_PROGRESS" -> InProgress
            else -> SdkUnknown(value)
        }

        public fun values(): List<ExportStatus> = allValues
    }
}
