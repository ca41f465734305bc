package aws.sdk.kotlin.services.applicationdiscoveryservice

import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ConfigurationItemType
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.Filter
import aws.sdk.kotlin.services.applicationdiscoveryservice.model.ListConfigurationsRequest
import standin.discovery.DiscoveryStandIn
import kotlin.test.AfterTest

/**
 * Starts a fresh service stand-in on a free port for each test, and a client that talks to it.
 */
abstract class StandInTest {
    private val standIn = DiscoveryStandIn(0)
    protected val client = ApplicationDiscoveryClient("http://localhost:${standIn.start()}")

    @AfterTest
    fun stopStandIn() = standIn.stop()

    /**
     * single() throws unless exactly one server has that host name, and getValue throws if
     * "server.configurationId" is absent.
     */
    protected fun serverId(hostName: String): String = client.listConfigurations(ListConfigurationsRequest {
        configurationType = ConfigurationItemType.Server
        filters = listOf(Filter { name = "server.hostName"; values = listOf(hostName); condition = "EQUALS" })
    }).configurations!!.single().getValue("server.configurationId")
}
