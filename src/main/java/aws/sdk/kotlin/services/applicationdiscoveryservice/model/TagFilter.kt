/*
 * Holds a filter made of an optional name and an optional list of values. Neither is checked at
 * build time, unlike Tag's required fields.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagFilter private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TagFilter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagFilter = TagFilter(this)

        /**
         * Returns the builder unchanged, so a null name or null values carry over into the built
         * filter.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
