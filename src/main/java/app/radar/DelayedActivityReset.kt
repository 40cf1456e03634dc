package app.radar

import androidx.lifecycle.h0_2
import com.lanlenix.optiradar.MainActivity

class DelayedActivityReset(
    private val activity: MainActivity
) {
    suspend fun run() {
        h0_2.o(3500L)
        // Runs once; null is set only after h0_2.o(3500L) returns.
        activity.setMessage(null)
    }
}
