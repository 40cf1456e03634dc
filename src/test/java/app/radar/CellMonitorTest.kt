package app.radar

import android.Manifest
import android.content.Context
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthGsmBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class CellMonitorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val notified = ArrayList<Alert>()

    /** CellMonitor is one object per process: the sandbox keeps it between tests, so empty it. */
    @Suppress("UNCHECKED_CAST")
    private fun restartProcess() {
        for (f in CellMonitor::class.java.declaredFields) {
            if (!Modifier.isStatic(f.modifiers) || f.name == "INSTANCE") continue
            f.isAccessible = true
            when (val v = f.get(null)) {
                is MutableMap<*, *> -> v.clear()
                is MutableCollection<*> -> v.clear()
                is MutableState<*> -> (v as MutableState<Any?>).value = null
                is Boolean -> f.setBoolean(null, false)
                is Int -> f.setInt(null, 0)
                is Pair<*, *> -> f.set(null, null)
            }
        }
    }

    @Before
    fun setUp() {
        restartProcess()
        CellMonitor.listener = { notified.add(it) }
        CellMonitor.locationKey = { null }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun lte(ci: Int, tac: Int = 100, reg: Boolean = true, op: String = "214-01", dbm: Int = -100): CellInfo =
        CellInfoLteBuilder.newBuilder().setRegistered(reg)
            .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc(op.substringBefore('-'))
                .setMnc(op.substringAfter('-')).setCi(ci).setTac(tac).setPci(7).build())
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(dbm).build()).build()

    private fun gsm(cid: Int, ta: Int = Int.MAX_VALUE): CellInfo =
        CellInfoGsmBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("214").setMnc("01").setCid(cid).setLac(5).build())
            .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-80).setTimingAdvance(ta).build()).build()

    private val neighbour get() = lte(99, reg = false)

    private fun feed(vararg cells: CellInfo) {
        shadowOf(tm).setAllCellInfo(cells.toList())
        CellMonitor.checkCells(app)
    }

    private fun titles() = CellMonitor.alerts.map { it.title }

    @Test
    fun forcedDropFrom4gTo2gRaisesAlertsAndNotifies() {
        feed(lte(1), neighbour)
        assertTrue(titles().isEmpty())
        feed(gsm(7))
        assertEquals(listOf("Bajada de 4G a 2G", "Conectado a 2G"), titles())
        assertEquals(listOf("Conectado a 2G"), notified.map { it.title })
        assertEquals(2, notified[0].level)
        assertEquals("2G", CellMonitor.current.value!!.tech)
    }

    @Test
    fun cellScreenRefresherChecksCellsEveryThreeSeconds() = runBlocking {
        shadowOf(tm).setAllCellInfo(listOf(lte(1), neighbour))
        val off = launch { PeriodicScanRefresher(this, true, false, app) }
        yield()
        assertNull(CellMonitor.current.value)
        off.cancel()
        val job = launch { PeriodicScanRefresher(this, true, true, app) }
        yield()
        assertEquals(1L, CellMonitor.current.value!!.id)
        shadowOf(tm).setAllCellInfo(listOf(lte(2), neighbour))
        delay(1_000)
        assertEquals(1L, CellMonitor.current.value!!.id)
        delay(3_000)
        assertEquals(2L, CellMonitor.current.value!!.id)
        job.cancel()
    }

    @Test
    fun twoGWithoutPrior4gIsQuietAndNotRepeatedWithinCooldown() {
        feed(gsm(7), neighbour)
        feed(gsm(8), neighbour)
        assertEquals(listOf("Conectado a 2G"), titles())
        assertEquals(1, CellMonitor.alerts[0].level)
        assertTrue(notified.isEmpty())
    }

    @Test
    fun sameCellWithChangedZoneNeedsTwoReadings() {
        feed(lte(1, tac = 100), neighbour)
        feed(lte(5, tac = 200), neighbour)
        feed(lte(5, tac = 200), neighbour)
        feed(lte(1, tac = 300), neighbour)
        assertTrue(titles().isEmpty())
        feed(lte(1, tac = 300), neighbour)
        assertEquals(listOf("Antena con zona cambiada"), titles())
        assertEquals(1, notified.size)
    }

    @Test
    fun newStrongCellNeedsHistoryThresholdAndConfirmation() {
        for (ci in 1..3) feed(lte(ci), neighbour)
        feed(lte(4, dbm = -75), neighbour)
        feed(lte(4, dbm = -75), neighbour)
        feed(lte(5, dbm = -65), neighbour)
        assertFalse(titles().contains("Antena nueva muy cercana"))
        feed(lte(5, dbm = -65), neighbour)
        assertTrue(titles().contains("Antena nueva muy cercana"))
    }

    @Test
    fun cellsSavedEveryThirtyChecksAreNotNewAfterRestart() {
        for (ci in 1..4) feed(lte(ci), neighbour)
        repeat(26) { feed(lte(4), neighbour) }
        restartProcess()
        feed(lte(1, dbm = -65), neighbour)
        feed(lte(1, dbm = -65), neighbour)
        assertTrue(titles().isEmpty())
        feed(lte(5, dbm = -65), neighbour)
        feed(lte(5, dbm = -65), neighbour)
        assertEquals(listOf("Antena nueva muy cercana"), titles())
    }

    @Test
    fun fiveCellsInFiveMinutesIsHopping() {
        for (ci in 1..4) feed(lte(ci), neighbour)
        assertTrue(titles().isEmpty())
        feed(lte(5), neighbour)
        assertEquals(listOf("Muchas antenas distintas"), titles())
    }

    @Test
    fun cellAloneForSixReadingsInARow() {
        repeat(5) { feed(lte(1)) }
        feed(lte(1), neighbour)
        repeat(5) { feed(lte(1)) }
        assertTrue(titles().isEmpty())
        feed(lte(1))
        assertEquals(listOf("Antena sin vecinas"), titles())
    }

    @Test
    fun servedZoneUnlikeAllSameOperatorNeighbours() {
        feed(lte(1, tac = 100), lte(2, tac = 200, reg = false), lte(3, tac = 300, reg = false))
        feed(lte(1, tac = 100), lte(2, tac = 200, reg = false), lte(3, tac = 200, reg = false, op = "214-03"))
        feed(lte(1, tac = 100), lte(2, tac = 200, reg = false), lte(3, tac = 200, reg = false))
        assertTrue(titles().isEmpty())
        feed(lte(1, tac = 100), lte(2, tac = 200, reg = false), lte(3, tac = 200, reg = false))
        assertEquals(listOf("Zona distinta a la de las antenas vecinas"), titles())
    }

    @Test
    fun operatorSwitchWithinOneCountry() {
        feed(lte(1, op = "214-01"), neighbour)
        feed(lte(2, op = "208-10"), neighbour)
        feed(lte(3, op = "214-03"), neighbour)
        assertTrue(titles().isEmpty())
        feed(lte(4, op = "214-07"), neighbour)
        assertEquals(listOf("Cambio brusco de operador"), titles())
    }

    @Test
    fun timingAdvanceFarFromThePlaceMedian() {
        feed(gsm(7, ta = 3), neighbour)
        CellMonitor.locationKey = { "40123_-3456" }
        repeat(6) { feed(gsm(7, ta = 3), neighbour) }
        feed(gsm(7, ta = 8), neighbour)
        feed(gsm(7, ta = 10), neighbour)
        assertEquals(listOf("Conectado a 2G"), titles())
        feed(gsm(7, ta = 10), neighbour)
        assertEquals("Distancia a la antena incoherente", titles()[0])
        assertTrue(CellMonitor.alerts[0].detail.contains("unos 1650 m y ahora marca unos 5500 m"))
    }
}
