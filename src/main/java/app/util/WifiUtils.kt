package app.util

import app.radar.ApObs
import app.radar.BleWifiScanner
import app.radar.DistanceResult
import app.radar.RangingCallback
import app.radar.SampleBuffer
import app.radar.Twin
import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.WifiRttManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.EdgeEffect
import com.lanlenix.optiradar.MainActivity
import com.lanlenix.optiradar.R
import com.lanlenix.optiradar.RadarWidget
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.sqrt

abstract class WifiUtils : u.I_2 {

    /**
     * Subclasses build the request Intent here; parseResult turns the returned Intent and result
     * code into a value.
     */
    abstract fun createIntent(context: b.r_2, input: Any?): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    open fun getOrCreateTag(context: b.r_2, input: Any?): S.b_2? {
        return null
    }

    companion object {

        @Volatile
        @JvmField
        var instance: SharedState? = null

        const val DEFAULT_VALUE = 0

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

        fun findViewTreeLifecycleOwner(view: View): e0_2? =
            generateSequence(view, g0_2.R).mapNotNull(g0_2.S).firstOrNull() as e0_2?

        fun getSlotCount(composer: k0.m_2): Int = (composer as k0.q_2).P

        /**
         * EdgeEffect distance can be queried only from API 31 on; older levels report 0.
         */
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) V.n_2.a.b(edgeEffect) else 0.0f

        /**
         * API 34+ uses the typed lookup. Older levels read the value untyped and return null for
         * anything that is not an e.b_2.
         */
        fun getParcelableCompat(bundle: Bundle, key: String): Any? {
            if (Build.VERSION.SDK_INT >= 34) return u1.b_2.a(bundle, key, e.b_2::class.java)
            @Suppress("DEPRECATION")
            val obj = bundle.getParcelable<Parcelable>(key)
            return if (e.b_2::class.java.isInstance(obj)) obj else null
        }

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
        fun isOutOfBounds(change: J0.u_2, size: Long): Boolean {
            val pos = change.c
            val x = B0.c_2.d(pos); val y = B0.c_2.e(pos)
            val w = (size shr 32).toInt()
            val h = (size and 0xFFFFFFFFL).toInt()
            return x < 0f || x > w || y < 0f || y > h
        }

        fun isOutOfBoundsWithSlop(change: J0.u_2, size: Long, slop: Long): Boolean {
            // Slop widens every side only when J0.s_2.b(change.i, 1) holds; otherwise the plain
            // check applies. With width 100 and a horizontal slop of 8, x from -8 to 108 stays
            // inside.
            if (!J0.s_2.b(change.i, 1)) return isOutOfBounds(change, size)
            val pos = change.c
            val x = B0.c_2.d(pos); val y = B0.c_2.e(pos)
            val minX = -B0.f_2.c(slop)
            val minY = -B0.f_2.a(slop)
            val maxX = (size shr 32).toInt() + B0.f_2.c(slop)
            val maxY = (size and 0xFFFFFFFFL).toInt() + B0.f_2.a(slop)
            return x < minX || x > maxX || y < minY || y > maxY
        }

        fun isRectEmpty(rect: B0.e_2): Boolean {
            return B0.a.b(rect.e) == B0.a.c(rect.e) &&
                   B0.a.b(rect.e) == B0.a.b(rect.f) &&
                   B0.a.b(rect.e) == B0.a.c(rect.f) &&
                   B0.a.b(rect.e) == B0.a.b(rect.g) &&
                   B0.a.b(rect.e) == B0.a.c(rect.g) &&
                   B0.a.b(rect.e) == B0.a.b(rect.h) &&
                   B0.a.b(rect.e) == B0.a.c(rect.h)
        }

        /**
         * The point is inside when (dx/rx)² + (dy/ry)² ≤ 1, and the boundary counts as inside.
         * With rx = 2, ry = 1 and an offset of (1, 0.5), the sum is 0.25 + 0.25 = 0.5, so the
         * point is inside.
         */
        fun isInsideEllipse(rectangleHeight: Float, rectangleWidth: Float, centerX: Float, centerY: Float, cornerRadius: Long): Boolean {
            val relX = rectangleHeight - centerX
            val relY = rectangleWidth - centerY

            val rx = B0.a.b(cornerRadius)
            val ry = B0.a.c(cornerRadius)

            val norm = (relX * relX) / (rx * rx) + (relY * relY) / (ry * ry)

            return norm <= 1.0f
        }

        fun pullEdgeEffect(edgeEffect: EdgeEffect, dx: Float) {
            // Below API 31, onPull is used instead.
            if (Build.VERSION.SDK_INT >= 31) V.n_2.a.c(edgeEffect, dx, 0f)
            else edgeEffect.onPull(dx, 0f)
        }

        fun getOffsetForFling(change: J0.u_2, onObservePass: Boolean): Long {
            val offset = B0.c_2.f(change.c, change.g)
            return if (!onObservePass && change.b()) B0.c_2.b else offset
        }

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

