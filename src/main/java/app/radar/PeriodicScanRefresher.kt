/*
 * While the scope is active, runs a cell check every three seconds if usesCellular is set. The
 * loop never runs when scanning is passed as false.
 */
package app.radar

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun PeriodicScanRefresher(
    scope: CoroutineScope, scanning: Boolean, usesCellular: Boolean, context: Context
) {
    while (scope.isActive && scanning) {
        if (usesCellular) {
            CellMonitor.checkCells(context)
        }
        delay(3_000)
    }
}
