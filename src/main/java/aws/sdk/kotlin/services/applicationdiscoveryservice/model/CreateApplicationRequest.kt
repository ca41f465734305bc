/*
 * Input to createApplication: name, description and wave, each a nullable String that is null
 * unless the DSL block sets it.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateApplicationRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val description: String? = builder.description
    /**
     * A String, not a number; the example sets it to "1".
     */
    public val wave: String? = builder.wave

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateApplicationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var description: String? = null
        public var wave: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApplicationRequest = CreateApplicationRequest(this)

        /**
         * Returns the same builder unchanged; nothing is corrected.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
