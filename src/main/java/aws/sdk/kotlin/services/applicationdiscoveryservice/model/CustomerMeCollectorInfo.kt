package aws.sdk.kotlin.services.applicationdiscoveryservice.model

/**
 * Inventory data for installed collectors.
 */
public class CustomerMeCollectorInfo private constructor(builder: Builder) {
    /**
     * The number of active collectors.
     */
    public val activeMeCollectors: Int = builder.activeMeCollectors

    /**
     * The number of collectors that are currently on the deny list.
     */
    public val denyListedMeCollectors: Int = builder.denyListedMeCollectors

    /**
     * The number of collectors that are in a healthy state.
     */
    public val healthyMeCollectors: Int = builder.healthyMeCollectors

    /**
     * The number of collectors that are in a shutdown state.
     */
    public val shutdownMeCollectors: Int = builder.shutdownMeCollectors

    /**
     * The total number of installed collectors.
     */
    public val totalMeCollectors: Int = builder.totalMeCollectors

    /**
     * The number of collectors that are in an unhealthy state.
     */
    public val unhealthyMeCollectors: Int = builder.unhealthyMeCollectors

    /**
     * The number of collectors in an unknown state.
     */
    public val unknownMeCollectors: Int = builder.unknownMeCollectors

    /**
     * Builds an instance by running the block on a fresh Builder. Any count the block leaves unset
     * stays 0.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo {
            val builder = Builder().apply(block)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("CustomerMeCollectorInfo(")
        append("activeMeCollectors=$activeMeCollectors,")
        append("denyListedMeCollectors=$denyListedMeCollectors,")
        append("healthyMeCollectors=$healthyMeCollectors,")
        append("shutdownMeCollectors=$shutdownMeCollectors,")
        append("totalMeCollectors=$totalMeCollectors,")
        append("unhealthyMeCollectors=$unhealthyMeCollectors,")
        append("unknownMeCollectors=$unknownMeCollectors")
        append(")")
    }

    /**
     * Must cover the same seven fields as equals, or equal instances could hash differently.
     * Overflow wraps silently: activeMeCollectors=3 with all others 0 gives 3*31^6 =
     * 2,662,511,043, which wraps to a negative Int.
     */
    override fun hashCode(): Int {
        var result = activeMeCollectors
        result = 31 * result + (denyListedMeCollectors)
        result = 31 * result + (healthyMeCollectors)
        result = 31 * result + (shutdownMeCollectors)
        result = 31 * result + (totalMeCollectors)
        result = 31 * result + (unhealthyMeCollectors)
        result = 31 * result + (unknownMeCollectors)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an instance of this type.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo

        if (activeMeCollectors != other.activeMeCollectors) return false
        if (denyListedMeCollectors != other.denyListedMeCollectors) return false
        if (healthyMeCollectors != other.healthyMeCollectors) return false
        if (shutdownMeCollectors != other.shutdownMeCollectors) return false
        if (totalMeCollectors != other.totalMeCollectors) return false
        if (unhealthyMeCollectors != other.unhealthyMeCollectors) return false
        if (unknownMeCollectors != other.unknownMeCollectors) return false

        return true
    }

    /**
     * Starts from every current field, then applies the block's overrides. The receiver is left
     * unchanged because its fields are vals.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo {
        val builder = Builder(this).apply(block)
        return builder.build()
    }

    /**
     * Every count defaults to 0, so an unset count cannot be told apart from an explicit 0.
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The number of active collectors.
         */
        public var activeMeCollectors: Int = 0

        /**
         * The number of collectors that are currently on the deny list.
         */
        public var denyListedMeCollectors: Int = 0

        /**
         * The number of collectors that are in a healthy state.
         */
        public var healthyMeCollectors: Int = 0

        /**
         * The number of collectors that are in a shutdown state.
         */
        public var shutdownMeCollectors: Int = 0

        /**
         * The total number of installed collectors.
         */
        public var totalMeCollectors: Int = 0

        /**
         * The number of collectors that are in an unhealthy state.
         */
        public var unhealthyMeCollectors: Int = 0

        /**
         * The number of collectors in an unknown state.
         */
        public var unknownMeCollectors: Int = 0

        @PublishedApi
        internal constructor()

        /**
         * Must copy every field. Any field missed here would silently reset to 0 in copy().
         */
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo) : this() {
            this.activeMeCollectors = x.activeMeCollectors
            this.denyListedMeCollectors = x.denyListedMeCollectors
            this.healthyMeCollectors = x.healthyMeCollectors
            this.shutdownMeCollectors = x.shutdownMeCollectors
            this.totalMeCollectors = x.totalMeCollectors
            this.unhealthyMeCollectors = x.unhealthyMeCollectors
            this.unknownMeCollectors = x.unknownMeCollectors
        }

        /**
         * Runs no checks. Nothing requires the per-state counts to add up to totalMeCollectors, or
         * to be non-negative.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo =
            CustomerMeCollectorInfo(this)

        /**
         * Returns the builder unchanged, because every field already has a non-null default.
         */
        internal fun correctErrors(): aws.sdk.kotlin.services.applicationdiscoveryservice.model.CustomerMeCollectorInfo.Builder {
            return this
        }
    }
}
