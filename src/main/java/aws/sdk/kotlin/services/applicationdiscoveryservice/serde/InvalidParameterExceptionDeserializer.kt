package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.InvalidParameterException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvalidParameterExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParameterException> {
    /**
     * Builds the exception from the error body. A null payload still yields an exception, just
     * without fields from the body.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParameterException {
        val response = call.response
        val builder = InvalidParameterException.Builder()
        if (payload != null) {
            deserializeInvalidParameterExceptionError(builder, payload)
        }
        // Called whether or not a body was read, and before build().
        builder.correctErrors()
        return builder.build()
    }
}
