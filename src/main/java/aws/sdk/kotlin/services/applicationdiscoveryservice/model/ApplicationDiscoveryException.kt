package aws.sdk.kotlin.services.applicationdiscoveryservice.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every error the service returns. A code that no modeled exception matches arrives as this
 * class itself.
 */
public open class ApplicationDiscoveryException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
