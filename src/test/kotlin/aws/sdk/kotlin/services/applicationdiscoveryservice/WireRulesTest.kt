/*
 * Checks how the client's JSON serde functions handle awkward input: a null inside a list, unknown
 * keys, explicit nulls, unknown enum values, fractional timestamps, null versus empty request
 * lists and error entries lacking required fields. Most tests call a serde function directly on
 * raw bytes with a fresh ExecutionContext and inspect the built object or the written text. The
 * last test instead pages through the inherited client and expects the hosts web-01, db-01 and
 * build-01, in that order.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.*
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.BatchDeleteAgentsOperationDeserializer
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.deserializeConfigurationTagDocument
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.deserializeDescribeImportTasksOperationBody
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.serializeBatchDeleteImportDataOperationBody
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.serializeListConfigurationsOperationBody
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class WireRulesTest : StandInTest() {
    /**
     * Feeds the bytes straight to the body deserializer with no HTTP call around it, and starts
     * from a new builder each time, so tests share nothing.
     */
    private fun importTasks(json: String) = DescribeImportTasksResponse.Builder().apply { deserializeDescribeImportTasksOperationBody(this, json.encodeToByteArray()) }

    @Test
    fun nullElementInAListedResponseIsRejected() {
        // The null comes after a valid element, so the failure can only come from the null itself.
        assertFailsWith<DeserializationException> { importTasks("""{"tasks":[{"importTaskId":"a"},null]}""") }
    }

    @Test
    fun unknownKeysAndNullValuesArePassedOver() {
        // Unknown keys sit before, inside and after the known ones, one holding nested objects and
        // arrays, and nextToken is an explicit null; all must be skipped without disturbing the
        // fields next to them.
        val response = importTasks("""{"extra":{"a":[1,{"b":[]}]},"nextToken":null,"tasks":[{"more":[[]],"importTaskId":"a","serverImportSuccess":4}],"after":"x"}""")
        assertNull(response.nextToken)
        assertEquals(listOf("a" to 4), response.tasks!!.map { it.importTaskId to it.serverImportSuccess })
    }

    @Test
    fun unknownEnumValueIsKeptAndSentBack() {
        // 1700000000.5 carries half a second, which must arrive as 500,000,000 nanoseconds rather
        // than be dropped.
        val tag = deserializeConfigurationTagDocument(JsonDeserializer("""{"configurationType":"DATABASE","timeOfCreation":1700000000.5}""".encodeToByteArray()))
        // DATABASE is not a known configuration type, so it is kept as SdkUnknown holding its raw
        // text.
        assertEquals(ConfigurationItemType.SdkUnknown("DATABASE"), tag.configurationType)
        assertEquals(500_000_000, tag.timeOfCreation!!.nanosecondsOfSecond)
        // Writing the unknown value back must give the same raw string.
        val body = serializeListConfigurationsOperationBody(ExecutionContext(), ListConfigurationsRequest { configurationType = tag.configurationType })
        assertEquals("""{"configurationType":"DATABASE"}""", body.decodeToString())
    }

    @Test
    fun nullRequestListIsLeftOutWhileAnEmptyOneIsWritten() {
        // The two calls differ only in passing null or an empty list: the first must leave the key
        // out, the second write an empty array.
        val body = { ids: List<String>? -> serializeBatchDeleteImportDataOperationBody(ExecutionContext(), BatchDeleteImportDataRequest { importTaskIds = ids }).decodeToString() }
        assertEquals("{}", body(null))
        assertEquals("""{"importTaskIds":[]}""", body(emptyList()))
    }

    @Test
    fun correctErrorsFillsMissingRequiredFields() {
        val payload = """{"errors":[{"agentId":"agent-1"}]}""".encodeToByteArray()
        // The same bytes go in both as the response body and as the payload argument.
        val call = HttpCall(HttpResponse(HttpStatusCode(200), Headers(), HttpBody.fromBytes(payload)))
        val error = BatchDeleteAgentsOperationDeserializer().deserialize(ExecutionContext(), call, payload).errors!!.single()
        // The error entry carries neither errorCode nor errorMessage, so both are filled in: the
        // code becomes SdkUnknown("no value provided") and the message "".
        assertEquals(DeleteAgentErrorCode.SdkUnknown("no value provided"), error.errorCode)
        assertEquals("", error.errorMessage)
    }

    @Test
    fun pagingFollowsMaxResultsAndNextToken() {
        // With maxResults = 2 and the first page's token passed to the second call, the three
        // servers come back as pages of two and one.
        val request = { token: String? -> ListConfigurationsRequest { configurationType = ConfigurationItemType.Server; maxResults = 2; nextToken = token } }
        val first = client.listConfigurations(request(null))
        val second = client.listConfigurations(request(first.nextToken))
        assertEquals(listOf("web-01", "db-01"), first.configurations!!.map { it["server.hostName"] })
        assertEquals(listOf("build-01"), second.configurations!!.map { it["server.hostName"] })
        // A null token on the last page is what ends paging.
        assertNull(second.nextToken)
    }
}
