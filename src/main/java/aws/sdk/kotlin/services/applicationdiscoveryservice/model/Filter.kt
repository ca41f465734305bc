/*
 * Expresses one filter as a name, a list of value strings and a condition string. None of these is
 * checked here, so an invoke block that sets nothing yields a Filter with all three null.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Filter private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val values: List<String>? = builder.values
    /**
     * A plain String rather than an enum type, so any text is accepted as given.
     */
    public val condition: String? = builder.condition

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Filter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var values: List<String>? = null
        public var condition: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Filter = Filter(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
