/*
 * Maps a raw string to a DataSource: fromValue returns the Agent singleton for its exact string
 * and wraps any other string in SdkUnknown, which keeps the raw text in value.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class DataSource {
    public abstract val value: kotlin.String

    public object Agent : aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource() {
        override val value = "AGENT"

        override fun toString() = "Agent"
    }

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource() {
        override fun toString() = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource> by lazy {
            listOf(
                Agent
            )
        }

        /**
         * Matching is exact and case-sensitive, so "agent" yields SdkUnknown("agent") rather than
         * Agent.
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource = when (value) {
            "AGENT" -> Agent
            else -> SdkUnknown(value)
        }

        /**
         * The list holds only Agent; SdkUnknown instances never appear in it.
         */
        public fun values(): List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.DataSource> = allValues
    }
}
