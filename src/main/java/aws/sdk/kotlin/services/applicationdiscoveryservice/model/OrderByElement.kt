/*
 * Names a field to sort on and an OrderString direction. Both start null in the Builder, so an
 * element built from an empty block carries neither.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.SdkDsl

public class OrderByElement private constructor(builder: Builder) {
    public val fieldName: String? = builder.fieldName
    public val sortOrder: OrderString? = builder.sortOrder

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): OrderByElement = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var fieldName: String? = null
        /**
         * OrderString.fromValue turns "ASC" or "DESC" into the named cases and any other text into
         * SdkUnknown.
         */
        public var sortOrder: OrderString? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OrderByElement = OrderByElement(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