        fun startWifiRttRanging(
            ctx: Context, bssid: String, callback: (DistanceResult?) -> Unit
        ) {
            // Every early exit reports null through callback. WifiRttManager and
            // Context.mainExecutor need API 28.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) { callback(null); return }
            // Ranging needs a ScanResult, so only BSSIDs present in BleWifiScanner.lastScanResults
            // can be ranged.
            val scanResult = BleWifiScanner.lastScanResults[bssid] ?: run { callback(null); return }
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

        fun rememberComposeState(composer: k0.m_2): k0.o_2 {
            val composerImpl = composer as k0.q_2
            composerImpl.Z(-1165786124)
            composerImpl.X(206, k0.r_2.e)
            if (composerImpl.O) k0.P0_2.t(composerImpl.H)
            val recomposeScope = composerImpl.I()
            val holder = recomposeScope as? k0.n_2 ?: run {
                val recomposer = composerImpl.g as? k0.w_2
                val scopeData = k0.o_2(
                    composerImpl,
                    composerImpl.P,
                    composerImpl.p,
                    composerImpl.B,
                    recomposer?.d0
                )
                val newHolder = k0.n_2(scopeData)
                composerImpl.m0(newHolder)
                newHolder
            }
            val treeContext = composerImpl.p()
            val compositionContext = holder.N
            compositionContext.f.setValue(treeContext)
            composerImpl.t(false)
            composerImpl.t(false)
            return compositionContext
        }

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

        fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: e0_2?) {
            view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        fun pushIntArgument(ops: l0.I_2, index: Int, value: Int) {
            // Each index owns one bit of ops.g, so each argument can be pushed only once. index
            // must stay below 32, because Int shifts use only the low five bits and 1 shl 32 == 1.
            val keyIndex = 1 shl index
            if ((ops.g and keyIndex) != 0) {
                throw IllegalStateException("Already pushed argument ${ops.f().b(index)}")
            }
            ops.g = ops.g or keyIndex
            val argIndex = ops.d - ops.f().a + index
            ops.c[argIndex] = value
        }

        fun pushObjectArgument(ops: l0.I_2, index: Int, value: Any?) {
            // This is the same once-only rule, tracked in ops.h for object arguments.
            val keyIndex = 1 shl index
            if ((ops.h and keyIndex) != 0) {
                throw IllegalStateException("Already pushed argument ${ops.f().c(index)}")
            }
            ops.h = ops.h or keyIndex
            val argIndex = ops.f - ops.f().b + index
            ops.e[argIndex] = value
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

        fun stepBy(range: n2.d_2, step: Int): n2.b_2 {
            // A non-positive step throws. The direction comes from the sign of range.P.
            if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")

            val newStep = if (range.P > 0) step else -step
            return n2.b_2(range.N, range.O, newStep)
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
            modifier: w0.o_2?,
            thickness: Float,
            color: Long,
            composer: k0.m_2,
            changed: Int,
            defaults: Int
        ) {
            var currentModifier = modifier
            var thicknessValue = thickness
            var colorValue = color
            val composerImpl = composer as k0.q_2
            composerImpl.a0(75144485)
            val modifierIsDefault = defaults and 1
            // Bits 1, 2 and 4 of defaults mark an omitted modifier, thickness and color. Each
            // parameter's change state uses its own dirty bits: 0x6, 0x30 and 0x180.
            var dirty = if (modifierIsDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val thicknessIsDefault = defaults and 2
            if (thicknessIsDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(thickness)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.f(color)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.G()) {
                composerImpl.U()
            } else {
                composerImpl.W()
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.U()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierIsDefault != 0) {
                        currentModifier = w0.l_2.b
                    }
                    if (thicknessIsDefault != 0) {
                        thicknessValue = i0.U_2.a
                    }
                    if ((defaults and 4) != 0) {
                        composerImpl.Z(77461041)
                        colorValue = i0.O_2.c(25, composerImpl)
                        composerImpl.t(false)
                        dirty = dirty and 0x380.inv()
                    }
                }
                composerImpl.u()
                val lineModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(currentModifier, 1.0f),
                    thicknessValue
                )
                composerImpl.Z(941664184)
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                        (if (((((dirty and 0x380) xor 0x180) <= 256 || !composerImpl.f(colorValue)) &&
                                    (dirty and 0x180) != 256)) 0 else 1)
                var onDraw = composerImpl.P()
                // The draw lambda is rebuilt only when thickness or color changed or no lambda is
                // stored yet. Otherwise the stored one is reused.
                if (invalid != 0 || onDraw == k0.l_2.N) {
                    onDraw = i0.V_2(thicknessValue, colorValue)
                    composerImpl.l0(onDraw)
                }
                @Suppress("UNCHECKED_CAST")
                val drawBlock = onDraw as (Any?) -> Any?
                composerImpl.t(false)
                androidx.compose.foundation.a.a(lineModifier, drawBlock, composerImpl, 0)
            }
            val scope = composerImpl.x()
            if (scope != null) {
                // The restart lambda captures the resolved modifier, thickness and color, together
                // with the original changed and defaults.
                scope.d = i0.W_2(currentModifier, thicknessValue, colorValue, changed, defaults)
            }
        }

