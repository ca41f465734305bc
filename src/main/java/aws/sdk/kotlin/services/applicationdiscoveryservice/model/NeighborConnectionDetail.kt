/*
 * Records one connection between two server ids, with an optional destination port, a protocol
 * string and a connection count. Every field except connectionsCount is nullable; that one is a
 * Long that defaults to 0.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NeighborConnectionDetail private constructor(builder: Builder) {
    public val sourceServerId: String? = builder.sourceServerId
    public val destinationServerId: String? = builder.destinationServerId
    /**
     * A nullable Int, so a connection with no port given keeps null rather than 0.
     */
    public val destinationPort: Int? = builder.destinationPort
    public val transportProtocol: String? = builder.transportProtocol
    public val connectionsCount: Long = builder.connectionsCount

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NeighborConnectionDetail = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sourceServerId: String? = null
        public var destinationServerId: String? = null
        public var destinationPort: Int? = null
        public var transportProtocol: String? = null
        /**
         * Used for an unset count; for example, NeighborConnectionDetail { sourceServerId = "a" }
         * has connectionsCount == 0L.
         */
        public var connectionsCount: Long = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NeighborConnectionDetail = NeighborConnectionDetail(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
