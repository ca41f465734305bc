/*
 * Turns each service operation into one blocking method, and all of them funnel into a single
 * generic execute step. An operation method passes its wire name and its own serializer and
 * deserializer. execute serializes the request model into a smithy request and rebuilds it as a
 * java.net.http request against endpointUrl, with the operation named in a target header. It then
 * sends it and rewraps the status, headers and body as a smithy response for the deserializer.
 * Calls share only the HTTP client, and each call gets its own ExecutionContext.
 */
package aws.sdk.kotlin.services.applicationdiscoveryservice

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.*
import aws.sdk.kotlin.services.applicationdiscoveryservice.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Calls the discovery service at [endpointUrl]. Each call blocks until the answer has been read, then
 * returns the operation's response or throws the service's error as a typed ApplicationDiscoveryException.
 */
public class ApplicationDiscoveryClient(public val endpointUrl: String) {
    /**
     * Built once and reused by every call; pinned to HTTP/1.1 and otherwise left at the JDK
     * defaults.
     */
    private val http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * Every operation method has this shape. The string becomes the suffix of the X-Amz-Target
     * header, so it must match the service's operation name exactly. The serializer and
     * deserializer must both belong to that same operation.
     */
    public fun batchDeleteAgents(input: BatchDeleteAgentsRequest): BatchDeleteAgentsResponse =
        execute("BatchDeleteAgents", input, BatchDeleteAgentsOperationSerializer(), BatchDeleteAgentsOperationDeserializer())

    public fun batchDeleteImportData(input: BatchDeleteImportDataRequest): BatchDeleteImportDataResponse =
        execute("BatchDeleteImportData", input, BatchDeleteImportDataOperationSerializer(), BatchDeleteImportDataOperationDeserializer())

    public fun createApplication(input: CreateApplicationRequest): CreateApplicationResponse =
        execute("CreateApplication", input, CreateApplicationOperationSerializer(), CreateApplicationOperationDeserializer())

    public fun createTags(input: CreateTagsRequest): CreateTagsResponse =
        execute("CreateTags", input, CreateTagsOperationSerializer(), CreateTagsOperationDeserializer())

    public fun describeContinuousExports(input: DescribeContinuousExportsRequest): DescribeContinuousExportsResponse =
        execute("DescribeContinuousExports", input, DescribeContinuousExportsOperationSerializer(), DescribeContinuousExportsOperationDeserializer())

    public fun describeExportConfigurations(input: DescribeExportConfigurationsRequest): DescribeExportConfigurationsResponse =
        execute("DescribeExportConfigurations", input, DescribeExportConfigurationsOperationSerializer(), DescribeExportConfigurationsOperationDeserializer())

    public fun describeExportTasks(input: DescribeExportTasksRequest): DescribeExportTasksResponse =
        execute("DescribeExportTasks", input, DescribeExportTasksOperationSerializer(), DescribeExportTasksOperationDeserializer())

    public fun describeImportTasks(input: DescribeImportTasksRequest): DescribeImportTasksResponse =
        execute("DescribeImportTasks", input, DescribeImportTasksOperationSerializer(), DescribeImportTasksOperationDeserializer())

    public fun describeTags(input: DescribeTagsRequest): DescribeTagsResponse =
        execute("DescribeTags", input, DescribeTagsOperationSerializer(), DescribeTagsOperationDeserializer())

    public fun getDiscoverySummary(input: GetDiscoverySummaryRequest): GetDiscoverySummaryResponse =
        execute("GetDiscoverySummary", input, GetDiscoverySummaryOperationSerializer(), GetDiscoverySummaryOperationDeserializer())

    public fun listConfigurations(input: ListConfigurationsRequest): ListConfigurationsResponse =
        execute("ListConfigurations", input, ListConfigurationsOperationSerializer(), ListConfigurationsOperationDeserializer())

    public fun listServerNeighbors(input: ListServerNeighborsRequest): ListServerNeighborsResponse =
        execute("ListServerNeighbors", input, ListServerNeighborsOperationSerializer(), ListServerNeighborsOperationDeserializer())

    public fun startBatchDeleteConfigurationTask(input: StartBatchDeleteConfigurationTaskRequest): StartBatchDeleteConfigurationTaskResponse =
        execute("StartBatchDeleteConfigurationTask", input, StartBatchDeleteConfigurationTaskOperationSerializer(), StartBatchDeleteConfigurationTaskOperationDeserializer())

    public fun startContinuousExport(input: StartContinuousExportRequest): StartContinuousExportResponse =
        execute("StartContinuousExport", input, StartContinuousExportOperationSerializer(), StartContinuousExportOperationDeserializer())

    public fun startDataCollectionByAgentIds(input: StartDataCollectionByAgentIdsRequest): StartDataCollectionByAgentIdsResponse =
        execute("StartDataCollectionByAgentIds", input, StartDataCollectionByAgentIdsOperationSerializer(), StartDataCollectionByAgentIdsOperationDeserializer())

    public fun startExportTask(input: StartExportTaskRequest): StartExportTaskResponse =
        execute("StartExportTask", input, StartExportTaskOperationSerializer(), StartExportTaskOperationDeserializer())

    public fun updateApplication(input: UpdateApplicationRequest): UpdateApplicationResponse =
        execute("UpdateApplication", input, UpdateApplicationOperationSerializer(), UpdateApplicationOperationDeserializer())

    private fun <I, O> execute(
        operation: String,
        input: I,
        serializer: HttpSerializer.NonStreaming<I>,
        deserializer: HttpDeserializer.NonStreaming<O>,
    ): O {
        // One fresh context per call, handed to both the serializer and the deserializer of that
        // call.
        val context = ExecutionContext()
        // Only the method, encoded path, headers and body of this request are used below; its host
        // and any query string are not, since the address comes from endpointUrl.
        val request = serializer.serialize(context, input)
        val sent = HttpRequest.newBuilder(URI.create(endpointUrl.removeSuffix("/") + request.url.path.encoded))
            .method(request.method.name, HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0)))
            .header("X-Amz-Target", "AWSPoseidonService_V2015_11_01.$operation")
        // Serializer headers are added after the target header, and the JDK builder adds rather
        // than replaces, so a same-named header would be sent twice.
        request.headers.entries().forEach { (name, value) -> sent.header(name, value) }
        // Blocks until the whole body is in memory; IO and interruption failures escape as JDK
        // exceptions, not as ApplicationDiscoveryException.
        val answer = http.send(sent.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        val headers = Headers()
        // Only the first value of each response header is kept; later values under the same name
        // are dropped.
        answer.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        // Rewraps status, headers and bytes in smithy types so the generated deserializer can read
        // them.
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(answer.body()))
        // The deserializer gets the call and the body bytes and decides from them whether to
        // return O or throw.
        return deserializer.deserialize(context, HttpCall(response), response.body.readAll())
    }
}
