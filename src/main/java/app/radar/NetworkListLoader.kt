/*
 * Loads sessions on the IO dispatcher and stores them in a Compose state that observers recompose
 * from.
 */
package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkListLoader(
    private val context: Context,
    private val listState: MutableState<List<Session>>
) {
    suspend fun run() {
        // Assigned only after loading returns; if it throws, the previous list stays.
        listState.value = withContext(Dispatchers.IO) {
            SightingGrouper(context).loadSessions()
        }
    }
}
