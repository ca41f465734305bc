/*
 * Maps the seven continuous-export status strings to singleton objects and keeps any other string
 * in an SdkUnknown that holds it. value returns the wire string, so fromValue(x).value equals x
 * for every x. values() lists only the seven known objects.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ContinuousExportStatus {
    public abstract val value: String

    public data object StartInProgress : ContinuousExportStatus() {
        override val value: String = "START_IN_PROGRESS"
    }

    public data object StartFailed : ContinuousExportStatus() {
        override val value: String = "START_FAILED"
    }

    public data object Active : ContinuousExportStatus() {
        override val value: String = "ACTIVE"
    }

    public data object Error : ContinuousExportStatus() {
        override val value: String = "ERROR"
    }

    public data object StopInProgress : ContinuousExportStatus() {
        override val value: String = "STOP_IN_PROGRESS"
    }

    public data object StopFailed : ContinuousExportStatus() {
        override val value: String = "STOP_FAILED"
    }

    public data object Inactive : ContinuousExportStatus() {
        override val value: String = "INACTIVE"
    }

    /**
     * A data class, so SdkUnknown("X") equals another SdkUnknown("X"), and toString shows the held
     * string.
     */
    public data class SdkUnknown(override val value: String) : ContinuousExportStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built on first use, in declaration order from StartInProgress to Inactive.
         */
        private val allValues: List<ContinuousExportStatus> by lazy {
            listOf(
                StartInProgress,
                StartFailed,
                Active,
                Error,
                StopInProgress,
                StopFailed,
                Inactive
            )
        }

        /**
         * Exact match only: "ACTIVE" gives Active, while "active" or " ACTIVE" fall through to
         * SdkUnknown with the string unchanged.
         */
        public fun fromValue(value: String): ContinuousExportStatus = when (value) {
            "START_IN_PROGRESS" -> StartInProgress
            "START_FAILED" -> StartFailed
            "ACTIVE" -> Active
            "ERROR" -> Error
            "STOP_IN_PROGRESS" -> StopInProgress
            "STOP_FAILED" -> StopFailed
            "INACTIVE" -> Inactive
            else -> SdkUnknown(value)
        }

        public fun values(): List<ContinuousExportStatus> = allValues
    }
}
