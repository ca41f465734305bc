/*
 * Maps the deletion configuration type string to objects. Only SERVER is known, and any other
 * string is kept in an SdkUnknown.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class DeletionConfigurationItemType {
    public abstract val value: String

    public data object Server : DeletionConfigurationItemType() {
        override val value: String = "SERVER"
    }

    public data class SdkUnknown(override val value: String) : DeletionConfigurationItemType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<DeletionConfigurationItemType> by lazy {
            listOf(
                Server
            )
        }

        /**
         * "SERVER" gives Server, while "PROCESS", which ConfigurationItemType knows, gives
         * SdkUnknown("PROCESS") here.
         */
        public fun fromValue(value: String): DeletionConfigurationItemType = when (value) {
            "SERVER" -> Server
            else -> SdkUnknown(value)
        }

        public fun values(): List<DeletionConfigurationItemType> = allValues
    }
}