        fun dispatchPointerEvent(
            pointerEvent: J0.k_2,
            offset: Long,
            callback: (MotionEvent) -> Unit,
            cancel: Boolean
        ) {
            val internalEvent = pointerEvent.b
            val motionEvent = (if (internalEvent != null) internalEvent.b.b else null)
                ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
            // The MotionEvent is changed in place, so its original action and location are
            // restored after callback. The offset is subtracted before the call and added back
            // after it.
            val originalAction = motionEvent.action
            if (cancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }
            motionEvent.offsetLocation(-B0.c_2.d(offset), -B0.c_2.e(offset))
            callback(motionEvent)
            motionEvent.offsetLocation(B0.c_2.d(offset), B0.c_2.e(offset))
            motionEvent.action = originalAction
        }

        fun boxLayout(
            modifier: w0.o_2?,
            content: (Any?, Any?) -> Any?,
            composer: k0.m_2,
            changed: Int,
            defaults: Int
        ) {
            var currentModifier = modifier
            val composerImpl = composer as k0.q_2
            composerImpl.a0(-2105228848)
            val modifierIsDefault = defaults and 1
            var dirty = if (modifierIsDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.U()
            } else {
                if (modifierIsDefault != 0) {
                    currentModifier = w0.l_2.b
                }
                val measurePolicy = g0.N_2.a
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val factory = O0.i_2.b
                val skippableUpdate = androidx.compose.ui.layout.a.h(currentModifier)
                val layoutChanged =
                    ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 9) and 0x1c00)) or 6
                if (composerImpl.a !is k0.d_2) {
                    throwInvalidApplier()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.o0()
                }
                i2.g_2.G(composerImpl, measurePolicy, O0.i_2.e)
                i2.g_2.G(composerImpl, localMap, O0.i_2.d)
                val setCompositeKeyHash = O0.i_2.f
                if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                    A.s_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                A.s_2.t(0, skippableUpdate, k0.K0_2(composerImpl), composerImpl, 2058660585)
                A.s_2.r((layoutChanged shr 9) and 0xe, content, composerImpl, false, true)
                composerImpl.t(false)
            }
            val scope = composerImpl.x()
            if (scope != null) {
                scope.d = g0.O_2(currentModifier, content, changed, defaults, 0)
            }
        }

        fun packFloatsToLongAltThree(h: Float, v: Float): Long {
            val hBits = java.lang.Float.floatToRawIntBits(h).toLong()
            val vBits = java.lang.Float.floatToRawIntBits(v).toLong()
            return (hBits shl 32) or (vBits and 0xFFFFFFFFL)
        }

        fun rangeTo(a: Int, b: Int): n2.d_2 {
            // The end is exclusive, so rangeTo(0, 3) is 0..2. When b is Int.MIN_VALUE, b - 1 would
            // wrap to Int.MAX_VALUE, so n2.d_2.Q is returned instead.
            return if (b <= Int.MIN_VALUE) n2.d_2.Q else n2.d_2(a, b - 1, 1)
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

        suspend fun awaitAllPointersUp(scope: J0.N_2) {
            // Returns at once when no change has d set. Otherwise it consumes Final-pass events
            // until none does.
            if (!scope.R.c0.a.any { it.d }) return
            while (true) {
                val event = scope.b(J0.l_2.Final)
                if (!event.a.any { it.d }) return
            }
        }

        suspend fun runInPointerScope(scope: J0.A_2, block: (Any?, Any?) -> Any?) {
            (scope as J0.P_2).G0(W.X_2(coroutineContext, block, null))
        }

        fun isFinalAndNotConsumed(change: J0.u_2): Boolean {
            return if (!change.h) change.d else false
        }

        fun isUnconsumedNotDown(change: J0.u_2): Boolean {
            return !change.b() && change.h && !change.d
        }

        fun isHoverNotDown(change: J0.u_2): Boolean {
            return change.h && !change.d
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
        fun coerceInRange(value: Float?, range: n2.a): Comparable<*> {
            if (range.a()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")

            var v: Float = value!!
            val minimo = range.a
            if (n2.a.b(v, minimo) && !n2.a.b(minimo, v)) v = minimo
            else {
                val maximo = range.b
                if (n2.a.b(maximo, v) && !n2.a.b(v, maximo)) v = maximo
            }
            return v
        }

        fun createEdgeEffect(context: Context): EdgeEffect {
            return if (Build.VERSION.SDK_INT >= 31) V.n_2.a.a(context, null)
            else V.e0_2(context)
        }

        fun createFontLoader(context: Context): a1.f_2 {
            val loader = K.k_2(context)
            // fontWeightAdjustment exists only from API 31 on; older levels use 0.
            val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
            val adjustment = a1.a(fontWeightAdjustment)
            return a1.f_2(loader, adjustment)
        }
    }
}
