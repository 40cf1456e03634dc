package app.util

import app.radar.BleWifiScanner
import app.radar.DistanceResult
import app.radar.RangingCallback
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.WifiRttManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.OffsetKt
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.core.widget.EdgeEffectCompat
import androidx.lifecycle.LifecycleOwner
import com.lanlenix.optiradar.MainActivity
import com.lanlenix.optiradar.R
import com.lanlenix.optiradar.RadarWidget
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home-screen widget (its saved counts and views) and Wi-Fi RTT ranging, next to small
 * Compose, Kotlin and androidx helpers that were merged into this class.
 */
class WifiUtils {

    companion object {

        fun isEqualInt(a: Int, b: Int): Boolean {
            return a == b
        }

        fun isEqualIntAlt(a: Int, b: Int): Boolean {
            return a == b
        }

        /**
         * Returns the index of the next '\n' at or after start, or source.length if there is none.
         * A start past the end also yields source.length.
         */
        fun findLineEnd(start: Int, source: String): Int {
            var i = start
            while (i < source.length) {
                if (source[i] == '\n') return i
                i++
            }

            return source.length
        }

        /**
         * Returns the index just after the previous '\n', or 0 if there is none. posicion may
         * equal texto.length. Example: "ab\ncd" with posicion 4 gives 3.
         */
        fun findLineStart(posicion: Int, texto: String): Int {
            var i = posicion
            while (i > 0) {
                if (texto[i - 1] == '\n') return i
                i--
            }

            return 0
        }

        fun getSlotCount(composer: Composer): Int = composer.compoundKeyHash

        /**
         * EdgeEffect distance can be queried only from API 31 on; older levels report 0.
         */
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(edgeEffect) else 0.0f

        /**
         * The manifest's parentActivityName takes priority. The meta-data entry is read only when
         * that is null.
         */
        fun getParentActivityName(activity: Activity): String? {
            try {
                val componentName = activity.componentName
                val activityInfo = activity.packageManager
                    .getActivityInfo(componentName, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
                var parentActivityName = activityInfo.parentActivityName
                if (parentActivityName == null) {
                    val metaData = activityInfo.metaData
                    if (metaData != null) {
                        val string = metaData.getString("android.support.PARENT_ACTIVITY")
                        if (string != null) {
                            // A leading '.' is relative to the package, so ".Settings" becomes
                            // packageName + ".Settings".
                            parentActivityName = if (string[0] == '.') {
                                activity.packageName + string
                            } else {
                                string
                            }
                        }
                    }
                }
                return parentActivityName
            } catch (ex: PackageManager.NameNotFoundException) {
                // An unknown component is reported as IllegalArgumentException.
                throw IllegalArgumentException(ex)
            }
        }

        fun throwInvalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

        /**
         * size holds the width in its high 32 bits and the height in its low 32 bits. Edges count
         * as inside, so x == w is not out of bounds.
         */
        fun isOutOfBounds(change: PointerInputChange, size: Long): Boolean {
            val pos = change.position
            val x = Offset.getX(pos); val y = Offset.getY(pos)
            val w = (size shr 32).toInt()
            val h = (size and 0xFFFFFFFFL).toInt()
            return x < 0f || x > w || y < 0f || y > h
        }

        fun isOutOfBoundsWithSlop(change: PointerInputChange, size: Long, slop: Long): Boolean {
            // Slop widens every side only for a touch pointer (type 1); otherwise the plain
            // check applies. With width 100 and a horizontal slop of 8, x from -8 to 108 stays
            // inside.
            if (!PointerType.equals(change.type, 1)) return isOutOfBounds(change, size)
            val pos = change.position
            val x = Offset.getX(pos); val y = Offset.getY(pos)
            val minX = -Size.getWidth(slop)
            val minY = -Size.getHeight(slop)
            val maxX = (size shr 32).toInt() + Size.getWidth(slop)
            val maxY = (size and 0xFFFFFFFFL).toInt() + Size.getHeight(slop)
            return x < minX || x > maxX || y < minY || y > maxY
        }

        fun isRectEmpty(rect: RoundRect): Boolean {
            return CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getY(rect.topLeftCornerRadius) &&
                   CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getX(rect.topRightCornerRadius) &&
                   CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getY(rect.topRightCornerRadius) &&
                   CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getX(rect.bottomRightCornerRadius) &&
                   CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getY(rect.bottomRightCornerRadius) &&
                   CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getX(rect.bottomLeftCornerRadius) &&
                   CornerRadius.getX(rect.topLeftCornerRadius) == CornerRadius.getY(rect.bottomLeftCornerRadius)
        }

        /**
         * The point is inside when (dx/rx)² + (dy/ry)² ≤ 1, and the boundary counts as inside.
         * With rx = 2, ry = 1 and an offset of (1, 0.5), the sum is 0.25 + 0.25 = 0.5, so the
         * point is inside.
         */
        fun isInsideEllipse(rectangleHeight: Float, rectangleWidth: Float, centerX: Float, centerY: Float, cornerRadius: Long): Boolean {
            val relX = rectangleHeight - centerX
            val relY = rectangleWidth - centerY

            val rx = CornerRadius.getX(cornerRadius)
            val ry = CornerRadius.getY(cornerRadius)

            val norm = (relX * relX) / (rx * rx) + (relY * relY) / (ry * ry)

            return norm <= 1.0f
        }

        fun pullEdgeEffect(edgeEffect: EdgeEffect, dx: Float) {
            // Below API 31, onPull is used instead.
            if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.onPullDistance(edgeEffect, dx, 0f)
            else edgeEffect.onPull(dx, 0f)
        }

        @JvmStatic
        fun saveAndUpdateWidget(
            ctx: Context, ble: Int, wifi: Int, tr: Int, st: String
        ) {
            // apply() updates the in-memory preferences immediately and writes to disk later, so
            // updateWidgetViews below already reads these values. These keys must match the ones
            // read there.
            ctx.getSharedPreferences("optiradar_widget", Context.MODE_PRIVATE).edit()
                .putInt("ble", ble).putInt("wifi", wifi).putInt("tr", tr)
                .putString("st", st).putLong("at", System.currentTimeMillis()).apply()
            val mgr = AppWidgetManager.getInstance(ctx) ?: return
            // If the widget lookup throws, the counts stay saved and only the refresh is skipped.
            val ids = runCatching {
                mgr.getAppWidgetIds(ComponentName(ctx, RadarWidget::class.java))
            }.getOrNull() ?: return
            if (ids.isNotEmpty()) updateWidgetViews(ctx, mgr, ids)
        }

        @JvmStatic
        fun startWifiRttRanging(
            ctx: Context, bssid: String, callback: (DistanceResult?) -> Unit
        ) {
            // Every early exit reports null through callback. WifiRttManager and
            // Context.mainExecutor need API 28.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) { callback(null); return }
            // Ranging needs a ScanResult, so only BSSIDs present in BleWifiScanner.lastScanResults
            // can be ranged.
            val scanResult = BleWifiScanner.lastScanResults[bssid] as ScanResult? ?: run { callback(null); return }
            val rtt = ctx.getSystemService(Context.WIFI_RTT_RANGING_SERVICE) as? WifiRttManager
            if (rtt == null || !rtt.isAvailable) { callback(null); return }
            val req = RangingRequest.Builder().addAccessPoint(scanResult).build()
            // A throw from startRanging, such as a SecurityException when location permission is
            // missing, becomes a null result.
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
            val p: android.content.SharedPreferences = context.getSharedPreferences("optiradar_widget", 0)
            val trackers = p.getInt("tr", 0)
            val lastUpdate = p.getLong("at", 0L)
            // lastUpdate 0 means nothing has been saved yet, and it is shown as "—".
            val time = if (lastUpdate > 0) SimpleDateFormat("HH:mm", Locale("es")).format(lastUpdate) else "—"
            val views = android.widget.RemoteViews(context.packageName, R.layout.widget_radar).apply {
                setTextViewText(R.id.wCounts, "${p.getInt("ble", 0)} Bluetooth · ${p.getInt("wifi", 0)} Wi-Fi")
                setTextViewText(R.id.wTrackers, if (trackers > 0) "⚠ $trackers rastreador(es) te acompañan" else "Sin rastreadores que te acompañen")
                setTextColor(R.id.wTrackers, if (trackers > 0) 0xFFFF6B6B.toInt() else 0xFF8AA0B0.toInt())
                setTextViewText(R.id.wState, "${p.getString("st", "toca para abrir")} · $time")
                // PendingIntent needs an explicit mutability flag from API 31 on. With a fixed
                // request code of 1 and FLAG_UPDATE_CURRENT, every widget instance shares one
                // PendingIntent.
                val open = PendingIntent.getActivity(context, 1,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                setOnClickPendingIntent(R.id.wRoot, open)
            }
            manager.updateAppWidget(appWidgetIds, views)
        }

        fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
            view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * h goes in the high half and v in the low half. The mask stops sign extension: -1f has
         * bits 0xBF800000, which toLong widens to 0xFFFFFFFFBF800000, and that would overwrite h.
         * Raw bits keep NaN payloads intact.
         */
        fun packFloatsToLong(h: Float, v: Float): Long {
            val hBits = java.lang.Float.floatToRawIntBits(h).toLong()
            val vBits = java.lang.Float.floatToRawIntBits(v).toLong()
            return (hBits shl 32) or (vBits and 0xFFFFFFFFL)
        }

        fun packFloatsToLongAlt(h: Float, v: Float): Long {
            val hBits = java.lang.Float.floatToRawIntBits(h).toLong()
            val vBits = java.lang.Float.floatToRawIntBits(v).toLong()
            return (hBits shl 32) or (vBits and 0xFFFFFFFFL)
        }

        fun stepBy(range: IntRange, step: Int): IntProgression {
            // A non-positive step throws. The direction comes from the sign of range.step.
            if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")

            val newStep = if (range.step > 0) step else -step
            return IntProgression.fromClosedRange(range.first, range.last, newStep)
        }

        fun packFloatPair(h: Float, v: Float): Long {
            val hBits = java.lang.Float.floatToRawIntBits(h).toLong()
            val vBits = java.lang.Float.floatToRawIntBits(v).toLong()
            return (hBits shl 32) or (vBits and 0xFFFFFFFFL)
        }

        fun getStyledResourceId(context: Context, resId: Int): Int {
            // getResourceId returns -1 when the attribute is absent. The TypedArray must be
            // recycled before returning.
            val obtainedStyles = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(resId))
            val defaultValue = -1
            val value = obtainedStyles.getResourceId(0, defaultValue)
            obtainedStyles.recycle()

            return value
        }

        fun horizontalDivider(
            modifier: Modifier?,
            thickness: Float,
            color: Long,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var currentModifier = modifier
            var thicknessValue = thickness
            var colorValue = color
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(75144485)
            val modifierIsDefault = defaults and 1
            // Bits 1, 2 and 4 of defaults mark an omitted modifier, thickness and color. Each
            // parameter's change state uses its own dirty bits: 0x6, 0x30 and 0x180.
            var dirty = if (modifierIsDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val thicknessIsDefault = defaults and 2
            if (thicknessIsDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(thickness)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changed(color)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierIsDefault != 0) {
                        currentModifier = Modifier
                    }
                    if (thicknessIsDefault != 0) {
                        thicknessValue = DividerDefaults.Thickness
                    }
                    if ((defaults and 4) != 0) {
                        composerImpl.startReplaceableGroup(77461041)
                        colorValue = DividerDefaults.getColor(composerImpl, 6)
                        composerImpl.endReplaceableGroup()
                        dirty = dirty and 0x380.inv()
                    }
                }
                composerImpl.endDefaults()
                val lineModifier = androidx.compose.foundation.layout.SizeKt.height(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(currentModifier!!, 1.0f),
                    thicknessValue
                )
                composerImpl.startReplaceableGroup(941664184)
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                        (if (((((dirty and 0x380) xor 0x180) <= 256 || !composerImpl.changed(colorValue)) &&
                                    (dirty and 0x180) != 256)) 0 else 1)
                var onDraw = composerImpl.rememberedValue()
                // The draw lambda is rebuilt only when thickness or color changed or no lambda is
                // stored yet. Otherwise the stored one is reused.
                if (invalid != 0 || onDraw == Composer.Empty) {
                    val lineThickness = thicknessValue
                    val lineColor = colorValue
                    // A line across the whole width, halfway down the divider's height.
                    onDraw = { scope: DrawScope ->
                        scope.drawLine(lineColor, OffsetKt.Offset(0f, lineThickness / 2), OffsetKt.Offset(Size.getWidth(scope.size), lineThickness / 2), lineThickness, 0, null, 1f, null, 3)
                    }
                    composerImpl.updateRememberedValue(onDraw)
                }
                @Suppress("UNCHECKED_CAST")
                val drawBlock = onDraw as (DrawScope) -> Any?
                composerImpl.endReplaceableGroup()
                androidx.compose.foundation.Canvas(lineModifier, drawBlock, composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the resolved modifier, thickness and color, together
                // with the original changed (forcing the recomposition) and defaults.
                scope.updateScope { c, _ -> horizontalDivider(currentModifier, thicknessValue, colorValue, c, changed or 1, defaults) }
            }
        }

        fun dispatchPointerEvent(
            pointerEvent: PointerEvent,
            offset: Long,
            callback: (MotionEvent) -> Unit,
            cancel: Boolean
        ) {
            val internalEvent = pointerEvent.internalPointerEvent
            val motionEvent = (if (internalEvent != null) internalEvent.pointerInputEvent.motionEvent else null)
                ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
            // The MotionEvent is changed in place, so its original action and location are
            // restored after callback. The offset is subtracted before the call and added back
            // after it.
            val originalAction = motionEvent.action
            if (cancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }
            motionEvent.offsetLocation(-Offset.getX(offset), -Offset.getY(offset))
            callback(motionEvent)
            motionEvent.offsetLocation(Offset.getX(offset), Offset.getY(offset))
            motionEvent.action = originalAction
        }

        fun packFloatsToLongAltThree(h: Float, v: Float): Long {
            val hBits = java.lang.Float.floatToRawIntBits(h).toLong()
            val vBits = java.lang.Float.floatToRawIntBits(v).toLong()
            return (hBits shl 32) or (vBits and 0xFFFFFFFFL)
        }

        fun rangeTo(a: Int, b: Int): IntRange {
            // The end is exclusive, so rangeTo(0, 3) is 0..2. When b is Int.MIN_VALUE, b - 1 would
            // wrap to Int.MAX_VALUE, so IntRange.EMPTY is returned instead.
            return if (b <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(a, b - 1)
        }

        fun getVisibilityState(view: View): Int {
            // A fully transparent VISIBLE view reports 4, the same as INVISIBLE.
            if (view.alpha == 0.0f && view.visibility == android.view.View.VISIBLE) return 4
            return when (view.visibility) {
                android.view.View.VISIBLE -> 2
                android.view.View.INVISIBLE -> 4
                android.view.View.GONE -> 3
                else -> throw IllegalArgumentException("Unknown visibility ${view.visibility}")
            }
        }

        fun isFinalAndNotConsumed(change: PointerInputChange): Boolean {
            return if (!change.previousPressed) change.pressed else false
        }

        fun isUnconsumedNotDown(change: PointerInputChange): Boolean {
            return !change.isConsumed && change.previousPressed && !change.pressed
        }

        fun isHoverNotDown(change: PointerInputChange): Boolean {
            return change.previousPressed && !change.pressed
        }

        /**
         * Floors at 1e-9 so a later log or division never sees zero or a negative value. NaN
         * passes through unchanged because the comparison is false.
         */
        fun coerceAtLeastSmall(value: Double): Double {
            return if (value < 1e-9) 1e-9 else value
        }

        fun maxFloat(value: Float, minimumValue: Float): Float {
            return if (value < minimumValue) minimumValue else value
        }

        fun maxLong(value: Long, minimumValue: Long): Long {
            if (value < minimumValue) return minimumValue
            return value
        }

        fun minFloat(value: Float, maximumValue: Float): Float {
            if (value > maximumValue) return maximumValue
            return value
        }

        /**
         * min == max is allowed and returns min. A NaN value comes back unchanged because both
         * comparisons fail.
         */
        fun coerceInDouble(value: Double, min: Double, max: Double): Double {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            if (value < min) return min
            if (value > max) return max

            return value
        }

        fun coerceInFloat(value: Float, min: Float, max: Float): Float {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")

            if (value < min) return min
            if (value > max) return max
            return value
        }

        fun coerceInInt(valor: Int, minimo: Int, maximo: Int): Int {
            require(minimo <= maximo) {
                "Cannot coerce value to an empty range: maximum $maximo is less than minimum $minimo."
            }

            if (valor < minimo) return minimo
            if (valor > maximo) return maximo
            return valor
        }

        fun coerceInLong(valor: Long, minimo: Long, maximo: Long): Long {
            if (minimo > maximo) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximo is less than minimum $minimo.")

            if (valor < minimo) return minimo
            if (valor > maximo) return maximo
            return valor
        }

        /**
         * An empty range throws first. A null value then throws NullPointerException at !!.
         */
        fun coerceInRange(value: Float?, range: ClosedFloatingPointRange<Float>): Comparable<*> {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")

            var v: Float = value!!
            val minimo = range.start
            if (range.lessThanOrEquals(v, minimo) && !range.lessThanOrEquals(minimo, v)) v = minimo
            else {
                val maximo = range.endInclusive
                if (range.lessThanOrEquals(maximo, v) && !range.lessThanOrEquals(v, maximo)) v = maximo
            }
            return v
        }

        fun createEdgeEffect(context: Context): EdgeEffect {
            return if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.create(context, null)
            else EdgeEffect(context)
        }
    }
}
