package app.radar

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rtltcp.RtlTcpServer

@RunWith(RobolectricTestRunner::class)
class SdrSpectrumTest {
    private val status = mutableStateOf("")
    private val centre = mutableLongStateOf(433_920_000L)
    private val spectrum = SnapshotStateList<FloatArray>()
    private val peaks = mutableStateOf<List<*>>(emptyList<Any>())
    private val envelope = mutableStateOf(FloatArray(0))
    private val updates = SnapshotStateList<Long>()

    private val busy = mutableStateOf(true)

    private fun connector(host: String, port: Int) = RtlTcpConnector(mutableStateOf(host), status, busy, 2_048_000L, 1024,
        mutableStateOf("$port"), centre, spectrum, peaks, envelope, updates)

    private fun read(port: Int, done: () -> Boolean) {
        CoroutineScope(Dispatchers.IO).launch { connector("127.0.0.1", port).run() }.idleMainUntil(10_000, done)
    }

    @Test
    fun toneNearTheTunedFrequencyShowsAsPeak() {
        var shown = ""
        RtlTcpServer(0, RtlTcpServer.TUNER_R820T, 434_120_000L).use { server ->
            read(server.port) { shown = status.value; peaks.value.any { (it as Peak).hz == 434_120_000L } }
        }
        val peak = peaks.value.first() as Peak
        // 200 kHz above the centre: bin 612 of 1024 at 2 kHz per bin.
        assertEquals(434_120_000L, peak.hz)
        assertTrue(peak.aboveFloor >= 15f)
        assertEquals(1024, spectrum.single().size)
        assertEquals(128, envelope.value.size)
        assertEquals("Conectado · sintonizador R820T/R828D", shown)
    }

    @Test
    fun serverWithoutTheRtlGreetingIsRefused() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            thread { server.accept().use { it.getOutputStream().write("HTTP/1.1 200".toByteArray()) } }
            read(server.localPort) { false }
        }
        assertEquals("No es un servidor rtl_tcp", status.value)
        assertTrue(spectrum.isEmpty())
    }

    @Test
    fun onlyThisPhoneOrTheLocalNetworkIsDialled() {
        runBlocking { connector("8.8.8.8", 1234).run() }
        assertEquals("Solo se permite este móvil (127.0.0.1) o un equipo de tu red local", status.value)
        assertEquals(false, busy.value)
    }

    @Test
    fun peaksAreTheFiveStrongestAtLeast15DbOverTheMedian() {
        val spec = FloatArray(1024) { -60f }
        // Six peaks from -20 to -45 dB, and one 14 dB over the floor that does not count.
        for ((k, bin) in listOf(100, 200, 300, 600, 700, 800).withIndex()) spec[bin] = -20f - 5 * k
        spec[900] = -46f
        val found = SpectrumUtils.findPeaks(spec, 100_000_000L, 1_024_000L).map { it as Peak }
        assertEquals(listOf(-20f, -25f, -30f, -35f, -40f), found.map { it.db })
        // Bin 100 lies 412 bins of 1 kHz below the centre.
        assertEquals(99_588_000L, found.first().hz)
        assertEquals(40f, found.first().aboveFloor)
    }
}
