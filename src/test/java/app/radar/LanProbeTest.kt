package app.radar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The LAN camera search: which addresses of the phone's subnet it may probe. */
class LanProbeTest {
    @Test
    fun aSlash24IsItsOtherHostsWithoutNetworkBroadcastOrSelf() {
        val hosts = subnetHosts("192.168.1.77", 24)
        assertEquals(253, hosts.size)
        assertEquals("192.168.1.1", hosts.first())
        assertEquals("192.168.1.254", hosts.last())
        assertFalse(hosts.contains("192.168.1.77"))
        assertFalse(hosts.contains("192.168.1.0") || hosts.contains("192.168.1.255"))
    }

    @Test
    fun widePrefixesStayInThePhonesSlash24AndNarrowOnesStopAtSlash30() {
        assertEquals((1..254).map { "10.1.2.$it" } - "10.1.2.9", subnetHosts("10.1.2.9", 8))
        assertEquals(253, subnetHosts("172.16.200.9", 16).size)
        assertTrue(subnetHosts("172.16.200.9", 16).all { it.startsWith("172.16.200.") })
        assertEquals(listOf("10.0.0.6"), subnetHosts("10.0.0.5", 30))
        assertEquals(listOf("10.0.0.6"), subnetHosts("10.0.0.5", 32))
        assertEquals(listOf("10.0.0.253"), subnetHosts("10.0.0.254", 31))
        assertTrue(subnetHosts("no-ip", 24).isEmpty())
    }
}
