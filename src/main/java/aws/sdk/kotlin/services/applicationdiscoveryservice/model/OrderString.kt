/*
 * Models the two sort directions as singletons with the strings "ASC" and "DESC", plus SdkUnknown
 * for any other text. fromValue and value convert between a string and a case.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class OrderString {
    public abstract val value: String

    public data object Asc : OrderString() {
        override val value: String = "ASC"
    }

    public data object Desc : OrderString() {
        override val value: String = "DESC"
    }

    public data class SdkUnknown(override val value: String) : OrderString() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        private val allValues: List<OrderString> by lazy {
            listOf(
                Asc,
                Desc
            )
        }

        /**
         * Case-sensitive: fromValue("asc") returns SdkUnknown("asc"), not Asc.
         */
        public fun fromValue(value: String): OrderString = when (value) {
            "ASC" -> Asc
            "DESC" -> Desc
            else -> SdkUnknown(value)
        }

        /**
         * Returns [Asc, Desc], created lazily once and then reused.
         */
        public fun values(): List<OrderString> = allValues
    }
}
