// Stand-in for the client runtime (aws.smithy.kotlin.runtime): only the members this library calls,
// written from its callers. Not the published runtime.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpStatusCode

@DslMarker
public annotation class SdkDsl

/**
 * What the service said about an error: its code, its message and the HTTP status it came with.
 */
public class ServiceErrorMetadata {
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var statusCode: HttpStatusCode? = null
}

public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
