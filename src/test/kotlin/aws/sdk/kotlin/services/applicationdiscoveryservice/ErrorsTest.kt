package aws.sdk.kotlin.services.applicationdiscoveryservice

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.*
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.DescribeTagsOperationDeserializer
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.UpdateApplicationOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ErrorsTest : StandInTest() {
    /**
     * Returns the built call together with the same body bytes, because the deserializers take the
     * payload separately from the call.
     */
    private fun answer(status: Int, body: String, headers: Headers = Headers()): Pair<HttpCall, ByteArray> =
        HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(body.encodeToByteArray()))) to body.encodeToByteArray()

    @Test
    fun serviceErrorBecomesItsTypedExceptionWithMetadata() {
        val e = assertFailsWith<InvalidParameterValueException> {
            client.updateApplication(UpdateApplicationRequest { configurationId = "d-application-404"; name = "x" })
        }
        assertEquals("no application d-application-404", e.message)
        with(e.sdkErrorMetadata) {
            assertEquals(listOf<Any?>("InvalidParameterValueException", "no application d-application-404", 400), listOf(errorCode, errorMessage, statusCode?.value))
        }
    }

    @Test
    fun errorsOfTheJoinedStartContinuousExportAndOfNestedPreferences() {
        // The first start succeeds; starting a second export gives ConflictErrorException.
        client.startContinuousExport(StartContinuousExportRequest {})
        assertFailsWith<ConflictErrorException> { client.startContinuousExport(StartContinuousExportRequest {}) }
        val e = assertFailsWith<InvalidParameterValueException> {
            client.startExportTask(StartExportTaskRequest {
                preferences = ExportPreferences.Ec2RecommendationsPreferences(Ec2RecommendationsExportPreferences {
                    // A percentageAdjust of 150 lies outside 0..100, and the check reaches inside
                    // the nested preferences union.
                    ramPerformanceMetricBasis = UsageMetricBasis { name = "p95"; percentageAdjust = 150.0 }
                })
            })
        }
        assertEquals("ramPerformanceMetricBasis.percentageAdjust must lie in 0..100", e.message)
    }

    @Test
    fun unknownCodeFallsBackToTheServiceException() {
        val (call, payload) = answer(400, """{"__type":"ThrottlingException","message":"slow down"}""")
        val e = assertFailsWith<ApplicationDiscoveryException> { UpdateApplicationOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
        // assertFailsWith also accepts subclasses, so the exact class is compared to prove that
        // the fallback branch ran.
        assertEquals(ApplicationDiscoveryException::class, e::class)
        assertEquals("slow down", e.message)
        assertEquals("ThrottlingException", e.sdkErrorMetadata.errorCode)
    }

    @Test
    fun codeFromTheHeaderLosesItsNamespaceAndSuffix() {
        // The code has a namespace before "#" and a suffix after ":". Only the bare name is kept,
        // and "Message" with a capital M is still read as the message.
        val headers = Headers().apply { set("x-amzn-errortype", "aws.discovery#ResourceNotFoundException:http://internal/") }
        val (call, payload) = answer(400, """{"Message":"gone"}""", headers)
        val e = assertFailsWith<ResourceNotFoundException> { DescribeTagsOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
        assertEquals(listOf("ResourceNotFoundException", "gone"), listOf(e.sdkErrorMetadata.errorCode, e.sdkErrorMetadata.errorMessage))
    }

    @Test
    fun errorWithAnEmptyBodyTakesItsCodeFromTheHeader() {
        // Port 0 lets the system choose a free loopback port, which is read back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 makes the JDK server send no body, so the header is the only source of
        // the code.
        server.createContext("/") { it.responseHeaders.add("X-Amzn-ErrorType", "ResourceNotFoundException"); it.sendResponseHeaders(400, -1); it.close() }
        server.start()
        try {
            val e = assertFailsWith<ResourceNotFoundException> { ApplicationDiscoveryClient("http://localhost:${server.address.port}").describeTags(DescribeTagsRequest {}) }
            assertEquals(listOf<Any?>("ResourceNotFoundException", 400), listOf(e.sdkErrorMetadata.errorCode, e.sdkErrorMetadata.statusCode?.value))
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun errorBodyThatIsNotJsonGivesTheParseFailure() {
        val (call, payload) = answer(502, "<html>Bad Gateway</html>")
        val e = assertFailsWith<ApplicationDiscoveryException> { DescribeTagsOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
        assertEquals("Failed to parse response as 'awsJson1_1' error", e.message)
        assertNotNull(e.cause)
        // The parse-failure path attaches metadata without error details, so the status 502
        // survives but the code is null.
        assertEquals(listOf<Any?>(502, null), listOf(e.sdkErrorMetadata.statusCode?.value, e.sdkErrorMetadata.errorCode))
    }
}
