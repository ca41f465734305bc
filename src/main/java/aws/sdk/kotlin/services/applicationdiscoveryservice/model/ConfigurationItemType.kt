/*
 * Maps the strings SERVER, PROCESS, CONNECTION and APPLICATION to singleton objects and keeps any
 * other string in an SdkUnknown. value returns the wire string, so fromValue(x).value equals x for
 * any x.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class ConfigurationItemType {
    public abstract val value: String

    public data object Server : ConfigurationItemType() {
        override val value: String = "SERVER"
    }

    public data object Process : ConfigurationItemType() {
        override val value: String = "PROCESS"
    }

    public data object Connection : ConfigurationItemType() {
        override val value: String = "CONNECTION"
    }

    public data object Application : ConfigurationItemType() {
        override val value: String = "APPLICATION"
    }

    /**
     * A data class, so two SdkUnknown values holding the same string compare equal.
     */
    public data class SdkUnknown(override val value: String) : ConfigurationItemType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<ConfigurationItemType> by lazy {
            listOf(
                Server,
                Process,
                Connection,
                Application
            )
        }

        /**
         * Case-sensitive: "APPLICATION" gives Application, the object the example lists by, while
         * "Application" gives SdkUnknown("Application").
         */
        public fun fromValue(value: String): ConfigurationItemType = when (value) {
            "SERVER" -> Server
            "PROCESS" -> Process
            "CONNECTION" -> Connection
            "APPLICATION" -> Application
            else -> SdkUnknown(value)
        }

        public fun values(): List<ConfigurationItemType> = allValues
    }
}
