package aws.sdk.kotlin.services.applicationdiscoveryservice.serde

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ConflictErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictErrorExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictErrorException {
        val response = call.response
        val builder = ConflictErrorException.Builder()

        // A null payload leaves the builder unset, but an exception is still built and returned.
        if (payload != null) {
            deserializeConflictErrorExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
