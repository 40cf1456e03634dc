/*
 * Keeps the home-screen widget in step with the latest scan counts, and starts Wi-Fi RTT distance
 * measurement to an access point that was already scanned. saveAndUpdateWidget writes the counts,
 * status and a timestamp to the "optiradar_widget" preferences, then redraws any placed widgets
 * through updateWidgetViews. updateWidgetViews reads the same keys back, so the key names in both
 * methods must stay identical. startWifiRttRanging reports through its callback and passes null
 * whenever ranging cannot start.
 */
package app.util

import app.radar.BleWifiScanner
import app.radar.DistanceResult
import app.radar.RangingCallback
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.WifiRttManager
import android.os.Build
import com.lanlenix.optiradar.MainActivity
import com.lanlenix.optiradar.R
import com.lanlenix.optiradar.RadarWidget
import java.text.SimpleDateFormat
import java.util.Locale

/** The home-screen widget (its saved counts and views) and Wi-Fi RTT ranging. */
class WifiUtils {

    companion object {

        @JvmStatic
        fun saveAndUpdateWidget(
            ctx: Context, ble: Int, wifi: Int, trackers: Int, status: String
        ) {
            // apply updates the in-memory preferences at once, so the updateWidgetViews call below
            // already sees these values even before they reach disk.
            ctx.getSharedPreferences("optiradar_widget", Context.MODE_PRIVATE).edit()
                .putInt("ble", ble).putInt("wifi", wifi).putInt("tr", trackers)
                .putString("st", status).putLong("at", System.currentTimeMillis()).apply()
            val mgr = AppWidgetManager.getInstance(ctx) ?: return
            // If the widget ids cannot be read, the method returns quietly with the data saved;
            // with no placed widgets, nothing is redrawn.
            val ids = runCatching {
                mgr.getAppWidgetIds(ComponentName(ctx, RadarWidget::class.java))
            }.getOrNull() ?: return
            if (ids.isNotEmpty()) updateWidgetViews(ctx, mgr, ids)
        }

        @JvmStatic
        fun startWifiRttRanging(
            ctx: Context, bssid: String, callback: (DistanceResult?) -> Unit
        ) {
            // The RTT ranging API only exists from Android P (API 28), so older devices always get
            // null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) { callback(null); return }
            // Ranging needs the full ScanResult, so a BSSID missing from the last scan gives null.
            val scanResult = BleWifiScanner.lastScanResults[bssid] as ScanResult? ?: run { callback(null); return }
            val rtt = ctx.getSystemService(Context.WIFI_RTT_RANGING_SERVICE) as? WifiRttManager
            if (rtt == null || !rtt.isAvailable) { callback(null); return }
            val req = RangingRequest.Builder().addAccessPoint(scanResult).build()
            // Any exception thrown while starting ranging becomes a null result rather than a
            // crash.
            runCatching {
                rtt.startRanging(
                    req,
                    ctx.mainExecutor,
                    RangingCallback(callback)
                )
            }.onFailure { callback(null) }
        }

        @JvmStatic
        fun updateWidgetViews(context: Context, manager: android.appwidget.AppWidgetManager, appWidgetIds: IntArray) {
            val prefs: android.content.SharedPreferences = context.getSharedPreferences("optiradar_widget", Context.MODE_PRIVATE)
            val trackers = prefs.getInt("tr", 0)
            val lastUpdate = prefs.getLong("at", 0L)
            // A stored time of 0 means nothing was saved yet and shows a dash; otherwise it shows
            // 24-hour time, for example "13:05".
            val time = if (lastUpdate > 0) SimpleDateFormat("HH:mm", Locale("es")).format(lastUpdate) else "—"
            val views = android.widget.RemoteViews(context.packageName, R.layout.widget_radar).apply {
                setTextViewText(R.id.wCounts, "${prefs.getInt("ble", 0)} Bluetooth · ${prefs.getInt("wifi", 0)} Wi-Fi")
                setTextViewText(R.id.wTrackers, if (trackers > 0) "⚠ $trackers rastreador(es) te acompañan" else "Sin rastreadores que te acompañen")
                setTextColor(R.id.wTrackers, if (trackers > 0) 0xFFFF6B6B.toInt() else 0xFF8AA0B0.toInt())
                setTextViewText(R.id.wState, "${prefs.getString("st", "toca para abrir")} · $time")
                // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; tapping
                // the widget root opens MainActivity.
                val open = PendingIntent.getActivity(context, 1,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                setOnClickPendingIntent(R.id.wRoot, open)
            }
            // One RemoteViews is built and applied to every widget id passed in.
            manager.updateAppWidget(appWidgetIds, views)
        }
    }
}
