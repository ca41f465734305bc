// Creates and tags an application, lists the applications, starts an export and describes it, against
// the service at the URL given as argument.
package example

import aws.sdk.kotlin.services.applicationdiscoveryservice.ApplicationDiscoveryClient
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.*

public fun main(args: Array<String>) {
    // Only the first argument is read; with none, the client targets port 8080 on the local host.
    val client = ApplicationDiscoveryClient(args.firstOrNull() ?: "http://localhost:8080")
    try {
        // Every later tag step uses this id, so !! turns a response without one into a
        // NullPointerException that the catch below does not handle.
        val id = client.createApplication(CreateApplicationRequest {
            name = "storefront"
            description = "web shop"
            wave = "1"
        }).configurationId!!
        println("created application $id")

        // CreateTagsResponse has no fields, so nothing is read back, and success just means no
        // exception was thrown.
        client.createTags(CreateTagsRequest {
            configurationIds = listOf(id)
            tags = listOf(Tag { key = "team"; value = "retail" })
        })
        // Filtering on configurationId limits the printout to tags on the application just
        // created; a null tag list prints nothing.
        client.describeTags(DescribeTagsRequest { filters = listOf(TagFilter { name = "configurationId"; values = listOf(id) }) })
            .tags?.forEach { println("tagged ${it.configurationId}: ${it.key}=${it.value}") }

        client.listConfigurations(ListConfigurationsRequest { configurationType = ConfigurationItemType.Application })
            .configurations?.forEach { println("application ${it["application.configurationId"]}: ${it["application.name"]}") }

        // Selects the EC2 recommendations variant of the export preferences with enabled set; the
        // returned exportId is asserted non-null like the application id.
        val exportId = client.startExportTask(StartExportTaskRequest {
            preferences = ExportPreferences.Ec2RecommendationsPreferences(Ec2RecommendationsExportPreferences { enabled = true })
        }).exportId!!
        client.describeExportTasks(DescribeExportTasksRequest { exportIds = listOf(exportId) })
            .exportsInfo?.forEach { println("export ${it.exportId}: ${it.exportStatus?.value}, ${it.statusMessage}, ${it.configurationsDownloadUrl}") }
    } catch (e: ApplicationDiscoveryException) {
        // AuthorizationErrorException, ConflictErrorException and unmatched error codes all arrive
        // here as ApplicationDiscoveryException.
        println("error ${e.sdkErrorMetadata.errorCode}: ${e.message}")
    }
}
