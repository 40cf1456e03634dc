/*
 * Wraps a list and a Function1 as a one-argument Kotlin lambda, so one class can build a lazy list
 * and also supply its keys and content types. The mode is the classId fixed at construction, and
 * the two-argument constructor always picks the builder mode. In builder mode, the list, its size
 * and the content function pass to new index-mode instances and to ScanResultComposable. All of
 * them therefore index the same list object.
 */
package app.radar;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 16 fills a LazyColumn with the items; every other variant maps an
 * index to content(items.get(index)).
 */
public final class LazyListBuilder extends Lambda implements Function1 {
    /**
     * Picks how invoke reads its argument. 16 is builder mode, and any other value, even one
     * outside 0 to 17, falls into index mode.
     */
    public final int classId;
    /**
     * In index mode it is applied to the item at the requested index. In builder mode it is handed
     * on as the per-item content.
     */
    public final Function1 content;
    /**
     * Only the reference is stored, so each call reads the list as it is at that moment.
     */
    public final List items;

    /**
     * Case 16 uses this constructor with 14 and 15 to make the key and content-type functions over
     * the same list.
     */
    public LazyListBuilder(Function1 content, List items, int classId) {
        super(1);
        this.classId = classId;
        this.content = content;
        this.items = items;
    }

    /**
     * Sets classId to 16, so invoke expects a LazyListScope rather than an index.
     */
    public LazyListBuilder(List items, Function1 content) {
        super(1);
        this.classId = 16;
        this.items = items;
        this.content = content;
    }

    /**
     * Every branch returns content applied to items.get(index), so the result does not depend on
     * the variant. Under the List contract, an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public final Object applyAt(int index) {
        int variant = this.classId;
        Function1 function = this.content;
        List list = this.items;
        switch (variant) {
            case 0:
                return function.invoke(list.get(index));
            case 1:
                return function.invoke(list.get(index));
            case 2:
                return function.invoke(list.get(index));
            case 3:
                return function.invoke(list.get(index));
            case 4:
                return function.invoke(list.get(index));
            case 5:
                return function.invoke(list.get(index));
            case 6:
                return function.invoke(list.get(index));
            case 7:
                return function.invoke(list.get(index));
            case 8:
                return function.invoke(list.get(index));
            case 9:
                return function.invoke(list.get(index));
            case 10:
                return function.invoke(list.get(index));
            case 11:
                return function.invoke(list.get(index));
            case 12:
                return function.invoke(list.get(index));
            case 13:
                return function.invoke(list.get(index));
            case 14:
                return function.invoke(list.get(index));
            case 15:
                return function.invoke(list.get(index));
            case 17:
                return function.invoke(list.get(index));
            default:
                return function.invoke(list.get(index));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // In index mode the argument must be a Number and its intValue is used. A Long index is
        // truncated, a non-Number throws ClassCastException, and null fails on intValue.
        switch (this.classId) {
            case 0:
                return applyAt(((Number) obj).intValue());
            case 1:
                return applyAt(((Number) obj).intValue());
            case 2:
                return applyAt(((Number) obj).intValue());
            case 3:
                return applyAt(((Number) obj).intValue());
            case 4:
                return applyAt(((Number) obj).intValue());
            case 5:
                return applyAt(((Number) obj).intValue());
            case 6:
                return applyAt(((Number) obj).intValue());
            case 7:
                return applyAt(((Number) obj).intValue());
            case 8:
                return applyAt(((Number) obj).intValue());
            case 9:
                return applyAt(((Number) obj).intValue());
            case 10:
                return applyAt(((Number) obj).intValue());
            case 11:
                return applyAt(((Number) obj).intValue());
            case 12:
                return applyAt(((Number) obj).intValue());
            case 13:
                return applyAt(((Number) obj).intValue());
            case 14:
                return applyAt(((Number) obj).intValue());
            case 15:
                return applyAt(((Number) obj).intValue());
            case 16: {
                // Builder mode receives the LazyColumn content receiver, and the null check names
                // it as that receiver.
                LazyListScope scope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                SemanticsMapper keyLambda = SemanticsMapper.wifiBssidKey;
                SemanticsMapper contentTypeLambda = SemanticsMapper.alwaysNullFourth;
                List list = this.items;
                // The count is taken once per builder run, and the lazy list then asks for indices
                // 0 to size minus 1. With three scan results, the key for index 1 is wifiBssidKey
                // applied to list.get(1).
                int size = list.size();
                // Keys and content types reuse this class as variants 14 and 15, applying
                // the Wi-Fi BSSID key and the null content type to the item at each index.
                LazyListBuilder keyBuilder = new LazyListBuilder(keyLambda, list, 14);
                LazyListBuilder contentTypeBuilder = new LazyListBuilder(contentTypeLambda, list, 15);
                ScanResultComposable itemContent = new ScanResultComposable(list, this.content, 2);
                // Wrapping in ComposableLambdaImpl lets scope.items call the item content as a
                // composable lambda.
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-632812321, true, itemContent);
                // Registers all rows in one call and returns Unit, the result a LazyColumn content
                // block must give.
                scope.items(size, keyBuilder, contentTypeBuilder, composableLambda);
                return Unit.INSTANCE;
            }
            case 17:
                return applyAt(((Number) obj).intValue());
            // Any classId not listed falls here and behaves as index mode.
            default:
                return applyAt(((Number) obj).intValue());
        }
    }
}
