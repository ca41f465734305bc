// Stand-in for the client runtime: see Runtime.kt.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Reads the code and message of a JSON error response. The code comes from the X-Amzn-ErrorType
 * header, else from the body's __type or code; a namespace before '#' and anything after ':' are cut
 * off. A body that is not JSON throws.
 */
public object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body: JsonNode = if (payload == null) mapper.createObjectNode() else mapper.readTree(payload)
        fun text(vararg names: String) = names.firstNotNullOfOrNull { body.get(it)?.takeIf(JsonNode::isTextual)?.asText() }
        val code = headers["X-Amzn-ErrorType"] ?: text("__type", "code")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), text("message", "Message", "errorMessage"))
    }
}
