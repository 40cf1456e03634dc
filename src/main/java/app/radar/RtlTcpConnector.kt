/*
 * Accepts only this device or a private-network host, then runs an RtlTcpStreamReader on the IO
 * dispatcher with the shared Compose state. It clears the busy flag when it rejects the host and
 * after the reader returns.
 */
package app.radar

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RtlTcpConnector(
    private val hostState: MutableState<String>,
    private val statusOutput: MutableState<String>,
    private val busyFlag: MutableState<Boolean>,
    private val sampleRate: Long,
    private val fftSize: Int,
    private val portState: MutableState<String>,
    private val centerFreq: MutableLongState,
    private val spectrumOutput: SnapshotStateList<FloatArray>,
    private val peaksOutput: MutableState<List<*>>,
    private val envelopeOutput: MutableState<FloatArray>,
    private val updateTimes: SnapshotStateList<Long>
) {
    suspend fun run() {
        // Solo aceptamos «127.0.0.1»/«localhost» (este móvil) o un equipo de la red local.
        val target = hostState.value
        if (target != "127.0.0.1" && target != "localhost" && !IpUtils.isPrivateIp(target)) {
            statusOutput.value = "Solo se permite este móvil (127.0.0.1) o un equipo de tu red local"
            busyFlag.value = false
            return
        }
        // withContext suspends until the reader's loop ends, so busy stays set for the whole
        // session. The reader gets this IO scope, and cancelling that scope stops its read loop.
        withContext(Dispatchers.IO) {
            RtlTcpStreamReader(
                sampleRate,
                fftSize,
                hostState,
                portState,
                statusOutput,
                centerFreq,
                spectrumOutput,
                peaksOutput,
                envelopeOutput,
                updateTimes
            ).run(this)
        }

        // Not reached on cancellation, because the reader rethrows CancellationException and
        // withContext passes it on.
        busyFlag.value = false
    }
}
