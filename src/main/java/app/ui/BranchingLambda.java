package app.ui;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.Canvas;

import D1.n_2;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropNode;

import androidx.compose.ui.platform.AndroidDragAndDropManager;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.ScrollScope;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.text.style.TextOverflow;

import app.radar.DeviceInfo;
import app.radar.Estimate;
import app.radar.FinderTarget;
import app.radar.Finding;
import app.radar.LazyListBuilder;
import app.radar.RadarScreen;
import app.radar.Sample;
import app.radar.ScanResultComposable;
import app.radar.StepHeadingTracker;
import app.radar.ThemePalette;
import app.radar.ThreatCatalog;
import app.radar.TrackerListItemContent;
import app.radar.UiCallbacks;
import app.signal.DisposeAction;
import radar.ListSingletons;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.OffsetNode;
import androidx.compose.foundation.layout.OffsetPxNode;
import androidx.compose.foundation.layout.PaddingNode;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesModifier;
import androidx.compose.foundation.layout.RowColumnMeasureHelperResult;
import androidx.compose.foundation.layout.RowColumnMeasurementHelper;
import androidx.compose.foundation.layout.RowColumnParentData;

import android.graphics.Path;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f0_2;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;

import com.lanlenix.optiradar.MainActivity;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.StringHelpers_androidKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.UndoManager;
import e0.O_2;
import e0.v_2;

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * One function object serving many callbacks. branch selects the behaviour, and each branch reads
 * the three captured fields as its own types. invoke is the entry point. It returns unit except for the
 * branches that yield an effect handle, a Boolean or a traversal decision.
 */
public final class BranchingLambda extends Lambda implements Function1 {
    public final int branch;
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    /**
     * Always builds branch 17. Its effect reads the owner from capturedSecond and the two states
     * from capturedFirst and capturedThird, so the field order here must match.
     */
    public BranchingLambda(LifecycleOwner lifecycleOwner, MutableState firstState, MutableState secondState) {
        super(1);
        this.branch = 17;
        this.capturedSecond = lifecycleOwner;
        this.capturedFirst = firstState;
        this.capturedThird = secondState;
    }

