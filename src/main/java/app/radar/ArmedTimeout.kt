/*
 * While armed, holds the ready flag false for three minutes, then clears armed and sets ready
 * again.
 */
package app.radar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ArmedTimeout(
    private val armedFlag: MutableState<Boolean>,
    private val readyFlag: MutableState<Boolean>
) {
    suspend fun run() {
        if (armedFlag.value) {
            readyFlag.value = false; delay(180_000); armedFlag.value = false; readyFlag.value = true
        }
    }
}
