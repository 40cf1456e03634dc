package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import app.common.CoroutineUtils
import kotlinx.coroutines.Dispatchers

class NetworkListLoader(
    private val context: Context,
    private val listState: MutableState<List<WifiNetworkInfo>>
) {
    suspend fun run() {
        // Grouping runs on Dispatchers.IO; the state is assigned when it returns.
        listState.value = CoroutineUtils.withContext(Dispatchers.IO) {
            SightingGrouper(context).networks()
        }
    }
}
