/*
 * Returns configurations as a list of string-to-string maps plus a continuation string, built
 * through the usual invoke block and Builder.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListConfigurationsResponse private constructor(builder: Builder) {
    /**
     * Each map is one entry with string keys and string values, and there is no typed model.
     * Callers read fields by key, and entry["someKey"] gives null when the key is absent.
     */
    public val configurations: List<Map<String, String>>? = builder.configurations
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListConfigurationsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurations: List<Map<String, String>>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListConfigurationsResponse = ListConfigurationsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
