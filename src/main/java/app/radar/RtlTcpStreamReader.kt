package app.radar

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.DataInputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RtlTcpStreamReader(
    private val sampleRate: Long,
    private val bufferSize: Int,
    private val hostState: MutableState<String>,
    private val portState: MutableState<String>,
    private val statusOutput: MutableState<String>,
    private val centerFreq: MutableLongState,
    private val spectrumOutput: SnapshotStateList<FloatArray>,
    private val peaksOutput: MutableState<List<*>>,
    private val envelopeOutput: MutableState<FloatArray>,
    private val updateTimes: SnapshotStateList<Long>
) {

    private var lastUpdate = 0L

    /**
     * Abre el socket y empieza a bombear el espectro a la pantalla.
     *
     * Corre en segundo plano (`Dispatchers.IO`) hasta que el ámbito deja de estar activo
     * o falla la conexión; al salir del bucle `use` cierra el socket.
     */

    suspend fun run(scope: CoroutineScope) {
        try {
            Socket().use { socket ->
                socket.connect(
                    InetSocketAddress(hostState.value, portState.value.toIntOrNull() ?: 1234),
                    3000
                )
                // A server that goes silent for 5 s makes `readFully` throw, which is reported
                // below.
                socket.soTimeout = 5000

                val stream = DataInputStream(socket.getInputStream().buffered(65536))
                val output = socket.getOutputStream()

                // Saludo inicial: "RTL0" seguido del tipo de sintonizador.
                val header = ByteArray(12)
                // Fewer than 12 bytes makes `readFully` throw EOFException, which lands in the
                // catch.
                stream.readFully(header)
                val isRtlServer = header[0].toInt() == 'R'.code && header[1].toInt() == 'T'.code &&
                        header[2].toInt() == 'L'.code && header[3].toInt() == '0'.code
                if (!isRtlServer) {
                    statusOutput.value = "No es un servidor rtl_tcp"
                    // Leaving `use` here closes the socket.
                    return@use
                }
                // Bytes 4–7 of the greeting hold the tuner type as a big-endian 32-bit integer.
                val tunerType = ((header[4].toInt() and 0xFF) shl 24) or
                        ((header[5].toInt() and 0xFF) shl 16) or
                        ((header[6].toInt() and 0xFF) shl 8) or
                        (header[7].toInt() and 0xFF)

                // --- Configuración de la radio. ---
                output.write(sampleRate.toBytesBigEndian(2))
                output.write(0L.toBytesBigEndian(3))
                output.write(1L.toBytesBigEndian(8))
                output.write(centerFreq.longValue.toBytesBigEndian(1))
                output.flush()

                val tunerName = when (tunerType) {
                    1 -> "E4000"
                    2 -> "FC0012"
                    3 -> "FC0013"
                    4 -> "FC2580"
                    5 -> "R820T/R828D"
                    6 -> "R828D"
                    else -> "desconocido"
                }
                statusOutput.value = "Conectado · sintonizador $tunerName"

                // With bufferSize 1024, each read takes 2048 bytes.
                val raw = ByteArray(bufferSize * 2) // 2 bytes por muestra: I y Q
                val sampleBuffer = SampleBuffer(bufferSize)


                while (scope.isActive) {
                    stream.readFully(raw)
                    val now = System.currentTimeMillis()
                    // Every buffer is still read so the stream keeps draining. The spectrum is
                    // only recomputed and published every 120 ms or more.
                    if (now - lastUpdate < 120L) continue
                    val spectrum = SpectrumUtils.computeSpectrum(raw, bufferSize, sampleBuffer)
                    val peaks = SpectrumUtils.findPeaks(spectrum, centerFreq.longValue, sampleRate)
                    // Reducimos el espectro a 128 tramos y nos quedamos con el nivel MÁS ALTO de cada uno.
                    val wide = FloatArray(128) { i ->
                        val from = i * bufferSize / 128
                        // With bufferSize 1024, each band covers 8 bins. If bufferSize is below
                        // 128, some bands are empty.
                        val to = (i + 1) * bufferSize / 128
                        // An empty band stays at −200 as its floor value.
                        var m = -200f
                        for (j in from until to) if (spectrum[j] > m) m = spectrum[j]
                        m
                    }
                    // The Compose state is changed on the main thread.
                    withContext(Dispatchers.Main) {
                        spectrumOutput.clear()
                        spectrumOutput.add(spectrum)
                        peaksOutput.value = peaks
                        envelopeOutput.value = wide
                        updateTimes.add(now)
                        // Keeps the 14 most recent publish timestamps.
                        if (updateTimes.size > 14) updateTimes.removeAt(0)
                    }
                    // Set only after publishing, so skipped buffers don't move the 120 ms window.
                    lastUpdate = now


                }
            }
        } catch (e: CancellationException) {
            // Leaving the screen or retuning cancels the scope; that is no connection failure.
            throw e
        } catch (e: Exception) {
            statusOutput.value =
                "No se pudo conectar: ${e.message ?: e.javaClass.simpleName}. ¿Está el " +
                        "driver en marcha y el receptor enchufado?"
        }
    }
}

// An rtl_tcp command: the command byte, then the value as a big-endian 32-bit integer.
private fun Long.toBytesBigEndian(cmd: Int): ByteArray =
    byteArrayOf(cmd.toByte(), (this shr 24).toByte(), (this shr 16).toByte(), (this shr 8).toByte(), toByte())
