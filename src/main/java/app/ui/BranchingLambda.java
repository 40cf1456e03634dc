/*
 * Holds one Kotlin-style function object whose integer branch picks the callback it runs when
 * invoke is called. The three captured slots are reinterpreted per branch: lifecycle and
 * back-press wiring for effects, lists and states for lazy-list content, the pointer scope,
 * devices and callback for radar taps, and positional state for the map drawing. Drawing works in
 * world units and converts them to pixels through gridCoordinate, using one centre and scale
 * computed per frame. Callers must pair each branch with captured values of the types that branch
 * casts to.
 */
package app.ui;

import android.graphics.Path;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.lifecycle.LifecycleOwner;

import app.radar.DeviceInfo;
import app.radar.Estimate;
import app.radar.FinderTarget;
import app.radar.Finding;
import app.radar.LazyListBuilder;
import app.radar.RadarScreen;
import app.radar.Sample;
import app.radar.ScanResultComposable;
import app.radar.ScanScreenContent;
import app.radar.StepHeadingTracker;
import app.radar.ThemePalette;
import app.radar.ThreatCatalog;
import app.radar.TrackerListItemContent;
import app.radar.UiCallbacks;
import app.signal.DisposeAction;

import com.lanlenix.optiradar.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * One function object serving many callbacks. branch selects the behaviour, and each branch reads
 * the three captured fields as its own types. invoke is the entry point. It returns unit except for the
 * branches that yield an effect handle: 0 (back callback) and 17 (lifecycle observer). 16, 18 and
 * 19 fill lazy lists, 20 handles a radar tap and 21 (the default) draws the position-tool map.
 */
public final class BranchingLambda extends Lambda implements Function1 {
    /**
     * Selects the behaviour in invoke; values outside 0 and 16 to 20 fall to the drawing branch.
     */
    public final int branch;
    /**
     * The same slot holds a different type per branch, such as a dispatcher, state, list or
     * pointer scope, so it is read only through the matching cast.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    /**
     * Fixes branch 17 and places the owner in the second slot and the two states in the first and
     * third, the exact slots createEffect's default case reads back.
     */
    public BranchingLambda(LifecycleOwner lifecycleOwner, MutableState resumed, MutableState locked) {
        super(1);
        this.branch = 17;
        this.capturedSecond = lifecycleOwner;
        this.capturedFirst = resumed;
        this.capturedThird = locked;
    }

    /**
     * General form: a mismatch between branch and captured types shows up only later, as a
     * ClassCastException inside invoke.
     */
    public BranchingLambda(Object capturedFirst, Object capturedSecond, Object capturedThird, int branch) {
        super(1);
        this.branch = branch;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
    }

    // Converts a radar position into a canvas offset centred on (centerX, centerY).
    public static final long gridCoordinate(DrawScope drawScope, float centerX, float scale, float centerY, float x, float y) {
        // Y is subtracted because canvas y grows downward while world y grows upward; a point
        // equal to the centre lands at the canvas midpoint, and with scale 50 a point one unit
        // right of centre lands 50 px right of it.
        return OffsetKt.Offset(((x - centerX) * scale) + (Size.getWidth(drawScope.getSize()) / 2), (Size.getHeight(drawScope.getSize()) / 2) - ((y - centerY) * scale));
    }

    /**
     * Returns the handle Compose keeps for the effect; only branches 0 and 17 reach here, with 17
     * taking the default case.
     */
    public final DisposableEffectResult createEffect(DisposableEffectScope effectScope) {
        switch (this.branch) {
            case 0: {
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.capturedFirst;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedSecond;
                BackCallback callback = (BackCallback) this.capturedThird;
                // Registration is tied to the lifecycle owner, and the callback is also handed to
                // the returned disposer as the effect's cleanup handle.
                dispatcher.addCallback(lifecycleOwner, callback);
                return new EffectDisposer(1, callback);
            }
            default: {
                // The observer receives the resumed and locked states from the first and third
                // slots.
                ResumeLockObserver observer = new ResumeLockObserver((MutableState) this.capturedFirst, (MutableState) this.capturedThird);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedSecond;
                lifecycleOwner.getLifecycle().addObserver(observer);
                // The result carries both the owner and the observer that was just added.
                return new DisposeAction(lifecycleOwner, 7, observer);
            }
        }
    }

