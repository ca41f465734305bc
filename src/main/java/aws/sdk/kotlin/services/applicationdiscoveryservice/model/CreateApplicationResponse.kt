/*
 * Output of createApplication, carrying only a nullable configurationId.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateApplicationResponse private constructor(builder: Builder) {
    /**
     * Stays null unless it was set on the builder. The example asserts it with !! and then uses
     * this id for its tag and filter calls.
     */
    public val configurationId: String? = builder.configurationId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApplicationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApplicationResponse = CreateApplicationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
