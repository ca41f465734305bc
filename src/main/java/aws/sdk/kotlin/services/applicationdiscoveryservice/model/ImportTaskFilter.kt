/*
 * Pairs an ImportTaskFilterName with a list of value strings. The Builder starts both as null, and
 * build copies whatever the invoke block assigned.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ImportTaskFilter private constructor(builder: Builder) {
    public val name: ImportTaskFilterName? = builder.name
    /**
     * A list of plain strings; nothing here checks that they fit the chosen name.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImportTaskFilter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: ImportTaskFilterName? = null
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ImportTaskFilter = ImportTaskFilter(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
