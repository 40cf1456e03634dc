package app.radar

import app.util.buildWifiWarnings
import org.junit.Assert.assertEquals
import org.junit.Test

class WifiAdviceTest {
    private fun ap(bssid: String, ssid: String, rssi: Int, mhz: Int, width: Int = 20, security: String = "WPA2", vendor: String? = null) =
        ApObs(bssid, ssid, rssi, mhz, width, security, vendor)

    @Test
    fun crowdedChannelsAreAvoidedAndTheFreeOneAdvised() {
        val seen = arrayListOf(
            ap("00:11:22:00:00:01", "Casa", -40, 2412), ap("00:11:22:00:00:02", "Vecino", -45, 2437),
            ap("00:11:22:00:00:03", "Bar", -50, 2442), ap("00:11:22:00:00:04", "Casa5", -50, 5180, width = 80),
        )
        val band24 = WifiBandAnalyzer.analyze24GHz(seen, "00:11:22:00:00:02")
        assertEquals(11, band24.best)
        assertEquals(6, band24.mine)
        assertEquals(2, (band24.uses[5] as ChannelScore).networks)
        // The 80 MHz network fills 36-48, so the first free channel outside 52-144 is 149.
        val band5 = WifiBandAnalyzer.analyze5GHz(seen, null)
        assertEquals(149, band5.best)
        assertEquals(1, (band5.uses.first { (it as ChannelScore).channel == 48 } as ChannelScore).networks)
    }

    @Test
    fun a40MhzNetworkCoversItsPairOrReachesSixChannelsAway() {
        val narrow = arrayListOf(ap("00:11:22:00:00:01", "A", -38, 2412), ap("00:11:22:00:00:02", "B", -45, 2462))
        assertEquals(6, WifiBandAnalyzer.analyze24GHz(narrow, null).best)
        val wide = arrayListOf(ap("00:11:22:00:00:01", "A", -38, 2412, width = 40), ap("00:11:22:00:00:02", "B", -45, 2462))
        assertEquals(11, WifiBandAnalyzer.analyze24GHz(wide, null).best)
        // A 40 MHz network on 153 fills the 149-153 pair.
        val pair = WifiBandAnalyzer.analyze5GHz(arrayListOf(ap("00:11:22:00:00:01", "A", -50, 5765, width = 40)), null)
        assertEquals(listOf(149, 153), pair.uses.filter { (it as ChannelScore).networks > 0 }.map { (it as ChannelScore).channel })
    }

    @Test
    fun dfsChannelsAreSkippedAndAnEmptyBandGivesNoAdvice() {
        val busy = arrayListOf(36, 40, 44, 48, 149, 153, 157, 161, 165).mapIndexedTo(ArrayList()) { k, ch ->
            ap("00:11:22:00:01:%02d".format(k), "R$k", -60 - k, 5000 + 5 * ch)
        }
        assertEquals(165, WifiBandAnalyzer.analyze5GHz(busy, null).best)
        assertEquals(null, WifiBandAnalyzer.analyze5GHz(arrayListOf(ap("00:11:22:00:00:01", "X", -50, 2412)), null).best)
    }

    @Test
    fun oneSsidWithAndWithoutPasswordIsAnEvilTwin() {
        val twins = buildWifiWarnings(arrayListOf(
            ap("00:11:22:00:00:01", "Cafe", -50, 2412), ap("00:11:22:00:00:09", "Cafe", -40, 2437, security = "Abierta"),
            ap("00:11:22:00:00:02", "Hotel", -50, 2412), ap("DA:11:22:00:00:03", "Hotel", -55, 2462),
            ap("00:11:22:00:00:04", "Solo", -50, 2412),
        ))
        assertEquals(listOf("Cafe" to 2, "Hotel" to 1), twins.map { it.ssid to it.level })
        assertEquals(2, twins.first().aps.size)
    }
}
