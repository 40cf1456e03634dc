package app.radar

import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.math.ln

internal suspend fun ProximityFeedbackLoop(
    scanning: Boolean, sensor: MagneticFieldDetector, isNearField: Boolean,
    tone: ToneGenerator?, mode: MutableIntState, externalTrigger: MutableState<Boolean>,
    sensitivity: MutableIntState, beepEnabled: MutableState<Boolean>,
        vibrateEnabled: MutableState<Boolean>, vibrator: Vibrator?
) {
    // scanning is a fixed parameter, so only cancellation stops this loop.
    while (scanning) {
        val signal = sensor.deltaState.floatValue

        // En el modo 3 decide el estado externo; si no, la señal debe superar
        // un umbral adaptativo según la distancia elegida y la dispersión.
        val approaching = if (mode.intValue == 3) externalTrigger.value
            else if (!sensor.calibrated.value) false else {
                val minThreshold = if (isNearField) 3f else 6f
                // Far field, sensitivity 1, stddev 1: threshold is max(6, max(4, 5)) = 6. Sensitivity 0,
                // stddev 2: max(6, 1.6 × 10) = 16.
                val span = when (sensitivity.intValue) { 0 -> 1.6f; 2 -> 0.6f; else -> 1f }
                signal >= maxOf(minThreshold, span * maxOf(if (isNearField) 2f else 4f, sensor.stdDevState.floatValue * 5f))
            }

        if (approaching) {
            // With both outputs off, the loop falls through to the 150 ms poll.
            if (beepEnabled.value || vibrateEnabled.value) {
                // 0 = lejos/débil, 1 = cerca/fuerte.
                val closeness = (ln(maxOf(signal, 0f) + 1f) / ln(301f)).coerceIn(0f, 1f)

                if (beepEnabled.value) {
                    tone?.startTone(ToneGenerator.TONE_PROP_BEEP, 40)
                }
                if (vibrateEnabled.value) {
                    runCatching {
                        // Amplitude goes from 60 at closeness 0 to 255 at 1.
                        vibrator?.vibrate(
                            VibrationEffect.createOneShot(30,
                                (60 + 195 * closeness).toInt().coerceIn(1, 255))
                        )
                    }
                }

                // Clic rápido cuando la señal es fuerte, pausa larga cuando es débil.
                delay((900 - 820 * closeness).toLong())
                continue
            }
        }
        delay(150)
    }
}
