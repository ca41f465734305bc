// Stand-in for the client runtime: see Runtime.kt.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.util.TreeMap

/**
 * This stub has only GET and POST, whereas smithy-kotlin's HttpMethod also has PUT, DELETE, PATCH,
 * HEAD and OPTIONS.
 */
public enum class HttpMethod { GET, POST }

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public fun entries(): Set<Map.Entry<String, String>> = values.entries
}

public sealed class HttpBody {
    public abstract fun readAll(): ByteArray?

    public object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    public class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public data class HttpCall(val response: HttpResponse)
