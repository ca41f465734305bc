/*
 * Models the error codes returned when deleting an agent. fromValue maps each of three known raw
 * strings to its singleton and wraps any other string in SdkUnknown, and value returns the raw
 * string in both cases.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

public sealed class DeleteAgentErrorCode {
    /** Get the raw value as returned by the service. */
    public abstract val value: kotlin.String

    public object AgentInUse : aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode() {
        override val value = "AGENT_IN_USE"

        override fun toString() = "AgentInUse"
    }

    public object InternalServerError : aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode() {
        override val value = "INTERNAL_SERVER_ERROR"

        override fun toString() = "InternalServerError"
    }

    public object NotFound : aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode() {
        override val value = "NOT_FOUND"

        override fun toString() = "NotFound"
    }

    /**
     * Because this is a data class, two SdkUnknown instances with the same raw string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode() {
        override fun toString() = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * by lazy builds the list once, on the first call to values().
         */
        private val allValues: List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode> by lazy {
            listOf(
                AgentInUse,
                InternalServerError,
                NotFound
            )
        }

        /**
         * Each branch returns the object whose value equals the matched string, so
         * fromValue(x).value equals x for every input; for example "NOT_FOUND" gives NotFound,
         * while "not_found" gives SdkUnknown("not_found").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode = when (value) {
            "AGENT_IN_USE" -> AgentInUse
            "INTERNAL_SERVER_ERROR" -> InternalServerError
            "NOT_FOUND" -> NotFound
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.applicationdiscoveryservice.model.DeleteAgentErrorCode> = allValues
    }
}