    public final void drawContent(DrawScope drawScope) {
        // Kotlin's toList builds a separate list, so both sample loops below see the same entries
        // even if the state list changes meanwhile.
        List samples = CollectionsKt.toList((SnapshotStateList) this.capturedFirst);
        StepHeadingTracker stepTracker = (StepHeadingTracker) this.capturedSecond;
        float currentX = stepTracker.posX.getFloatValue();
        Estimate estimate = (Estimate) this.capturedThird;
        MutableFloatState xState = stepTracker.posX;
        // Bounds start from the own position and, when present, the estimate, padded by 2 units;
        // with posX 3 and estimate x 7 they are 1 and 9 before samples widen them.
        float minX = Math.min(currentX, estimate != null ? estimate.x : xState.getFloatValue()) - 2.0F;
        float maxX = Math.max(xState.getFloatValue(), estimate != null ? estimate.x : xState.getFloatValue()) + 2.0F;
        MutableFloatState yState = stepTracker.posY;
        float minY = Math.min(yState.getFloatValue(), estimate != null ? estimate.y : yState.getFloatValue()) - 2.0F;
        float maxY = Math.max(yState.getFloatValue(), estimate != null ? estimate.y : yState.getFloatValue()) + 2.0F;
        Iterator iterator = samples.listIterator(0);
        while (iterator.hasNext()) {
            Sample sample = (Sample) iterator.next();
            // Each sample widens the bounds by 1 unit around itself so its dot is not on the edge.
            float margin = 1;
            minX = Math.min(minX, sample.x - margin);
            maxX = Math.max(maxX, sample.x + margin);
            minY = Math.min(minY, sample.y - margin);
            maxY = Math.max(maxY, sample.y + margin);
        }
        // The larger axis extent sets the span, never below 6 units; bounds 1..9 by 0..4 give span
        // 8, and a 400 by 800 canvas then scales at 400 / 8 = 50 px per unit.
        float span = Math.max(maxX - minX, Math.max(maxY - minY, 6.0F));
        float scale = Math.min(Size.getWidth(drawScope.getSize()), Size.getHeight(drawScope.getSize())) / span;
        // The view centres on the box midpoint, 5 in that example, so the framing follows the own
        // position, estimate and samples as they move.
        float centerX = (minX + maxX) / 2;
        float centerY = (minY + maxY) / 2;
        // Grid lines, one per unit
        for (float gridX = (float) Math.floor(minX); gridX <= maxX; gridX += 1.0F) {
            long gridColor = Color.copy(Color.Companion.getWhite(), 0.05F);
            float overhang = 5;
            drawScope.drawLine(gridColor, gridCoordinate(drawScope, centerX, scale, centerY, gridX, minY - overhang),
                    gridCoordinate(drawScope, centerX, scale, centerY, gridX, maxY + overhang), 1.0F, 0, null, 1.0F, null, 3);
        }
        for (float gridY = (float) Math.floor(minY); gridY <= maxY; gridY += 1.0F) {
            long gridColor = Color.copy(Color.Companion.getWhite(), 0.05F);
            float overhang = 5;
            drawScope.drawLine(gridColor, gridCoordinate(drawScope, centerX, scale, centerY, minX - overhang, gridY),
                    gridCoordinate(drawScope, centerX, scale, centerY, maxX + overhang, gridY), 1.0F, 0, null, 1.0F, null, 3);
        }
        // Samples coloured by signal strength
        for (Sample sample : (List<Sample>) samples) {
            // RSSI is mapped to 0..1 over -95..-45; -70 gives 25 / 50 = 0.5, and values outside
            // clamp to the ends before the two colours are blended.
            float strength = RangesKt.coerceIn(sample.rssi + 95, 0, 50) / 50.0F;
            drawScope.drawCircle(
                    ColorKt.lerp(ColorKt.Color(4282019493L),
                    ColorKt.Color(4294921549L), strength), 9.0F,
                    gridCoordinate(drawScope, centerX, scale, centerY, sample.x, sample.y), 1.0F, null, null, 3);
        }
        // Without an estimate, the halo and cross are skipped and the bounds above used only the
        // own position and samples.
        if (estimate != null) {
            long haloColor = Color.copy(ThemePalette.currentTheme().accent, 0.18F);
            // The estimate radius is in world units and is scaled to pixels, so the circle grows
            // and shrinks with the zoom.
            float radius = estimate.radius * scale;
            drawScope.drawCircle(haloColor, radius, gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y), 1.0F, null, null, 3);
            // A 3 px ring in full accent is drawn over the same-radius fill at 0.18 alpha.
            drawScope.drawCircle(ThemePalette.currentTheme().accent, radius, gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y),
                    1.0F, new Stroke(3.0F), null, 3);
            long estimateCenter = gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y);
            long crossColor = ThemePalette.currentTheme().accent;
            // The cross has a fixed 16 px half-length whatever the zoom, drawn as two 6 px
            // diagonals through the estimate centre.
            float arm = 16;
            drawScope.drawLine(crossColor, OffsetKt.Offset(Offset.getX(estimateCenter) - arm, Offset.getY(estimateCenter) - arm),
                    OffsetKt.Offset(Offset.getX(estimateCenter) + arm, Offset.getY(estimateCenter) + arm), 6.0F, 0, null, 1.0F, null, 3);
            drawScope.drawLine(ThemePalette.currentTheme().accent, OffsetKt.Offset(Offset.getX(estimateCenter) - arm, Offset.getY(estimateCenter) + arm),
                    OffsetKt.Offset(Offset.getX(estimateCenter) + arm, Offset.getY(estimateCenter) - arm), 6.0F, 0, null, 1.0F, null, 3);
        }
        // Own position as an arrow rotated by the heading
        long position = gridCoordinate(drawScope, centerX, scale, centerY, xState.getFloatValue(), yState.getFloatValue());
        float heading = stepTracker.heading.getFloatValue();
        DrawContext drawContext = drawScope.getDrawContext();
        // Size and canvas state are saved before the rotation so that restore and setSize
        // afterwards return both; otherwise the rotation would carry into later drawing on this
        // scope.
        long savedSize = drawContext.getSize();
        drawContext.getCanvas().save();
        // Rotates about the own position by the heading in degrees, so heading 0 leaves the arrow
        // pointing up.
        drawContext.getTransform().rotate(heading, position);
        AndroidPath arrow = (AndroidPath) AndroidPath_androidKt.Path();
        float tipX = Offset.getX(position);
        // Tip sits 22 px above the position and the base corners 14 px left and right, 14 px
        // below, giving a fixed-size arrow independent of scale.
        float tipY = Offset.getY(position) - 22;
        Path arrowPath = arrow.getInternalPath();
        arrowPath.moveTo(tipX, tipY);
        float halfBase = 14;
        arrow.lineTo(Offset.getX(position) - halfBase, Offset.getY(position) + halfBase);
        arrow.lineTo(Offset.getX(position) + halfBase, Offset.getY(position) + halfBase);
        arrowPath.close();
        drawScope.drawPath(arrow, Color.Companion.getWhite(), 1.0F, null, null, 3);
        drawContext.getCanvas().restore();
        drawContext.setSize(savedSize);
        return;
    }

    public final void listContent(LazyListScope listScope) {
        switch (this.branch) {
            case 16: {
                // The query is read on each call, so the list is rebuilt with each new query.
                String query = (String) ((MutableState) this.capturedSecond).getValue();
                // The query and the entry text go through the same ThreatCatalog.stripAccents, so
                // they are compared in one form. An empty normalized query shows the whole
                // catalog. Otherwise an entry is kept when the check accepts its title, what and
                // how joined by spaces.
                String normalizedQuery = ThreatCatalog.stripAccents(StringsKt.trim((CharSequence) query).toString());
                List entries = ThreatCatalog.threats;
                if (normalizedQuery.length() != 0) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Finding entry = (Finding) next;
                        // The contains check runs with ignoreCase false, so any case folding has
                        // to come from stripAccents.
                        if (StringsKt.contains(ThreatCatalog.stripAccents(entry.title + " " + entry.what + " " + entry.how), normalizedQuery, false)) {
                            filtered.add(next);
                        }
                    }
                    entries = filtered;
                }
                // The same selection state is passed to the finding rows and to the extra rows.
                MutableState selectionState = (MutableState) this.capturedThird;
                int size = entries.size();
                // Key and content-type lambdas are built over the filtered list, so keys follow
                // the rows that are actually shown.
                LazyListBuilder key = new LazyListBuilder(UiCallbacks.findingTitle, entries, 0);
                LazyListBuilder contentType = new LazyListBuilder(UiCallbacks.findingContentType, entries, 1);
                ScanResultComposable row = new ScanResultComposable(entries, selectionState, 0);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, row);
                listScope.items(size, key, contentType, content);
                List extras = (List) this.capturedFirst;
                // The header with its fixed key and the extra rows are added only when the first
                // slot's list is not empty.
                if (!extras.isEmpty()) {
                    listScope.item("__lims_header", null, ScanScreenContent.limitsHeaderItem);
                    int extrasSize = extras.size();
                    LazyListBuilder extraKey = new LazyListBuilder(UiCallbacks.limitationKey, extras, 2);
                    LazyListBuilder extraContentType = new LazyListBuilder(UiCallbacks.limitationContentType, extras, 3);
                    ScanResultComposable extraRow = new ScanResultComposable(extras, selectionState, 1);
                    listScope.items(extrasSize, extraKey, extraContentType, new ComposableLambdaImpl(-632812321, true, extraRow));
                }
                return;
            }
            case 18: {
                // Branch 18 lists the first slot's entries, with the activity and callback passed
                // to each row's content.
                List entries = (List) this.capturedFirst;
                MainActivity activity = (MainActivity) this.capturedSecond;
                Function1 callback = (Function1) this.capturedThird;
                int size = entries.size();
                LazyListBuilder key = new LazyListBuilder(UiCallbacks.beaconAddress, entries, 4);
                LazyListBuilder contentType = new LazyListBuilder(UiCallbacks.beaconContentType, entries, 5);
                TrackerListItemContent row = new TrackerListItemContent(entries, activity, callback, 0);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, row);
                listScope.items(size, key, contentType, content);
                return;
            }
            default: {
                // Branch 19, and any other branch reaching here, lists the first slot's entries
                // with the callback and date format given to each row.
                List entries = (List) this.capturedFirst;
                Function1 callback = (Function1) this.capturedSecond;
                SimpleDateFormat format = (SimpleDateFormat) this.capturedThird;
                int size = entries.size();
                LazyListBuilder key = new LazyListBuilder(UiCallbacks.sightingDeviceId, entries, 6);
                LazyListBuilder contentType = new LazyListBuilder(UiCallbacks.sightingContentType, entries, 7);
                TrackerListItemContent row = new TrackerListItemContent(entries, callback, format);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, row);
                listScope.items(size, key, contentType, content);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                return createEffect((DisposableEffectScope) obj);
            case 16:
                listContent((LazyListScope) obj);
                return unit;
            case 17:
                return createEffect((DisposableEffectScope) obj);
            case 18:
                listContent((LazyListScope) obj);
                return unit;
            case 19:
                listContent((LazyListScope) obj);
                return unit;
            case 20: {
                // Each device's position comes from RadarScreen.polarPosition with the current canvas
                // size. The size packs width in the high 32 bits and height in the low 32 bits.
                long tap = ((Offset) obj).getPackedValue();
                // Width and height arrive packed in one long; a 1080 by 1920 canvas is (1080 <<
                // 32) | 1920.
                long size = ((PointerInputScope) this.capturedFirst).getSize();
                float width = (int) (size >> 32);
                float height = (int) (size & 0xffffffffL);
                Iterable devices = (List) this.capturedSecond;
                // The result list is presized to the device count, or 10 if the iterable has no
                // known size.
                ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
                for (DeviceInfo device : (Iterable<DeviceInfo>) devices) {
                    Triple position = RadarScreen.polarPosition(device.id, device.rssi, width, height);
                    Float positionX = ((Number) position.getFirst()).floatValue();
                    Float positionY = ((Number) position.getSecond()).floatValue();
                    positions.add(new Triple(device, positionX, positionY));
                }
                // Device drawn closest to the tap
                Iterator iterator = positions.iterator();
                // No devices leaves nearest null, and the distance check below then skips the
                // callback.
                Object nearest = null;
                if (iterator.hasNext()) {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        Triple first = (Triple) nearest;
                        double bestDistance = Math.hypot(((Number) first.getSecond()).floatValue() - Offset.getX(tap),
                                ((Number) first.getThird()).floatValue() - Offset.getY(tap));
                        do {
                            Object next = iterator.next();
                            Triple candidate = (Triple) next;
                            double distance = Math.hypot(((Number) candidate.getSecond()).floatValue() - Offset.getX(tap),
                                    ((Number) candidate.getThird()).floatValue() - Offset.getY(tap));
                            // Only a strictly shorter distance replaces the best, so on a tie the
                            // device listed first wins.
                            if (Double.compare(bestDistance, distance) > 0) {
                                nearest = next;
                                bestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Triple hit = (Triple) nearest;
                // A tap counts only within 70 px of the nearest device; a device at (100, 100)
                // tapped at (130, 140) is 50 px away and is selected.
                if (hit != null && Math.hypot(((Number) hit.getSecond()).floatValue() - Offset.getX(tap),
                        ((Number) hit.getThird()).floatValue() - Offset.getY(tap)) < 70.0) {
                    DeviceInfo device = (DeviceInfo) hit.getFirst();
                    ((Function1) this.capturedThird).invoke(new FinderTarget(device.id, device.wifi));
                }
                return unit;
            }
            default:
                // Every branch not listed above, including 21, draws the map with the argument
                // taken as a DrawScope.
                drawContent((DrawScope) obj);
                return unit;
        }
    }
}
