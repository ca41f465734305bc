// Stand-in for the discovery service, which cannot be had here: a small in-memory server that answers
// the client's operations over JSON 1.1, from a seeded inventory and what earlier requests changed.
@file:JvmName("DiscoveryStandInMain")

package standin.discovery

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

private val json = ObjectMapper()

/**
 * An error answered with status 400 and the body {"__type": code, "message": message}.
 */
private class Fault(val code: String, message: String) : Exception(message)

/**
 * Listens on [port] of this machine's loopback address (0 picks a free one) once started. Requests are handled one at a
 * time, so the state needs no locking.
 */
public class DiscoveryStandIn(private val port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private var lastId = 0
    private val servers = linkedMapOf<String, MutableMap<String, String>>()
    private val applications = linkedMapOf<String, MutableMap<String, String>>()
    private val connections = mutableListOf<ObjectNode>()
    private val agents = linkedMapOf<String, Agent>()
    private val agentlessCollectors = listOf("HEALTHY", "HEALTHY", "UNHEALTHY", "DENY_LISTED")
    private val meCollectors = listOf("HEALTHY", "SHUTDOWN", "UNKNOWN")
    private val tags = mutableListOf<ObjectNode>()
    private val exports = mutableListOf<ObjectNode>()
    private val continuousExports = mutableListOf<ObjectNode>()
    private val importTasks = mutableListOf<ObjectNode>()

    private class Agent(val health: String, var collecting: Boolean)

    init {
        for ((host, os) in listOf("web-01" to "Linux", "db-01" to "Linux", "build-01" to "Windows")) {
            val id = newId("d-server")
            servers[id] = mutableMapOf("server.configurationId" to id, "server.hostName" to host, "server.osName" to os)
        }
        val (web, db, build) = servers.keys.toList()
        connections += connection(web, db, 5432, 120)
        connections += connection(build, web, 22, 7)
        agents["agent-1"] = Agent("HEALTHY", true)
        agents["agent-2"] = Agent("HEALTHY", false)
        agents["agent-3"] = Agent("UNHEALTHY", false)
        agents["agent-4"] = Agent("SHUTDOWN", false)
        agents["agent-5"] = Agent("BLACKLISTED", false)
        importTasks += importTask("import-1", "servers-march", "IMPORT_COMPLETE", 3)
        importTasks += importTask("import-2", "apps-april", "IMPORT_FAILED", 0)
    }

    public fun start(): Int {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        return server.address.port
    }

    public fun stop() {
        server.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val (status, body) = try {
            val request = json.readTree(exchange.requestBody.readBytes())
            200 to handle(exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty().substringAfter('.'), request)
        } catch (fault: Fault) {
            400 to json.createObjectNode().put("__type", fault.code).put("message", fault.message)
        }
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(operation: String, request: JsonNode): JsonNode = when (operation) {
        "CreateApplication" -> {
            val name = request.text("name") ?: throw Fault("InvalidParameterException", "name is required")
            val id = newId("d-application")
            applications[id] = mutableMapOf("application.configurationId" to id, "application.name" to name)
            request.text("description")?.let { applications.getValue(id)["application.description"] = it }
            request.text("wave")?.let { applications.getValue(id)["application.wave"] = it }
            node().put("configurationId", id)
        }
        "UpdateApplication" -> {
            val application = applications[request.text("configurationId")]
                ?: throw Fault("InvalidParameterValueException", "no application ${request.text("configurationId")}")
            for (field in listOf("name", "description", "wave")) request.text(field)?.let { application["application.$field"] = it }
            node()
        }
        "ListConfigurations" -> listConfigurations(request)
        "CreateTags" -> {
            val ids = request.strings("configurationIds")
            ids.firstOrNull { it !in servers && it !in applications }?.let { throw Fault("ResourceNotFoundException", "no configuration $it") }
            for (id in ids) for (tag in request.path("tags")) {
                tags.removeIf { it.text("configurationId") == id && it.text("key") == tag.text("key") }
                tags += node().put("configurationType", if (id in servers) "SERVER" else "APPLICATION").put("configurationId", id)
                    .put("key", tag.text("key")).put("value", tag.text("value")).put("timeOfCreation", now())
            }
            node()
        }
        "DescribeTags" -> {
            val fields = mapOf("tagKey" to "key", "tagValue" to "value", "configurationId" to "configurationId")
            page(filtered(tags, request, fields), request, "tags")
        }
        "StartBatchDeleteConfigurationTask" -> {
            if (request.text("configurationType") != "SERVER") throw Fault("InvalidParameterValueException", "only SERVER can be deleted")
            // Servers, their connections and their tags are removed at once inside this request,
            // whereas the service runs the deletion as a task whose progress is read with
            // DescribeBatchDeleteConfigurationTask; the taskId returned here is not recorded
            // anywhere.
            for (id in request.strings("configurationIds")) {
                servers.remove(id)
                connections.removeIf { it.text("sourceServerId") == id || it.text("destinationServerId") == id }
                tags.removeIf { it.text("configurationId") == id }
            }
            node().put("taskId", newId("task"))
        }
        "ListServerNeighbors" -> {
            val id = request.text("configurationId")
            if (id !in servers) throw Fault("InvalidParameterValueException", "no server $id")
            val neighbors = connections.filter { it.text("sourceServerId") == id || it.text("destinationServerId") == id }
            (page(neighbors, request, "neighbors") as ObjectNode).put("knownDependencyCount", neighbors.size)
        }
        "StartDataCollectionByAgentIds" -> node().set("agentsConfigurationStatus", array(request.strings("agentIds").map { id ->
            val agent = agents[id]
            agent?.collecting = true
            node().put("agentId", id).put("operationSucceeded", agent != null)
                .put("description", if (agent != null) "collection started" else "no agent $id")
        }))
        "BatchDeleteAgents" -> node().set("errors", array(request.path("deleteAgents").mapNotNull { delete ->
            val id = delete.text("agentId")
            val agent = agents[id]
            val (code, message) = when {
                agent == null -> "NOT_FOUND" to "no agent $id"
                agent.collecting && !delete.path("force").asBoolean() -> "AGENT_IN_USE" to "agent $id is collecting"
                else -> return@mapNotNull null.also { agents.remove(id) }
            }
            node().put("agentId", id).put("errorCode", code).put("errorMessage", message)
        }))
        "GetDiscoverySummary" -> node().apply {
            val health = agents.values.groupingBy { it.health }.eachCount()
            putObject("agentSummary").put("activeAgents", agents.values.count { it.collecting })
                .put("healthyAgents", health["HEALTHY"] ?: 0).put("unhealthyAgents", health["UNHEALTHY"] ?: 0)
                .put("blackListedAgents", health["BLACKLISTED"] ?: 0).put("shutdownAgents", health["SHUTDOWN"] ?: 0)
                .put("unknownAgents", health["UNKNOWN"] ?: 0).put("totalAgents", agents.size)
            set<JsonNode>("agentlessCollectorSummary", collectorSummary(agentlessCollectors, "AgentlessCollectors"))
            set<JsonNode>("meCollectorSummary", collectorSummary(meCollectors, "MeCollectors"))
        }
        "StartExportTask" -> {
            val preferences = request.path("preferences").path("ec2RecommendationsPreferences")
            for (basis in listOf("cpuPerformanceMetricBasis", "ramPerformanceMetricBasis")) {
                val adjust = preferences.path(basis).path("percentageAdjust")
                if (!adjust.isMissingNode && adjust.asDouble() !in 0.0..100.0) throw Fault("InvalidParameterValueException", "$basis.percentageAdjust must lie in 0..100")
            }
            val id = newId("export")
            // Each export is stored as SUCCEEDED the moment it starts, with a message counting the
            // current servers, while the service reports IN_PROGRESS until the export is ready.
            exports += node().put("exportId", id).put("exportStatus", "SUCCEEDED").put("statusMessage", "${servers.size} servers exported")
                .put("configurationsDownloadUrl", "http://localhost:${server.address.port}/exports/$id.zip").put("exportRequestTime", now())
            node().put("exportId", id)
        }
        "DescribeExportTasks", "DescribeExportConfigurations" -> page(byIds(exports, request), request, "exportsInfo")
        "StartContinuousExport" -> {
            continuousExports.firstOrNull { it.text("status") == "ACTIVE" }?.let { throw Fault("ConflictErrorException", "export ${it.text("exportId")} is active") }
            // A new continuous export is ACTIVE at once here; the service first reports
            // START_IN_PROGRESS.
            val export = node().put("exportId", newId("continuous-export")).put("status", "ACTIVE").put("statusDetail", "streaming agent data")
                .put("s3Bucket", "discovery-exports").put("startTime", now()).put("dataSource", "AGENT")
            export.putObject("schemaStorageConfig").put("database", "discovery")
            continuousExports += export
            export.deepCopy().apply { remove(listOf("status", "statusDetail")) }
        }
        "DescribeContinuousExports" -> page(byIds(continuousExports, request), request, "descriptions")
        "DescribeImportTasks" -> {
            val fields = mapOf("IMPORT_TASK_ID" to "importTaskId", "STATUS" to "status", "NAME" to "name")
            page(filtered(importTasks, request, fields), request, "tasks")
        }
        "BatchDeleteImportData" -> node().set("errors", array(request.strings("importTaskIds").mapNotNull { id ->
            if (importTasks.removeIf { it.text("importTaskId") == id }) null
            else node().put("importTaskId", id).put("errorCode", "NOT_FOUND").put("errorDescription", "no import task $id")
        }))
        else -> throw Fault("InvalidParameterException", "unknown operation '$operation'")
    }

    private fun listConfigurations(request: JsonNode): JsonNode {
        val items = when (request.text("configurationType")) {
            null -> throw Fault("InvalidParameterException", "configurationType is required")
            "SERVER" -> servers.values
            "APPLICATION" -> applications.values
            else -> emptyList()
        }
        var selected = items.filter { item ->
            request.path("filters").all { filter ->
                val actual = item[filter.text("name")].orEmpty()
                val values = filter.strings("values")
                when (filter.text("condition")) {
                    "EQUALS" -> actual in values
                    "NOT_EQUALS" -> actual !in values
                    "CONTAINS" -> values.any { actual.contains(it) }
                    "NOT_CONTAINS" -> values.none { actual.contains(it) }
                    else -> throw Fault("InvalidParameterValueException", "unknown condition ${filter.text("condition")}")
                }
            }
        }
        for (order in request.path("orderBy").reversed()) {
            val comparator = compareBy<Map<String, String>> { it[order.text("fieldName")].orEmpty() }
            selected = selected.sortedWith(if (order.text("sortOrder") == "DESC") comparator.reversed() else comparator)
        }
        return page(selected.map { json.valueToTree(it) }, request, "configurations")
    }

    /**
     * One page of [items]: nextToken is the index of the first item left, and maxResults the page's size.
     */
    private fun page(items: List<JsonNode>, request: JsonNode, key: String): JsonNode {
        // Tokens are the decimal index of the next item, so a caller can build one, and a token
        // that is not a number restarts at 0; the service's tokens are opaque. For example, 3
        // servers with maxResults 2 give from 0, to 2 and nextToken "2", then from 2, to 3 and no
        // token.
        val from = request.text("nextToken")?.toIntOrNull() ?: 0
        val to = minOf(items.size, from + (request.path("maxResults").asInt(0).takeIf { it > 0 } ?: items.size))
        val result = node().set<ObjectNode>(key, array(items.subList(minOf(from, to), to)))
        return if (to < items.size) result.put("nextToken", to.toString()) else result
    }

    /**
     * The items that match every filter of the request; [fields] maps a filter's name to the item's field.
     */
    private fun filtered(items: List<ObjectNode>, request: JsonNode, fields: Map<String, String>): List<ObjectNode> {
        val filters = request.path("filters").map { filter ->
            val field = fields[filter.text("name")] ?: throw Fault("InvalidParameterValueException", "unknown filter ${filter.text("name")}")
            field to filter.strings("values")
        }
        return items.filter { item -> filters.all { (field, values) -> item.text(field) in values } }
    }

    private fun byIds(items: List<ObjectNode>, request: JsonNode): List<ObjectNode> {
        val ids = request.strings("exportIds")
        return if (ids.isEmpty()) items else items.filter { it.text("exportId") in ids }
    }

    private fun collectorSummary(healths: List<String>, suffix: String): ObjectNode = node().apply {
        put("active$suffix", healths.count { it == "HEALTHY" || it == "UNHEALTHY" })
        for ((health, name) in listOf("HEALTHY" to "healthy", "UNHEALTHY" to "unhealthy", "DENY_LISTED" to "denyListed", "SHUTDOWN" to "shutdown", "UNKNOWN" to "unknown")) {
            put("$name$suffix", healths.count { it == health })
        }
        put("total$suffix", healths.size)
    }

    private fun connection(source: String, destination: String, port: Int, count: Long): ObjectNode = node()
        .put("sourceServerId", source).put("destinationServerId", destination).put("destinationPort", port)
        .put("transportProtocol", "TCP").put("connectionsCount", count)

    private fun importTask(id: String, name: String, status: String, servers: Int): ObjectNode = node()
        .put("importTaskId", id).put("name", name).put("status", status).put("fileClassification", "IMPORT_TEMPLATE")
        .put("importUrl", "s3://imports/$name.csv").put("importRequestTime", now()).put("serverImportSuccess", servers)

    private fun newId(prefix: String): String = "$prefix-${++lastId}"

    private fun now(): Double = System.currentTimeMillis() / 1000.0

    private fun node(): ObjectNode = json.createObjectNode()

    private fun array(items: List<JsonNode>) = json.createArrayNode().addAll(items)

    private fun JsonNode.text(field: String): String? = get(field)?.takeIf { it.isTextual }?.asText()

    private fun JsonNode.strings(field: String): List<String> = path(field).map { it.asText() }
}

public fun main(args: Array<String>) {
    val port = DiscoveryStandIn(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Discovery service stand-in listening on http://localhost:$port")
}
