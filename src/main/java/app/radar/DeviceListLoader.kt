/*
 * Builds the place list on the IO dispatcher, then assigns it to devices after returning to the
 * caller's context.
 */
package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceListLoader(context: Context, devices: MutableState<List<Place>>) {
    devices.value = withContext(Dispatchers.IO) {
        ContextSuspendTask(context).places()
    }
}
