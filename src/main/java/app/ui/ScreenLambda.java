package app.ui;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.radar.LazyListBuilder;
import app.radar.ScanScreenContent;
import app.radar.SemanticsMapper;
import app.radar.TrackerListItemContent;

import com.lanlenix.optiradar.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 registers the activity-result launcher, and any other kind builds the Trackers tab list.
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

    public final DisposableEffectResult bindSession(DisposableEffectScope effectScope) {
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        LauncherHolder holder = (LauncherHolder) first;
        // The launcher is stored in the holder so LauncherWrapper can forward to it.
        // TaskRunnable kind 0 unregisters it on dispose.
        holder.launcher = ((ActivityResultRegistry) second).register((String) third, (ActivityResultContract) fourth, new DispatchHandler(0, (State) fifth));
        return new TaskRunnable(0, holder);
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
            default:
                LazyListScope listScope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List list = (List) first;
                // An empty list adds neither its header nor its items, so that section vanishes.
                if (!list.isEmpty()) {
                    listScope.item(null, null, ScanScreenContent.trackingItemText);
                    SemanticsMapper keySelector = SemanticsMapper.fPrefixKey;
                    MainActivity mainActivity = (MainActivity) fourth;
                    Function1 callback = (Function1) fifth;
                    SemanticsMapper typeSelector = SemanticsMapper.alwaysNull;
                    int size = list.size();
                    LazyListBuilder lazyListBuilder = new LazyListBuilder(keySelector, list, 10);
                    LazyListBuilder lazyListBuilder2 = new LazyListBuilder(typeSelector, list, 11);
                    TrackerListItemContent itemContent = new TrackerListItemContent(list, mainActivity, callback, 2);
                    listScope.items(size, lazyListBuilder, lazyListBuilder2, new ComposableLambdaImpl(-632812321, true, itemContent));
                }
                List list2 = (List) second;
                if (!list2.isEmpty()) {
                    listScope.item(null, null, ScanScreenContent.trackerSignatureItemText);
                    SemanticsMapper keySelector2 = SemanticsMapper.bPrefixKey;
                    MainActivity mainActivity2 = (MainActivity) fourth;
                    Function1 callback2 = (Function1) fifth;
                    SemanticsMapper typeSelector2 = SemanticsMapper.alwaysNullSecond;
                    int size2 = list2.size();
                    LazyListBuilder lazyListBuilder3 = new LazyListBuilder(keySelector2, list2, 12);
                    LazyListBuilder lazyListBuilder4 = new LazyListBuilder(typeSelector2, list2, 13);
                    TrackerListItemContent itemContent2 = new TrackerListItemContent(list2, mainActivity2, callback2, 3);
                    listScope.items(size2, lazyListBuilder3, lazyListBuilder4, new ComposableLambdaImpl(-632812321, true, itemContent2));
                }
                List list3 = (List) third;
                if (!list3.isEmpty()) {
                    listScope.item(null, null, ScanScreenContent.trackerSignalItemText);
                    SemanticsMapper keySelector3 = SemanticsMapper.nPrefixKey;
                    MainActivity mainActivity3 = (MainActivity) fourth;
                    Function1 callback3 = (Function1) fifth;
                    SemanticsMapper typeSelector3 = SemanticsMapper.alwaysNullThird;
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
