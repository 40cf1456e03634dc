package app.ui;

import android.view.WindowManager;

import app.contract.ResultContract;
import app.draw.DrawTarget;
import app.flow.Source;
import app.fn.Fn0;
import app.fn.Fn1;
import app.graphics.ComposableBlock;
import app.graphics.Offsets;
import app.input.FieldValue;
import app.input.OffsetMapping;
import app.lambda.LambdaBase;
import app.lang.VoidResult;
import app.list.ListScope;
import app.list.ListScopeImpl;
import app.modifier.Decoration;
import app.node.CanvasScope;
import app.popup.PopupRoot;
import app.popup.PopupSettings;
import app.radar.ItemContent;
import app.radar.ItemSelectors;
import app.radar.LazyListBuilder;
import app.radar.SectionHeaders;
import app.render.Overlay;
import app.results.ResultRegistry;
import app.runtime.EffectHandle;
import app.runtime.EffectScope;
import app.runtime.ValueHolder;
import app.scan.ScanUtils;
import app.selection.CursorMetrics;
import app.selection.LayoutResultHolder;
import app.selection.LayoutStateHolder;
import app.shapes.RectBox;
import app.shapes.Sizes;
import app.text.SelectionRange;
import app.text.TextLayout;

import com.lanlenix.optiradar.MainActivity;

import java.util.List;

/**
 * Kinds 0 and 2 bind an effect, kind 1 draws the cursor, and any other kind builds the lazy list.
 */
public final class ScreenLambda extends LambdaBase implements Fn1 {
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
    public ScreenLambda(PopupRoot popupRoot, Fn0 onDismiss, PopupSettings settings, String tag, Decoration decoration) {
        super(1);
        this.kind = 2;
        this.first = popupRoot;
        this.second = onDismiss;
        this.fourth = settings;
        this.third = tag;
        this.fifth = decoration;
    }

