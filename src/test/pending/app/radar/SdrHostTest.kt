package app.radar

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SdrHostTest {
    @Test
    fun onlyThisPhoneOrTheLocalNetworkIsDialled() {
        val status = mutableStateOf("Conectando…")
        val busy = mutableStateOf(true)
        val connector = RtlTcpConnector(mutableStateOf("8.8.8.8"), status, busy, 2_048_000L, 1024, mutableStateOf("1234"),
            mutableLongStateOf(433_920_000L), SnapshotStateList(), mutableStateOf(emptyList<Any>()), mutableStateOf(FloatArray(0)),
            SnapshotStateList())
        runBlocking { connector.run() }
        assertEquals("Solo se permite este móvil (127.0.0.1) o un equipo de tu red local", status.value)
        assertEquals(false, busy.value)
    }
}