    /**
     * Fields are cast only when their branch runs, so a wrong argument type surfaces as
     * ClassCastException at call time, not here.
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
        return OffsetKt.Offset(((x - centerX) * scale) + (Size.getWidth(drawScope.getSize()) / 2), (Size.getHeight(drawScope.getSize()) / 2) - ((y - centerY) * scale));
    }

    public final DisposableEffectResult createEffect(DisposableEffectScope effectScope) {
        switch (this.branch) {
            case 0: {
                // The callback is registered with the dispatcher for this lifecycle owner. The
                // returned handle wraps the same callback.
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.capturedFirst;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedSecond;
                TorchCallbackState callback = (TorchCallbackState) this.capturedThird;
                dispatcher.addCallback(lifecycleOwner, callback);
                return new TaskRunnable(1, callback);
            }
            case 12: {
                SaveableStateHolderImpl registry = (SaveableStateHolderImpl) this.capturedFirst;
                // The key is checked against registry.b before anything changes, so a duplicate
                // throws with both maps untouched. Otherwise the key leaves registry.a and its
                // entry goes into registry.b. The returned handle keeps the entry, the registry
                // and the key.
                if (registry.b.containsKey(this.capturedSecond)) {
                    String message = "Key " + this.capturedSecond + " was used multiple times ";
                    throw new IllegalArgumentException(message.toString());
                }
                registry.a.remove(this.capturedSecond);
                Map map = registry.b;
                SaveableStateHolderImpl.RegistryHolder entry = (SaveableStateHolderImpl.RegistryHolder) this.capturedThird;
                map.put(this.capturedSecond, entry);
                return new t0.j_2(entry, registry, this.capturedSecond);
            }
            default: {
                // Branch 17 lands here. The observer is added to the owner's lifecycle, and the
                // returned handle keeps the owner and the observer.
                b.h_2 observer = new b.h_2((MutableState) this.capturedFirst, 1, (MutableState) this.capturedThird);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedSecond;
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new DisposeAction(lifecycleOwner, 7, observer);
            }
        }
    }

    public final void drawContent(DrawScope drawScope) {
        switch (this.branch) {
            case 9: {
                LegacyTextFieldState textState = (LegacyTextFieldState) this.capturedFirst;
                TextLayoutResultProxy layoutResult = textState.getLayoutResult();
                if (layoutResult != null) {
                    TextFieldValue value = (TextFieldValue) this.capturedSecond;
                    OffsetMapping offsetMapping = (OffsetMapping) this.capturedThird;
                    Canvas canvas = drawScope.getDrawContext().getCanvas();
                    TextLayoutResult textLayout = layoutResult.getValue();
                    // Selection highlight
                    if (!TextRange.getCollapsed(value.getSelection())) {
                        // Both ends are mapped through offsetMapping before use, so the range
                        // check below is made against the laid-out text's length. It throws if
                        // start is negative, start exceeds end, or end exceeds that length. Mapped
                        // ends that coincide draw nothing.
                        long selectionRange = value.getSelection();
                        int start = offsetMapping.originalToTransformed(TextRange.getMin(selectionRange));
                        int end = offsetMapping.originalToTransformed(TextRange.getMax(selectionRange));
                        if (start != end) {
                            MultiParagraph paragraphs = textLayout.getMultiParagraph();
                            MultiParagraphIntrinsics intrinsics = paragraphs.getIntrinsics();
                            if (start < 0 || start > end || end > intrinsics.getAnnotatedString().getText().length()) {
                                String message = "Start(" + start + ") or End(" + end + ") is out of range [0.."
                                        + intrinsics.getAnnotatedString().getText().length() + "), or start > end!";
                                throw new IllegalArgumentException(message.toString());
                            }
                            androidx.compose.ui.graphics.Path highlightPath;
                            if (start == end) {
                                highlightPath = AndroidPath_androidKt.Path();
                            } else {
                                highlightPath = AndroidPath_androidKt.Path();
                                n_2.e0(paragraphs.h, TextRangeKt.TextRange(start, end), new O_2(highlightPath, start, end));
                            }
                            canvas.drawPath(highlightPath, textState.getSelectionPaint());
                        }
                    }
                    TextLayoutInput layoutInput = textLayout.getLayoutInput();
                    boolean clip = textLayout.getHasVisualOverflow() && !TextOverflow.equals(layoutInput.getOverflow(), TextOverflow.Companion.getVisible());
                    // The canvas is saved before clipping to the layout size, and the finally
                    // block restores it. A failure while painting therefore cannot leave the clip
                    // or the save behind. The layout size packs width high and height low.
                    if (clip) {
                        long layoutSize = textLayout.getSize();
                        Rect bounds = RectKt.Rect(Offset.Companion.getZero(), SizeKt.Size((int) (layoutSize >> 32), (int) (layoutSize & 0xffffffffL)));
                        canvas.save();
                        canvas.clipRect(bounds, ClipOp.Companion.getIntersect());
                    }
                    SpanStyle style = layoutInput.getStyle().getSpanStyle();
                    TextDecoration decorationOrNull = style.getTextDecoration();
                    TextForegroundStyle foreground = style.getTextForegroundStyle();
                    // Null decoration, shadow and draw style fall back to fixed defaults, so the
                    // paint calls never receive null.
                    TextDecoration decoration = decorationOrNull == null ? TextDecoration.Companion.getNone() : decorationOrNull;
                    Shadow shadowOrNull = style.getShadow();
                    Shadow shadow = shadowOrNull == null ? Shadow.Companion.getNone() : shadowOrNull;
                    DrawStyle drawStyleOrNull = style.getDrawStyle();
                    DrawStyle drawStyle = drawStyleOrNull == null ? Fill.INSTANCE : drawStyleOrNull;
                    try {
                        Brush brush = foreground.getBrush();
                        TextForegroundStyle.Unspecified unspecified = TextForegroundStyle.Unspecified.INSTANCE;
                        // With a brush, the foreground's alpha is used unless the foreground is
                        // the unspecified instance, which uses 1. Without a brush a plain colour
                        // is used, again defaulting when unspecified.
                        if (brush != null) {
                            float alpha = foreground != unspecified ? foreground.getAlpha() : 1.0F;
                            textLayout.getMultiParagraph().paint(canvas, brush, alpha, shadow, decoration, drawStyle, 3);
                        } else {
                            long color = foreground != unspecified ? foreground.getColor() : Color.Companion.getBlack();
                            textLayout.getMultiParagraph().paint(canvas, color, shadow, decoration, drawStyle, 3);
                        }
                    } finally {
                        if (clip) {
                            canvas.restore();
                        }
                    }
                }
                return;
            }
            case 15: {
                AndroidViewHolder holder = (AndroidViewHolder) this.capturedFirst;
                LayoutNode layoutNode = (LayoutNode) this.capturedSecond;
                View view = (AndroidViewHolder) this.capturedThird;
                Canvas canvas = drawScope.getDrawContext().getCanvas();
                // 8 is View.GONE, so a gone view is not drawn. k0 is true only around the draw,
                // and drawing happens only when the owner is an AndroidComposeView.
                if (holder.getView().getVisibility() != 8) {
                    holder.k0 = true;
                    Owner owner = layoutNode.getOwner$ui_release();
                    AndroidComposeView composeView = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                    if (composeView != null) {
                        android.graphics.Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
                        composeView.getAndroidViewsHandler$ui_release();
                        view.draw(nativeCanvas);
                    }
                    holder.k0 = false;
                }
                return;
            }
            default: {
                List samples = CollectionsKt.toList((SnapshotStateList) this.capturedFirst);
                StepHeadingTracker radar = (StepHeadingTracker) this.capturedSecond;
                float currentX = radar.posX.getFloatValue();
                Estimate estimate = (Estimate) this.capturedThird;
                MutableFloatState xState = radar.posX;
                // The box starts from the own position and the estimate, each padded by 2 units.
                // With no estimate only the own position counts, so an empty sample list still
                // gives a 4-unit box, which the 6-unit floor below widens.
                float minX = Math.min(currentX, estimate != null ? estimate.x : xState.getFloatValue()) - 2.0F;
                float maxX = Math.max(xState.getFloatValue(), estimate != null ? estimate.x : xState.getFloatValue()) + 2.0F;
                MutableFloatState yState = radar.posY;
                float minY = Math.min(yState.getFloatValue(), estimate != null ? estimate.y : yState.getFloatValue()) - 2.0F;
                float maxY = Math.max(yState.getFloatValue(), estimate != null ? estimate.y : yState.getFloatValue()) + 2.0F;
                Iterator iterator = samples.listIterator(0);
                while (iterator.hasNext()) {
                    Sample sample = (Sample) iterator.next();
                    // Each sample can only widen the box, with 1 unit of padding, never shrink it.
                    float margin = 1;
                    minX = Math.min(minX, sample.x - margin);
                    maxX = Math.max(maxX, sample.x + margin);
                    minY = Math.min(minY, sample.y - margin);
                    maxY = Math.max(maxY, sample.y + margin);
                }
                // The view spans at least 6 units and takes the larger of the two extents, so both
                // axes share one scale and the picture is never stretched. Dividing the smaller
                // canvas side by that span makes the whole box fit. Example: x from -2 to 4 (6
                // units) and y from 0 to 10 (10 units) on a 1080 by 1920 canvas give span 10,
                // scale 108 px per unit, centred on (1, 5).
                float span = Math.max(maxX - minX, Math.max(maxY - minY, 6.0F));
                float scale = Math.min(Size.getWidth(drawScope.getSize()), Size.getHeight(drawScope.getSize())) / span;
                float centerX = (minX + maxX) / 2;
                float centerY = (minY + maxY) / 2;
                // Grid lines, one per unit
                for (float gridX = (float) Math.floor(minX); gridX <= maxX; gridX += 1.0F) {
                    // Lines start at the whole unit at or below the box edge and step by one unit.
                    // They extend 5 units past the box on the other axis. When the span comes from
                    // the longer axis, the shorter one has room beyond its box.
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
                    // rssi is shifted by 95 and divided over a 50-wide band: -95 gives 0, -70
                    // gives 0.5, -45 gives 1. The result is the fraction between the two colour
                    // constants below.
                    float strength = RangesKt.coerceIn(sample.rssi + 95, 0, 50) / 50.0F;
                    drawScope.drawCircle(
                            ColorKt.lerp(ColorKt.Color(4282019493L),
                            ColorKt.Color(4294921549L), strength), 9.0F,
                            gridCoordinate(drawScope, centerX, scale, centerY, sample.x, sample.y), 1.0F, null, null, 3);
                }
                if (estimate != null) {
                    long haloColor = Color.copy(ThemePalette.currentTheme().accent, 0.18F);
                    // The radius is in radar units and is scaled like every position, so the halo
                    // follows the zoom. The cross arms and stroke widths below are fixed pixel
                    // sizes.
                    float radius = estimate.radius * scale;
                    drawScope.drawCircle(haloColor, radius, gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y), 1.0F, null, null, 3);
                    drawScope.drawCircle(ThemePalette.currentTheme().accent, radius, gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y),
                            1.0F, new Stroke(3.0F), null, 3);
                    long estimateCenter = gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y);
                    long crossColor = ThemePalette.currentTheme().accent;
                    float arm = 16;
                    drawScope.drawLine(crossColor, OffsetKt.Offset(Offset.getX(estimateCenter) - arm, Offset.getY(estimateCenter) - arm),
                            OffsetKt.Offset(Offset.getX(estimateCenter) + arm, Offset.getY(estimateCenter) + arm), 6.0F, 0, null, 1.0F, null, 3);
                    drawScope.drawLine(ThemePalette.currentTheme().accent, OffsetKt.Offset(Offset.getX(estimateCenter) - arm, Offset.getY(estimateCenter) + arm),
                            OffsetKt.Offset(Offset.getX(estimateCenter) + arm, Offset.getY(estimateCenter) - arm), 6.0F, 0, null, 1.0F, null, 3);
                }
                // Own position as an arrow rotated by the heading
                long position = gridCoordinate(drawScope, centerX, scale, centerY, xState.getFloatValue(), yState.getFloatValue());
                float heading = radar.heading.getFloatValue();
                DrawContext drawContext = drawScope.getDrawContext();
                // The draw size is read and the canvas saved before rotating about the own
                // position. Both are restored at the end so the rotation does not carry into later
                // drawing in this scope.
                long savedSize = drawContext.getSize();
                drawContext.getCanvas().save();
                drawContext.getTransform().rotate(heading, position);
                AndroidPath arrow = (AndroidPath) AndroidPath_androidKt.Path();
                // In the rotated frame the tip sits 22 px above the own position and the base 14
                // px below it, 28 px wide.
                float tipX = Offset.getX(position);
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
        }
    }

    public final void place(Placeable.PlacementScope placementScope) {
        switch (this.branch) {
            case 2: {
                // The node flag chooses placeRelative or place. Both offsets are converted through
                // density.j first. Branch 4 does the same with its own flag.
                OffsetNode node = (OffsetNode) this.capturedFirst;
                if (node.c0) {
                    Placeable placeable = (Placeable) this.capturedSecond;
                    Density density = (MeasureScope) this.capturedThird;
                    placementScope.placeRelative(placeable, density.roundToPx(node.a0), density.roundToPx(node.b0), 0.0F);
                } else {
                    Placeable placeable = (Placeable) this.capturedSecond;
                    Density density = (MeasureScope) this.capturedThird;
                    placementScope.place(placeable, density.roundToPx(node.a0), density.roundToPx(node.b0), 0.0F);
                }
                return;
            }
            case 3: {
                OffsetPxNode node = (OffsetPxNode) this.capturedFirst;
                // The offset is computed for this measure scope and packs x in the high 32 bits
                // and y in the low 32 bits.
                long offset = ((IntOffset) node.a0.invoke((MeasureScope) this.capturedSecond)).getPackedValue();
                if (node.b0) {
                    Placeable.PlacementScope.placeRelativeWithLayer$default(placementScope, (Placeable) this.capturedThird, (int) (offset >> 32), (int) (0xffffffffL & offset), 0.0F, null, 12, null);
                } else {
                    Placeable.PlacementScope.placeWithLayer$default(placementScope, (Placeable) this.capturedThird, (int) (offset >> 32), (int) (0xffffffffL & offset), 0.0F, null, 12, null);
                }
                return;
            }
            case 4: {
                PaddingNode node = (PaddingNode) this.capturedFirst;
                if (node.e0) {
                    Placeable placeable = (Placeable) this.capturedSecond;
                    Density density = (MeasureScope) this.capturedThird;
                    placementScope.placeRelative(placeable, density.roundToPx(node.a0), density.roundToPx(node.b0), 0.0F);
                } else {
                    Placeable placeable = (Placeable) this.capturedSecond;
                    Density density = (MeasureScope) this.capturedThird;
                    placementScope.place(placeable, density.roundToPx(node.a0), density.roundToPx(node.b0), 0.0F);
                }
                return;
            }
            case 5: {
                Placeable placeable = (Placeable) this.capturedFirst;
                MeasureScope measureScope = (MeasureScope) this.capturedSecond;
                PaddingValuesModifier node = (PaddingValuesModifier) this.capturedThird;
                // Only the horizontal offset depends on the layout direction.
                PaddingValues alignment = node.a0;
                LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                placementScope.place(placeable, measureScope.roundToPx(alignment.calculateLeftPadding(layoutDirection)), measureScope.roundToPx(node.a0.calculateTopPadding()), 0.0F);
                return;
            }
            default: {
                RowColumnMeasurementHelper measurePolicy = (RowColumnMeasurementHelper) this.capturedFirst;
                RowColumnMeasureHelperResult line = (RowColumnMeasureHelperResult) this.capturedSecond;
                LayoutDirection layoutDirection = ((MeasureScope) this.capturedThird).getLayoutDirection();
                // Places the children of one line, indexes b up to c - 1. Main-axis positions in
                // line.d are indexed relative to the line's first index. The cross offset aligns
                // each child in the free space line.a - crossSize. Example: line.a 40 and a child
                // 30 wide on the cross axis leave 10 for the alignment.
                for (int index = line.b; index < line.c; index++) {
                    Placeable placeable = measurePolicy.f[index];
                    Intrinsics.checkNotNull(placeable);
                    Object parentData = ((Measurable) measurePolicy.e.get(index)).getParentData();
                    RowColumnParentData childData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
                    CrossAxisAlignment alignment;
                    // A child's own alignment wins. The policy's alignment applies when the child
                    // has no data or no alignment.
                    if (childData == null || (alignment = childData.c) == null) {
                        alignment = measurePolicy.d;
                    }
                    int orientation = measurePolicy.a_2;
                    int crossSize = orientation == 1 ? placeable.getHeight() : placeable.getWidth();
                    // With orientation 1 the main axis runs along x, so the cross offset is taken
                    // with Ltr and the layout direction only matters for the other orientation.
                    int crossOffset = alignment.t(line.a - crossSize, orientation == 1 ? LayoutDirection.Ltr : layoutDirection);
                    int firstIndex = line.b;
                    int[] mainPositions = line.d;
                    if (orientation == 1) {
                        placementScope.place(placeable, mainPositions[index - firstIndex], crossOffset, 0.0F);
                    } else {
                        placementScope.place(placeable, crossOffset, mainPositions[index - firstIndex], 0.0F);
                    }
                }
                return;
            }
        }
    }

    public final void listContent(LazyListScope listScope) {
        switch (this.branch) {
            case 16: {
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
                        if (StringsKt.contains(ThreatCatalog.stripAccents(entry.title + " " + entry.what + " " + entry.how), normalizedQuery, false)) {
                            filtered.add(next);
                        }
                    }
                    entries = filtered;
                }
                MutableState selectionState = (MutableState) this.capturedThird;
                int size = entries.size();
                LazyListBuilder key = new LazyListBuilder(UiCallbacks.findingTitle, entries, 0);
                LazyListBuilder contentType = new LazyListBuilder(UiCallbacks.noValueFirst, entries, 1);
                ScanResultComposable row = new ScanResultComposable(entries, selectionState, 0);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, row);
                LazyListScope lazyScope = listScope;
                lazyScope.items(size, key, contentType, content);
                // Extras follow the catalog under a single header item, and only when the list is
                // non-empty. They use their own key and content-type selectors but share the
                // selection state.
                List extras = (List) this.capturedFirst;
                if (!extras.isEmpty()) {
                    listScope.item("__lims_header", null, ListSingletons.HEADER);
                    int extrasSize = extras.size();
                    LazyListBuilder extraKey = new LazyListBuilder(UiCallbacks.limitationKey, extras, 2);
                    LazyListBuilder extraContentType = new LazyListBuilder(UiCallbacks.noValueSecond, extras, 3);
                    ScanResultComposable extraRow = new ScanResultComposable(extras, selectionState, 1);
                    lazyScope.items(extrasSize, extraKey, extraContentType, new ComposableLambdaImpl(-632812321, true, extraRow));
                }
                return;
            }
            case 18: {
                List entries = (List) this.capturedFirst;
                MainActivity activity = (MainActivity) this.capturedSecond;
                Function1 callback = (Function1) this.capturedThird;
                int size = entries.size();
                LazyListBuilder key = new LazyListBuilder(UiCallbacks.beaconAddress, entries, 4);
                LazyListBuilder contentType = new LazyListBuilder(UiCallbacks.nullKeyFirst, entries, 5);
                TrackerListItemContent row = new TrackerListItemContent(entries, activity, callback, 0);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, row);
                listScope.items(size, key, contentType, content);
                return;
            }
            default: {
                List entries = (List) this.capturedFirst;
                Function1 callback = (Function1) this.capturedSecond;
                SimpleDateFormat format = (SimpleDateFormat) this.capturedThird;
                int size = entries.size();
                LazyListBuilder key = new LazyListBuilder(UiCallbacks.sightingDeviceId, entries, 6);
                LazyListBuilder contentType = new LazyListBuilder(UiCallbacks.nullKeySecond, entries, 7);
                TrackerListItemContent row = new TrackerListItemContent(entries, callback, format);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, row);
                listScope.items(size, key, contentType, content);
                return;
            }
        }
    }

    public final void onCompletion(Throwable cause) {
        switch (this.branch) {
            case 22:
                if (this.capturedFirst != t2.e_2.l) {
                    Function1 handler = ((t2.c_2) this.capturedSecond).O;
                    f0_2.q(this.capturedThird);
                    throw null;
                }
                return;
            default: {
                // A failure raised by the undelivered-element callback for capturedSecond is
                // passed to the context, not thrown.
                Function1 onUndelivered = (Function1) this.capturedFirst;
                CoroutineContext context = (CoroutineContext) this.capturedThird;
                UndeliveredElementException failure = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, this.capturedSecond, null);
                if (failure != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
                }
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
            case 1: {
                float delta = ((Number) obj).floatValue();
                // The delta is flipped by the flag before it reaches the scroller, and the
                // consumed amount is flipped back, so the comparison is made in the caller's
                // direction. Any shortfall, even a fraction of a pixel, cancels the job. Asking
                // for 10 and consuming 4 ends the animation.
                float sign = ((ContentInViewNode) this.capturedFirst).c0 ? 1.0F : -1.0F;
                float scaled = sign * delta;
                float consumed = ((ScrollScope) this.capturedSecond).scrollBy(scaled) * sign;
                if (Math.abs(consumed) < Math.abs(delta)) {
                    CancellationException exception = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")");
                    exception.initCause(null);
                    ((Job) this.capturedThird).cancel(exception);
                }
                return unit;
            }
            case 2:
                place((Placeable.PlacementScope) obj);
                return unit;
            case 3:
                place((Placeable.PlacementScope) obj);
                return unit;
            case 4:
                place((Placeable.PlacementScope) obj);
                return unit;
            case 5:
                place((Placeable.PlacementScope) obj);
                return unit;
            case 6:
                place((Placeable.PlacementScope) obj);
                return unit;
            case 7: {
                int index = ((Number) obj).intValue();
                // The index must lie in [0, count) of the item provider as read at call time.
                // Otherwise IllegalArgumentException is thrown before any scroll starts.
                LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) ((Function0) this.capturedFirst).invoke();
                if (index < 0 || index >= itemProvider.getItemCount()) {
                    throw new IllegalArgumentException("Can't scroll to index " + index + ", it is out of bounds [0, " + itemProvider.getItemCount() + ')');
                }
                BuildersKt.launch$default((CoroutineScope) this.capturedSecond, null, null, new a0.K_2((LazyListState) this.capturedThird, index, null), 3, null);
                return Boolean.TRUE;
            }
            case 8: {
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                ((MutableState) this.capturedSecond).setValue(textFieldValue);
                MutableState textState = (MutableState) this.capturedThird;
                boolean changed = !Intrinsics.areEqual((String) textState.getValue(), textFieldValue.getText());
                textState.setValue(textFieldValue.getText());
                if (changed) {
                    ((Function1) this.capturedFirst).invoke(textFieldValue.getText());
                }
                return unit;
            }
            case 9:
                drawContent((DrawScope) obj);
                return unit;
            case 10: {
                EditProcessor editProcessor = (EditProcessor) this.capturedFirst;
                // The edit commands are applied first. The result goes to the session when one
                // exists and then always to the callback, so a missing session does not stop the
                // callback.
                TextFieldValue textFieldValue = editProcessor.apply((List) obj);
                TextInputSession session = (TextInputSession) ((Ref.ObjectRef) this.capturedThird).element;
                if (session != null) {
                    session.updateState(null, textFieldValue);
                }
                ((Function1) this.capturedSecond).invoke(textFieldValue);
                return unit;
            }
            case 11: {
                TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                // Dispatches a key command by ordinal. Text moves check that the text is
                // non-empty, so on empty text they change nothing. Most of ordinals 26 to 41
                // repeat a move from the earlier ordinals and then call selection.k().
                switch (((KeyCommand) this.capturedFirst).ordinal()) {
                    case 0: {
                        // When the current range is collapsed, the fallback command runs.
                        // Otherwise the caret is set to one end of the range, chosen by
                        // selection.e(), leaving an empty range. Ordinal 1 picks the opposite
                        // ends.
                        e0.j_2 fallback = e0.j_2.S;
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (TextRange.getCollapsed(selection.f)) {
                                fallback.l(selection);
                                break;
                            }
                            if (selection.e()) {
                                int start = TextRange.getMin(selection.f);
                                selection.l(start, start);
                                break;
                            }
                            int end = TextRange.getMax(selection.f);
                            selection.l(end, end);
                        }
                        break;
                    }
                    case 1: {
                        e0.j_2 fallback = e0.j_2.T;
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (TextRange.getCollapsed(selection.f)) {
                                fallback.l(selection);
                                break;
                            }
                            if (selection.e()) {
                                int end = TextRange.getMax(selection.f);
                                selection.l(end, end);
                                break;
                            }
                            int start = TextRange.getMin(selection.f);
                            selection.l(start, start);
                        }
                        break;
                    }
                    case 2: {
                        TextPreparedSelectionState selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                                break;
                            }
                            selectionState.a = null;
                            if (selection.g.a.length() > 0) {
                                Number offset = selection.d();
                                if (offset != null) {
                                    int value = offset.intValue();
                                    selection.l(value, value);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        TextPreparedSelectionState selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                                break;
                            }
                            selectionState.a = null;
                            if (selection.g.a.length() > 0) {
                                Number offset = selection.c();
                                if (offset != null) {
                                    int value = offset.intValue();
                                    selection.l(value, value);
                                }
                            }
                        }
                        break;
                    }
                    case 4:
                        selection.g();
                        break;
                    case 5:
                        selection.h();
                        break;
                    case 6:
                        selection.j();
                        break;
                    case 7:
                        selection.i();
                        break;
                    case 8:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.j();
                                break;
                            }
                            selection.i();
                        }
                        break;
                    case 9:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.i();
                                break;
                            }
                            selection.j();
                        }
                        break;
                    case 10:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResult layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, -1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 11:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResult layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, 1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 12:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResultProxy layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, -1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 13:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResultProxy layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, 1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 14:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            selection.l(0, 0);
                        }
                        break;
                    case 15: {
                        selection.e.a = null;
                        AnnotatedString text = selection.g;
                        if (text.a.length() > 0) {
                            int length = text.a.length();
                            selection.l(length, length);
                        }
                        break;
                    }
                    case 16:
                        ((TextFieldKeyInput) this.capturedSecond).b.d(false);
                        break;
                    case 17:
                        ((TextFieldKeyInput) this.capturedSecond).b.m();
                        break;
                    case 18:
                        ((TextFieldKeyInput) this.capturedSecond).b.f();
                        break;
                    case 19: {
                        List commands = selection.n(e0.j_2.U);
                        if (commands != null) {
                            ((TextFieldKeyInput) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 20: {
                        List commands = selection.n(e0.j_2.V);
                        if (commands != null) {
                            ((TextFieldKeyInput) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 21: {
                        List commands = selection.n(e0.j_2.W_3);
                        if (commands != null) {
                            ((TextFieldKeyInput) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 22: {
                        List commands = selection.n(e0.j_2.X);
                        if (commands != null) {
                            ((TextFieldKeyInput) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 23: {
                        List commands = selection.n(e0.j_2.Y);
                        if (commands != null) {
                            ((TextFieldKeyInput) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 24: {
                        List commands = selection.n(e0.j_2.Z);
                        if (commands != null) {
                            ((TextFieldKeyInput) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 25: {
                        selection.e.a = null;
                        AnnotatedString text = selection.g;
                        if (text.a.length() > 0) {
                            selection.l(0, text.a.length());
                        }
                        break;
                    }
                    case 26: {
                        TextPreparedSelectionState selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    // The offset is measured from the low 32 bits of selection.f.
                                    // A result of -1 leaves the selection as it is.
                                    int offset = StringHelpers_androidKt.findPrecedingBreak(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    int offset = StringHelpers_androidKt.findFollowingBreak(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 27: {
                        TextPreparedSelectionState selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    int offset = StringHelpers_androidKt.findFollowingBreak(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    int offset = StringHelpers_androidKt.findPrecedingBreak(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 28:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResult layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, -1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 29:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResult layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, 1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 30:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResultProxy layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, -1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 31:
                        if (selection.g.a.length() > 0) {
                            TextLayoutResultProxy layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, 1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 32:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            selection.l(0, 0);
                        }
                        selection.k();
                        break;
                    case 33: {
                        selection.e.a = null;
                        AnnotatedString text = selection.g;
                        if (text.a.length() > 0) {
                            int length = text.a.length();
                            selection.l(length, length);
                        }
                        selection.k();
                        break;
                    }
                    case 34: {
                        TextPreparedSelectionState selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 35: {
                        TextPreparedSelectionState selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 36:
                        selection.g();
                        selection.k();
                        break;
                    case 37:
                        selection.h();
                        selection.k();
                        break;
                    case 38:
                        selection.j();
                        selection.k();
                        break;
                    case 39:
                        selection.i();
                        selection.k();
                        break;
                    case 40:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.j();
                            } else {
                                selection.i();
                            }
                        }
                        selection.k();
                        break;
                    case 41:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.i();
                            } else {
                                selection.j();
                            }
                        }
                        selection.k();
                        break;
                    case 42:
                        selection.e.a = null;
                        // Collapses to the offset held in the low 32 bits of selection.f.
                        if (selection.g.a.length() > 0) {
                            int end = (int) (selection.f & 0xffffffffL);
                            selection.l(end, end);
                        }
                        break;
                    case 43: {
                        TextFieldKeyInput keyInput = (TextFieldKeyInput) this.capturedSecond;
                        // While e is false, Enter is sent as a newline edit. Otherwise the stored
                        // IME action runs and the text is not edited.
                        if (!keyInput.e) {
                            keyInput.a(CollectionsKt.listOf(new CommitTextCommand("\n", 1)));
                            break;
                        }
                        v_2 actionRunner = keyInput.a.u;
                        int imeAction = keyInput.l;
                        actionRunner.invoke(ImeAction.box(imeAction));
                        break;
                    }
                    case 44: {
                        TextFieldKeyInput keyInput = (TextFieldKeyInput) this.capturedSecond;
                        // While e is false, Tab is sent as a tab edit. Otherwise no text changes
                        // and N on the captured holder is cleared.
                        if (!keyInput.e) {
                            keyInput.a(CollectionsKt.listOf(new CommitTextCommand("\t", 1)));
                            break;
                        }
                        ((Ref.BooleanRef) this.capturedThird).element = false;
                        break;
                    }
                    // Undo first hands the current value to the history, so the state being left
                    // is the one that moves onto the redo stack. The pop then needs at least two
                    // entries. The top entry goes to redo and the entry beneath it becomes the
                    // restored value. An undo stack whose top has nothing beneath it leaves the
                    // text unchanged.
                    case 45: {
                        // Undo
                        TextFieldKeyInput keyInput = (TextFieldKeyInput) this.capturedSecond;
                        UndoManager undoManager = keyInput.h;
                        if (undoManager != null) {
                            undoManager.a(selection.h.copy(selection.g, selection.f, selection.h.getComposition()));
                        }
                        UndoManager history = keyInput.h;
                        if (history != null) {
                            Object restored = null;
                            n.P_2 undoStack = history.b;
                            if (undoStack != null) {
                                n.P_2 remaining = (n.P_2) undoStack.O;
                                if (remaining != null) {
                                    history.b = remaining;
                                    // The running total d follows the summed text lengths on the
                                    // undo stack. It drops by the popped entry's length here and
                                    // rises by the same amount on redo, so the two updates must
                                    // stay paired.
                                    history.d -= ((TextFieldValue) undoStack.P).getText().length();
                                    TextFieldValue undone = (TextFieldValue) undoStack.P;
                                    n.P_2 redoStack = history.c;
                                    history.c = new n.P_2(redoStack, 20, undone);
                                    restored = (TextFieldValue) remaining.P;
                                }
                            }
                            if (restored != null) {
                                keyInput.k.l(restored);
                            }
                        }
                        break;
                    }
                    case 46: {
                        // Redo
                        TextFieldKeyInput keyInput = (TextFieldKeyInput) this.capturedSecond;
                        UndoManager history = keyInput.h;
                        if (history != null) {
                            Object restored = null;
                            n.P_2 redoStack = history.c;
                            if (redoStack != null) {
                                // Redo pops the redo stack and pushes that same value back onto
                                // the undo stack before restoring it. An empty redo stack leaves
                                // both stacks and the text as they are.
                                history.c = (n.P_2) redoStack.O;
                                TextFieldValue redone = (TextFieldValue) redoStack.P;
                                n.P_2 undoStack = history.b;
                                history.b = new n.P_2(undoStack, 20, redone);
                                int totalLength = history.d;
                                history.d = redone.getText().length() + totalLength;
                                restored = (TextFieldValue) redoStack.P;
                            }
                            if (restored != null) {
                                keyInput.k.l(restored);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 12:
                return createEffect((DisposableEffectScope) obj);
            case 13: {
                DragAndDropNode node = (DragAndDropNode) obj;
                // Each node's acceptance is OR-ed into the shared flag, so one accepting node
                // keeps it true. Accepting nodes are added to the manager's set, which branch 14
                // consults. Returning true keeps the traversal going.
                Ref.BooleanRef accepted = (Ref.BooleanRef) this.capturedFirst;
                boolean previouslyAccepted = accepted.element;
                boolean started = node.G0((DragAndDropEvent) this.capturedSecond);
                DragAndDropNode rootNode = (DragAndDropNode) this.capturedThird;
                if (started) {
                    ((AndroidDragAndDropManager) ((AndroidComposeView) DelegatableNodeKt.requireOwner(rootNode)).getDragAndDropManager()).b.add(node);
                }
                accepted.element = previouslyAccepted | started;
                return Boolean.TRUE;
            }
            case 14: {
                TraversableNode node = (TraversableNode) obj;
                // Only a node already in the manager's set whose area contains the event point
                // qualifies. The first such node is stored and the traversal stops.
                if (node instanceof DragAndDropModifierNode) {
                    DragAndDropModifierNode target = (DragAndDropModifierNode) node;
                    if (((AndroidDragAndDropManager) ((AndroidComposeView) DelegatableNodeKt.requireOwner((DragAndDropNode) this.capturedSecond)).getDragAndDropManager()).b.contains(target)) {
                        DragAndDropEvent event = (DragAndDropEvent) this.capturedThird;
                        if (s0.h_2.g(target, OffsetKt.Offset(event.a.getX(), event.a.getY()))) {
                            ((Ref.ObjectRef) this.capturedFirst).element = node;
                            return TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal;
                        }
                    }
                }
                return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal;
            }
            case 15:
                drawContent((DrawScope) obj);
                return unit;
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
                long size = ((PointerInputScope) this.capturedFirst).getSize();
                float width = (int) (size >> 32);
                float height = (int) (size & 0xffffffffL);
                Iterable devices = (List) this.capturedSecond;
                ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
                for (DeviceInfo device : (Iterable<DeviceInfo>) devices) {
                    Triple position = RadarScreen.polarPosition(device.id, device.seenTotal, width, height);
                    Float positionX = ((Number) position.getFirst()).floatValue();
                    Float positionY = ((Number) position.getSecond()).floatValue();
                    positions.add(new Triple(device, positionX, positionY));
                }
                // Device drawn closest to the tap
                Iterator iterator = positions.iterator();
                // The strict comparison keeps the earliest device on ties. An empty device list
                // leaves nearest null and nothing is reported.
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
                            if (Double.compare(bestDistance, distance) > 0) {
                                nearest = next;
                                bestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Triple hit = (Triple) nearest;
                // Only a device within 70 px of the tap counts. Example: a tap at (100, 100) and a
                // device at (140, 130) are 50 px apart, a hit. A device at (160, 160) is about 85
                // px away and the tap is ignored.
                if (hit != null && Math.hypot(((Number) hit.getSecond()).floatValue() - Offset.getX(tap),
                        ((Number) hit.getThird()).floatValue() - Offset.getY(tap)) < 70.0) {
                    DeviceInfo device = (DeviceInfo) hit.getFirst();
                    ((Function1) this.capturedThird).invoke(new FinderTarget(device.id, device.attention));
                }
                return unit;
            }
            case 21:
                drawContent((DrawScope) obj);
                return unit;
            case 22:
                onCompletion((Throwable) obj);
                return unit;
            default:
                onCompletion((Throwable) obj);
                return unit;
        }
    }
}