    public final EffectHandle bindSession(EffectScope effectScope) {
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
                holder.launcher = ((ResultRegistry) second).register((String) third, (ResultContract) fourth, new DispatchHandler(0, (ValueHolder) fifth));
                return new TaskRunnable(0, holder);
            default:
                PopupRoot popupRoot = (PopupRoot) first;
                WindowManager.LayoutParams layoutParams = popupRoot.layoutParams;
                // The window must be added before content is set. TaskRunnable kind 8 later
                // removes it.
                popupRoot.windowManager.addView(popupRoot, layoutParams);
                popupRoot.setContent((Fn0) second, (PopupSettings) fourth, (String) third, (Decoration) fifth);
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
        Object unit = VoidResult.INSTANCE;
        switch (i) {
            case 0:
                return bindSession((EffectScope) value);
            case 1:
                CanvasScope canvas = (CanvasScope) ((DrawTarget) value);
                canvas.drawContent();
                // Alpha is clamped to [0, 1], and at 0 nothing is drawn.
                float alpha = ResultContract.clamp(((Number) ((Source) first).value()).floatValue(), 0.0f, 1.0f);
                if (alpha != 0.0f) {
                    OffsetMapping mapping = (OffsetMapping) second;
                    long selection = ((FieldValue) third).selection;
                    int zero = SelectionRange.ZERO;
                    // Takes the upper 32 bits of the packed selection. For example, (5L << 32) | 7
                    // yields 5, which is then mapped.
                    int offset = mapping.mapOffset((int) (selection >> 32));
                    LayoutResultHolder result = ((LayoutStateHolder) fourth).currentLayout();
                    TextLayout layout;
                    // Without a layout, the cursor falls back to a zero rectangle at the origin.
                    RectBox cursor = (result == null || (layout = result.layout) == null) ? new RectBox(0.0f, 0.0f, 0.0f, 0.0f) : layout.cursorRect(offset);
                    float width = canvas.toPx(CursorMetrics.WIDTH);
                    float halfWidth = width / 2;
                    // Keeps the whole line stroke on the canvas. With a width of 2 and a canvas
                    // width of 100, x lies in [1, 99]. If the canvas is narrower than the stroke,
                    // the lower bound wins.
                    float x = ResultContract.atLeast(ResultContract.atMost(cursor.left + halfWidth, Sizes.width(canvas.drawContext.size()) - halfWidth), halfWidth);
                    // Start and end share x, so the line is vertical from the cursor's top to its
                    // bottom.
                    long start = Offsets.pack(x, cursor.top);
                    long end = Offsets.pack(x, cursor.bottom);
                    canvas.drawLine((Overlay) fifth, start, end, width, 0, alpha, null, 3);
                }
                return unit;
            case 2:
                return bindSession((EffectScope) value);
            default:
                ListScope listScope = (ListScope) value;
                ScanUtils.checkNotNullParameter(listScope, "$this$LazyColumn");
                List list = (List) first;
                // An empty list adds neither its header nor its items, so that section vanishes.
                if (!list.isEmpty()) {
                    ListScope.item(listScope, null, SectionHeaders.FIRST_HEADER, 3);
                    ItemSelectors keySelector = ItemSelectors.FIRST_KEY;
                    MainActivity mainActivity = (MainActivity) fourth;
                    Fn1 callback = (Fn1) fifth;
                    ItemSelectors typeSelector = ItemSelectors.FIRST_TYPE;
                    int size = list.size();
                    LazyListBuilder lazyListBuilder = new LazyListBuilder(keySelector, list, 10);
                    LazyListBuilder lazyListBuilder2 = new LazyListBuilder(typeSelector, list, 11);
                    ItemContent itemContent = new ItemContent(list, mainActivity, callback, 2);
                    ((ListScopeImpl) listScope).items(size, lazyListBuilder, lazyListBuilder2, new ComposableBlock(-632812321, itemContent, true));
                }
                List list2 = (List) second;
                if (!list2.isEmpty()) {
                    ListScope.item(listScope, null, SectionHeaders.SECOND_HEADER, 3);
                    ItemSelectors keySelector2 = ItemSelectors.SECOND_KEY;
                    MainActivity mainActivity2 = (MainActivity) fourth;
                    Fn1 callback2 = (Fn1) fifth;
                    ItemSelectors typeSelector2 = ItemSelectors.SECOND_TYPE;
                    int size2 = list2.size();
                    LazyListBuilder lazyListBuilder3 = new LazyListBuilder(keySelector2, list2, 12);
                    LazyListBuilder lazyListBuilder4 = new LazyListBuilder(typeSelector2, list2, 13);
                    ItemContent itemContent2 = new ItemContent(list2, mainActivity2, callback2, 3);
                    ((ListScopeImpl) listScope).items(size2, lazyListBuilder3, lazyListBuilder4, new ComposableBlock(-632812321, itemContent2, true));
                }
                List list3 = (List) third;
                if (!list3.isEmpty()) {
                    ListScope.item(listScope, null, SectionHeaders.THIRD_HEADER, 3);
                    ItemSelectors keySelector3 = ItemSelectors.THIRD_KEY;
                    MainActivity mainActivity3 = (MainActivity) fourth;
                    Fn1 callback3 = (Fn1) fifth;
                    ItemSelectors typeSelector3 = ItemSelectors.THIRD_TYPE;
                    int size3 = list3.size();
                    LazyListBuilder lazyListBuilder5 = new LazyListBuilder(keySelector3, list3, 8);
                    LazyListBuilder lazyListBuilder6 = new LazyListBuilder(typeSelector3, list3, 9);
                    ItemContent itemContent3 = new ItemContent(list3, mainActivity3, callback3, 1);
                    ((ListScopeImpl) listScope).items(size3, lazyListBuilder5, lazyListBuilder6, new ComposableBlock(-632812321, itemContent3, true));
                }
                return unit;
        }
    }
}
