// Stand-in for the client runtime: see Runtime.kt.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public data class ErrorDetails(val code: String?, val message: String?)

/**
 * The same response, its body replaced by bytes that were already read.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))

public fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    sdkErrorMetadata.statusCode = response.status
    sdkErrorMetadata.errorCode = errorDetails?.code
    sdkErrorMetadata.errorMessage = errorDetails?.message
}
