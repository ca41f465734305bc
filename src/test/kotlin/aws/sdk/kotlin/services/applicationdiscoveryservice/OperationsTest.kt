package aws.sdk.kotlin.services.applicationdiscoveryservice

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class OperationsTest : StandInTest() {
    /**
     * Each configuration is a map from an attribute name, such as "application.name", to its
     * value.
     */
    private fun applications() = client.listConfigurations(ListConfigurationsRequest { configurationType = ConfigurationItemType.Application }).configurations!!

    /**
     * Starts an export with EC2 recommendation preferences enabled and returns its id; several
     * tests use it to create exports.
     */
    private fun startExport(): String = client.startExportTask(StartExportTaskRequest {
        preferences = ExportPreferences.Ec2RecommendationsPreferences(Ec2RecommendationsExportPreferences { enabled = true })
    }).exportId!!

    @Test
    fun batchDeleteAgents() {
        val response = client.batchDeleteAgents(BatchDeleteAgentsRequest {
            // agent-2 is deleted without error, so only the two failures are reported, in request
            // order: agent-1 is in use and agent-9 does not exist.
            deleteAgents = listOf("agent-2", "agent-1", "agent-9").map { DeleteAgent { agentId = it } }
        })
        assertEquals(listOf("agent-1" to DeleteAgentErrorCode.AgentInUse, "agent-9" to DeleteAgentErrorCode.NotFound), response.errors!!.map { it.agentId to it.errorCode })
    }

    @Test
    fun batchDeleteImportData() {
        val response = client.batchDeleteImportData(BatchDeleteImportDataRequest { importTaskIds = listOf("import-1", "import-9") })
        // import-1 is deleted cleanly and import-9 is reported missing, which leaves import-2 as
        // the only task.
        assertEquals(listOf("import-9" to BatchDeleteImportDataErrorCode.NotFound), response.errors!!.map { it.importTaskId to it.errorCode })
        assertEquals(listOf("import-2"), client.describeImportTasks(DescribeImportTasksRequest {}).tasks!!.map { it.importTaskId })
    }

    @Test
    fun createApplication() {
        val id = client.createApplication(CreateApplicationRequest { name = "shop"; description = "web shop"; wave = "2" }).configurationId
        val expected = mapOf("application.configurationId" to id, "application.name" to "shop", "application.description" to "web shop", "application.wave" to "2")
        // A single item shows there were no applications before; the map holds the generated id
        // plus the three given fields.
        assertEquals(listOf(expected), applications())
    }

    @Test
    fun createTags() {
        val id = serverId("db-01")
        client.createTags(CreateTagsRequest { configurationIds = listOf(id); tags = listOf(Tag { key = "env"; value = "prod" }) })
        // single() also proves that no tags existed before this call.
        val tag = client.describeTags(DescribeTagsRequest {}).tags!!.single()
        assertEquals(listOf(id, "env", "prod"), listOf(tag.configurationId, tag.key, tag.value))
        assertEquals(ConfigurationItemType.Server, tag.configurationType)
        assertNotNull(tag.timeOfCreation)
    }

    @Test
    fun describeContinuousExports() {
        val id = client.startContinuousExport(StartContinuousExportRequest {}).exportId
        val description = client.describeContinuousExports(DescribeContinuousExportsRequest { exportIds = listOf(id!!) }).descriptions!!.single()
        assertEquals(listOf(id, "discovery-exports"), listOf(description.exportId, description.s3Bucket))
        assertEquals(ContinuousExportStatus.Active, description.status)
        assertEquals(mapOf("database" to "discovery"), description.schemaStorageConfig)
    }

    @Test
    fun describeExportConfigurations() {
        val id = startExport()
        // The export task just started appears in the configurations view, already Succeeded.
        val info = client.describeExportConfigurations(DescribeExportConfigurationsRequest {}).exportsInfo!!.single()
        assertEquals(id, info.exportId)
        assertEquals(ExportStatus.Succeeded, info.exportStatus)
    }

    @Test
    fun describeExportTasks() {
        startExport()
        val id = startExport()
        // Two exports exist, so the id filter has to narrow the list to one. The message counts
        // the three starting servers, and the download URL ends with the export id.
        val info = client.describeExportTasks(DescribeExportTasksRequest { exportIds = listOf(id) }).exportsInfo!!.single()
        assertEquals(listOf(id, "3 servers exported"), listOf(info.exportId, info.statusMessage))
        assertTrue(info.configurationsDownloadUrl!!.endsWith("/exports/$id.zip"))
    }

    @Test
    fun describeImportTasks() {
        val task = client.describeImportTasks(DescribeImportTasksRequest {
            // Filtering on status IMPORT_FAILED leaves only import-2, classified as an import
            // template.
            filters = listOf(ImportTaskFilter { name = ImportTaskFilterName.Status; values = listOf("IMPORT_FAILED") })
        }).tasks!!.single()
        assertEquals(listOf("import-2", "apps-april"), listOf(task.importTaskId, task.name))
        assertEquals(ImportStatus.ImportFailed, task.status)
        assertEquals(FileClassification.ImportTemplate, task.fileClassification)
    }

    @Test
    fun describeTags() {
        client.createTags(CreateTagsRequest {
            configurationIds = listOf(serverId("web-01"), serverId("db-01"))
            // Two tags on two servers give four tags; filtering on key "owner" returns two, both
            // with value "ops".
            tags = listOf(Tag { key = "env"; value = "prod" }, Tag { key = "owner"; value = "ops" })
        })
        val tags = client.describeTags(DescribeTagsRequest { filters = listOf(TagFilter { name = "tagKey"; values = listOf("owner") }) }).tags!!
        assertEquals(listOf("ops", "ops"), tags.map { it.value })
    }

    @Test
    fun getDiscoverySummary() {
        val summary = client.getDiscoverySummary(GetDiscoverySummaryRequest {})
        val agents = summary.agentSummary!!
        // Comparing one list per summary shows every count when one of them differs.
        assertEquals(listOf(5, 1, 2, 1, 1, 1, 0), with(agents) { listOf(totalAgents, activeAgents, healthyAgents, unhealthyAgents, blackListedAgents, shutdownAgents, unknownAgents) })
        val agentless = summary.agentlessCollectorSummary!!
        assertEquals(listOf(4, 3, 2, 1), with(agentless) { listOf(totalAgentlessCollectors, activeAgentlessCollectors, healthyAgentlessCollectors, denyListedAgentlessCollectors) })
        val me = summary.meCollectorSummary!!
        assertEquals(listOf(3, 1, 1), with(me) { listOf(totalMeCollectors, shutdownMeCollectors, unknownMeCollectors) })
    }

    @Test
    fun listConfigurations() {
        val servers = client.listConfigurations(ListConfigurationsRequest {
            configurationType = ConfigurationItemType.Server
            // EQUALS on osName keeps web-01 and db-01 and drops build-01; descending hostName
            // order puts web-01 first.
            filters = listOf(Filter { name = "server.osName"; values = listOf("Linux"); condition = "EQUALS" })
            orderBy = listOf(OrderByElement { fieldName = "server.hostName"; sortOrder = OrderString.Desc })
        }).configurations!!
        assertEquals(listOf("web-01", "db-01"), servers.map { it["server.hostName"] })
    }

    @Test
    fun listServerNeighbors() {
        val response = client.listServerNeighbors(ListServerNeighborsRequest { configurationId = serverId("web-01") })
        assertEquals(2L, response.knownDependencyCount)
        val toDatabase = response.neighbors!!.single { it.destinationServerId == serverId("db-01") }
        assertEquals(listOf<Any?>(5432, "TCP", 120L), listOf(toDatabase.destinationPort, toDatabase.transportProtocol, toDatabase.connectionsCount))
    }

    @Test
    fun startBatchDeleteConfigurationTask() {
        val id = serverId("db-01")
        val response = client.startBatchDeleteConfigurationTask(StartBatchDeleteConfigurationTaskRequest {
            configurationType = DeletionConfigurationItemType.Server
            configurationIds = listOf(id)
        })
        assertNotNull(response.taskId)
        val left = client.listConfigurations(ListConfigurationsRequest { configurationType = ConfigurationItemType.Server }).configurations!!
        assertEquals(listOf("web-01", "build-01"), left.map { it["server.hostName"] })
    }

    @Test
    fun startContinuousExport() {
        // Seconds are truncated, so a start time in the same second still falls inside the
        // 60-second window.
        val before = System.currentTimeMillis() / 1000
        val response = client.startContinuousExport(StartContinuousExportRequest {})
        assertEquals(DataSource.Agent, response.dataSource)
        assertEquals(mapOf("database" to "discovery"), response.schemaStorageConfig)
        assertTrue(response.startTime!!.epochSeconds in before..before + 60, "startTime ${response.startTime}")
    }

    @Test
    fun startDataCollectionByAgentIds() {
        val statuses = client.startDataCollectionByAgentIds(StartDataCollectionByAgentIdsRequest { agentIds = listOf("agent-2", "agent-9") })
        // agent-2 starts collecting and agent-9, which does not exist, reports failure; as a
        // result, active agents rise from 1 to 2.
        assertEquals(listOf("agent-2" to true, "agent-9" to false), statuses.agentsConfigurationStatus!!.map { it.agentId to it.operationSucceeded })
        assertEquals(2, client.getDiscoverySummary(GetDiscoverySummaryRequest {}).agentSummary!!.activeAgents)
    }

    @Test
    fun startExportTask() {
        val id = startExport()
        // With no filter, the only export listed is the one just started.
        assertEquals(listOf(id), client.describeExportTasks(DescribeExportTasksRequest {}).exportsInfo!!.map { it.exportId })
    }

    @Test
    fun updateApplication() {
        val id = client.createApplication(CreateApplicationRequest { name = "shop" }).configurationId
        // name and wave are overwritten in place, so the list still holds a single application.
        client.updateApplication(UpdateApplicationRequest { configurationId = id; name = "store"; wave = "3" })
        assertEquals(listOf("store" to "3"), applications().map { it["application.name"] to it["application.wave"] })
    }
}
