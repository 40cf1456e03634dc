/*
 * Packs three callbacks behind one class, picked by the variant passed at construction, with
 * receiver and argument holding each variant's captured values. Variant 0 paints a signal heat map
 * on a canvas. Variant 1 is a disposable effect that starts sensor listening for a step and
 * heading tracker and keeps the screen on. Any other variant stores a boolean into one state while
 * setting a second state to true.
 */
package app.radar;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import app.signal.DisposeAction;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import java.util.Iterator;
import java.util.List;

public final class SensorEffectFunction extends Lambda implements Function1 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public SensorEffectFunction(Object receiver, int variant, Object argument) {
        super(1);
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // one radial gradient per point, coloured by signal level
                DrawScope area = (DrawScope) o;
                Intrinsics.checkNotNullParameter(area, "$this$Canvas");
                // Radius scales with canvas width, so a 240 px wide canvas gives 240 / 24 * 1.1 =
                // 11 px, shared by the gradient and the circle.
                float radius = Size.getWidth(area.getSize()) / 24.0F * 1.1F;
                Iterator iterator = ((List) this.receiver).iterator();
                while (iterator.hasNext()) {
                    Long[] stops = new Long[2];
                    RssiPoint point = (RssiPoint) iterator.next();
                    // RSSI maps linearly onto 0 to 1 between -95 and -40, so -67.5 gives 0.5, and
                    // anything weaker or stronger is clamped.
                    float level = RangesKt.coerceIn((point.rssi + 95.0F) / 55.0F, 0.0F, 1.0F);
                    long color = ColorKt.lerp(ColorKt.Color(4281101280L),
                            ColorKt.Color(4294921549L), level);
                    // nx and ny are fractions of the canvas, scaled by its width and height to
                    // give pixel positions.
                    long center = OffsetKt.Offset(Size.getWidth(area.getSize()) * point.nx,
                            Size.getHeight(area.getSize()) * point.ny);
                    // The gradient fades from 0.85 alpha at the centre to fully transparent at the
                    // radius.
                    stops[0] = Color.copy(color, 0.85F);
                    stops[1] = Color.copy(color, 0.0F);
                    List colors = CollectionsKt.listOf(stops);
                    area.drawCircle(Brush.Companion.radialGradient(colors, center, radius, 0), radius, center, 1.0F,
                            Fill.INSTANCE, null, 3);
                }
                HeatLayout marker = (HeatLayout) this.argument;
                Float markerX = marker.meX;
                // The position marker is drawn only when both meX and meY are set, as a filled
                // white dot under a wider outlined ring.
                if (markerX != null) {
                    Float markerY = marker.meY;
                    if (markerY != null) {
                        float xValue = markerX;
                        float yValue = markerY;
                        long center = OffsetKt.Offset(Size.getWidth(area.getSize()) * xValue,
                                Size.getHeight(area.getSize()) * yValue);
                        long markerColor = Color.Companion.getWhite();
                        area.drawCircle(markerColor, 7.0F, center, 1.0F, null, null, 3);
                        area.drawCircle(Color.copy(markerColor, 0.6F), 13.0F,
                                center, 1.0F, new Stroke(2.0F), null, 3);
                    }
                }
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(o, "$this$DisposableEffect");
                StepHeadingTracker tracker = (StepHeadingTracker) this.receiver;
                SensorManager manager = tracker.sensorManager;
                // With no sensor manager nothing is registered, but the screen is still kept on
                // and a dispose action is still returned.
                if (manager != null) {
                    Sensor primary = tracker.rotationVector;
                    if (primary != null) {
                        manager.registerListener(tracker, primary, SensorManager.SENSOR_DELAY_GAME);
                    }
                    Sensor secondary = tracker.gameRotationVector;
                    if (secondary != null) {
                        manager.registerListener(tracker, secondary, SensorManager.SENSOR_DELAY_GAME);
                    }
                    Sensor fast;
                    // The step detector is used only when the tracker is enabled and has one;
                    // otherwise the accelerometer, if present, is registered at game rate instead.
                    if (tracker.enabled && (fast = tracker.stepDetector) != null) {
                        manager.registerListener(tracker, fast, SensorManager.SENSOR_DELAY_FASTEST);
                    } else {
                        Sensor fallback = tracker.accelerometer;
                        if (fallback != null) {
                            manager.registerListener(tracker, fallback, SensorManager.SENSOR_DELAY_GAME);
                        }
                    }
                }
                View view = (View) this.argument;
                view.setKeepScreenOn(true);
                // The DisposeAction built from the tracker and view is the effect's dispose
                // result.
                return new DisposeAction(tracker, 9, view);
            }
            default: {
                // The boolean goes into the receiver state, then the argument state is set to true
                // on every call, whatever the value was.
                Boolean value = (Boolean) o;
                // rejects null
                value.getClass();
                ((MutableState) this.receiver).setValue(value);
                ((MutableState) this.argument).setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
