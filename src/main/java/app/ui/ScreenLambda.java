package app.ui;

import android.view.WindowManager;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupProperties;
import app.radar.LazyListBuilder;
import app.radar.SectionHeaders;
import app.radar.TrackerListItemContent;
import app.radar.UiCallbacks;

import com.lanlenix.optiradar.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

/**
 * Kinds 0 and 2 bind an effect, kind 1 draws the cursor, and any other kind builds the lazy list.
 */
public final class ScreenLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The tag goes into third and the settings into fourth, matching the casts in bindSession.
     */
    public ScreenLambda(PopupLayout popupRoot, Function0 onDismiss, PopupProperties settings, String tag, Function2 decoration) {
        super(1);
        this.kind = 2;
        this.first = popupRoot;
        this.second = onDismiss;
        this.fourth = settings;
        this.third = tag;
        this.fifth = decoration;
    }

    public final DisposableEffectResult bindSession(DisposableEffectScope effectScope) {
        int i = this.kind;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                LauncherHolder holder = (LauncherHolder) first;
                // The launcher is stored in the holder so LauncherWrapper can forward to it.
                // TaskRunnable kind 0 unregisters it on dispose.
                holder.launcher = ((ActivityResultRegistry) second).register((String) third, (ActivityResultContract) fourth, new DispatchHandler(0, (State) fifth));
                return new TaskRunnable(0, holder);
            default:
                PopupLayout popupRoot = (PopupLayout) first;
                WindowManager.LayoutParams layoutParams = popupRoot.getParams();
                // The window must be added before content is set. TaskRunnable kind 8 later
                // removes it.
                popupRoot.getWindowManager().addView(popupRoot, layoutParams);
                popupRoot.updateParameters((Function0) second, (PopupProperties) fourth, (String) third, (Function2) fifth);
                return new TaskRunnable(8, popupRoot);
        }
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return bindSession((DisposableEffectScope) value);
            case 1:
                ContentDrawScope canvas = (ContentDrawScope) value;
                canvas.drawContent();
                // Alpha is clamped to [0, 1], and at 0 nothing is drawn.
                float alpha = RangesKt.coerceIn(((Number) ((State) first).getValue()).floatValue(), 0.0f, 1.0f);
                if (alpha != 0.0f) {
                    OffsetMapping mapping = (OffsetMapping) second;
                    long selection = ((TextFieldValue) third).getSelection();
                    long zero = TextRange.Zero;
                    // Takes the upper 32 bits of the packed selection. For example, (5L << 32) | 7
                    // yields 5, which is then mapped.
                    int offset = mapping.originalToTransformed((int) (selection >> 32));
                    TextLayoutResultProxy result = ((LegacyTextFieldState) fourth).getLayoutResult();
                    TextLayoutResult layout;
                    // Without a layout, the cursor falls back to a zero rectangle at the origin.
                    Rect cursor = (result == null || (layout = result.getValue()) == null) ? new Rect(0.0f, 0.0f, 0.0f, 0.0f) : layout.getCursorRect(offset);
                    float width = canvas.toPx(TextFieldCursorKt.DefaultCursorThickness);
                    float halfWidth = width / 2;
                    // Keeps the whole line stroke on the canvas. With a width of 2 and a canvas
                    // width of 100, x lies in [1, 99]. If the canvas is narrower than the stroke,
                    // the lower bound wins.
                    float x = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(cursor.getLeft() + halfWidth, Size.getWidth(canvas.getDrawContext().getSize()) - halfWidth), halfWidth);
                    // Start and end share x, so the line is vertical from the cursor's top to its
                    // bottom.
                    long start = OffsetKt.Offset(x, cursor.getTop());
                    long end = OffsetKt.Offset(x, cursor.getBottom());
                    canvas.drawLine((Brush) fifth, start, end, width, 0, null, alpha, null, 3);
                }
                return unit;
            case 2:
                return bindSession((DisposableEffectScope) value);
            default:
                LazyListScope listScope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List list = (List) first;
                // An empty list adds neither its header nor its items, so that section vanishes.
                if (!list.isEmpty()) {
                    listScope.item(null, null, SectionHeaders.FIRST_HEADER);
                    UiCallbacks keySelector = UiCallbacks.beaconAddress;
                    MainActivity mainActivity = (MainActivity) fourth;
                    Function1 callback = (Function1) fifth;
                    UiCallbacks typeSelector = UiCallbacks.nullKeyFirst;
                    int size = list.size();
                    LazyListBuilder lazyListBuilder = new LazyListBuilder(keySelector, list, 10);
                    LazyListBuilder lazyListBuilder2 = new LazyListBuilder(typeSelector, list, 11);
                    TrackerListItemContent itemContent = new TrackerListItemContent(list, mainActivity, callback, 2);
                    listScope.items(size, lazyListBuilder, lazyListBuilder2, new ComposableLambdaImpl(-632812321, true, itemContent));
                }
                List list2 = (List) second;
                if (!list2.isEmpty()) {
                    listScope.item(null, null, SectionHeaders.SECOND_HEADER);
                    UiCallbacks keySelector2 = UiCallbacks.beaconAddress;
                    MainActivity mainActivity2 = (MainActivity) fourth;
                    Function1 callback2 = (Function1) fifth;
                    UiCallbacks typeSelector2 = UiCallbacks.nullKeyFirst;
                    int size2 = list2.size();
                    LazyListBuilder lazyListBuilder3 = new LazyListBuilder(keySelector2, list2, 12);
                    LazyListBuilder lazyListBuilder4 = new LazyListBuilder(typeSelector2, list2, 13);
                    TrackerListItemContent itemContent2 = new TrackerListItemContent(list2, mainActivity2, callback2, 3);
                    listScope.items(size2, lazyListBuilder3, lazyListBuilder4, new ComposableLambdaImpl(-632812321, true, itemContent2));
                }
                List list3 = (List) third;
                if (!list3.isEmpty()) {
                    listScope.item(null, null, SectionHeaders.THIRD_HEADER);
                    UiCallbacks keySelector3 = UiCallbacks.beaconAddress;
                    MainActivity mainActivity3 = (MainActivity) fourth;
                    Function1 callback3 = (Function1) fifth;
                    UiCallbacks typeSelector3 = UiCallbacks.nullKeyFirst;
                    int size3 = list3.size();
                    LazyListBuilder lazyListBuilder5 = new LazyListBuilder(keySelector3, list3, 8);
                    LazyListBuilder lazyListBuilder6 = new LazyListBuilder(typeSelector3, list3, 9);
                    TrackerListItemContent itemContent3 = new TrackerListItemContent(list3, mainActivity3, callback3, 1);
                    listScope.items(size3, lazyListBuilder5, lazyListBuilder6, new ComposableLambdaImpl(-632812321, true, itemContent3));
                }
                return unit;
        }
    }
}
