/*
 * Builds either an activity-result registration effect or the Trackers tab list, depending on
 * kind. For kind 0, invoke gets a DisposableEffectScope, registers a launcher whose results go
 * through a DispatchHandler, stores it in a LauncherHolder and returns an EffectDisposer. For any
 * other kind, invoke gets a LazyListScope and adds up to three sections in the order first,
 * second, third, each a header item followed by one row per list element; fourth and fifth are
 * shared by all sections.
 */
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
    /**
     * Only 0 is tested; every other value takes the list branch.
     */
    public final int kind;
    /**
     * Kind 0 reads first to fifth as LauncherHolder, ActivityResultRegistry, String key,
     * ActivityResultContract and a State holding a Function1; the list kind reads first to third
     * as Lists, fourth as MainActivity and fifth as a Function1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Note that kind comes last, after the five payload values.
     */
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
     * Registers under the third-field key; DispatchHandler gets the State itself, so each result
     * invokes the callback current when it arrives rather than the one present at registration.
     */
    public final DisposableEffectResult registerLauncher(DisposableEffectScope effectScope) {
        LauncherHolder holder = (LauncherHolder) this.first;
        // The launcher is stored in the holder so LauncherWrapper can forward to it.
        // EffectDisposer kind 0 unregisters it on dispose.
        holder.launcher = ((ActivityResultRegistry) this.second).register((String) this.third, (ActivityResultContract) this.fourth, new DispatchHandler(0, (State) this.fifth));
        return new EffectDisposer(0, holder);
    }

    @Override
    public final Object invoke(Object value) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // This branch returns the EffectDisposer rather than Unit.
                return registerLauncher((DisposableEffectScope) value);
            default:
                LazyListScope listScope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List flagged = (List) this.first;
                // An empty list adds neither header nor rows; with first holding 2 elements,
                // second empty and third holding 1, the list gets header, 2 rows, header, 1 row,
                // five entries in all.
                if (!flagged.isEmpty()) {
                    // The header item passes a null key and a null content type.
                    listScope.item(null, null, ScanScreenContent.trackingItemText);
                    SemanticsMapper flaggedKey = SemanticsMapper.fPrefixKey;
                    MainActivity flaggedActivity = (MainActivity) this.fourth;
                    Function1 flaggedCallback = (Function1) this.fifth;
                    SemanticsMapper flaggedType = SemanticsMapper.alwaysNull;
                    int flaggedSize = flagged.size();
                    // Both LazyListBuilders wrap the same list and are passed to items as its key
                    // and content-type functions of the row index.
                    LazyListBuilder flaggedKeys = new LazyListBuilder(flaggedKey, flagged, 10);
                    LazyListBuilder flaggedTypes = new LazyListBuilder(flaggedType, flagged, 11);
                    // The last argument selects the TrackerListItemContent variant: 2 for this
                    // section, 3 for the second list and 1 for the third.
                    TrackerListItemContent flaggedContent = new TrackerListItemContent(flagged, flaggedActivity, flaggedCallback, 2);
                    listScope.items(flaggedSize, flaggedKeys, flaggedTypes, new ComposableLambdaImpl(-632812321, true, flaggedContent));
                }
                List suspects = (List) this.second;
                if (!suspects.isEmpty()) {
                    listScope.item(null, null, ScanScreenContent.trackerSignatureItemText);
                    SemanticsMapper suspectsKey = SemanticsMapper.bPrefixKey;
                    MainActivity suspectsActivity = (MainActivity) this.fourth;
                    Function1 suspectsCallback = (Function1) this.fifth;
                    SemanticsMapper suspectsType = SemanticsMapper.alwaysNullSecond;
                    int suspectsSize = suspects.size();
                    LazyListBuilder suspectsKeys = new LazyListBuilder(suspectsKey, suspects, 12);
                    LazyListBuilder suspectsTypes = new LazyListBuilder(suspectsType, suspects, 13);
                    TrackerListItemContent suspectsContent = new TrackerListItemContent(suspects, suspectsActivity, suspectsCallback, 3);
                    listScope.items(suspectsSize, suspectsKeys, suspectsTypes, new ComposableLambdaImpl(-632812321, true, suspectsContent));
                }
                List others = (List) this.third;
                if (!others.isEmpty()) {
                    listScope.item(null, null, ScanScreenContent.trackerSignalItemText);
                    SemanticsMapper othersKey = SemanticsMapper.nPrefixKey;
                    MainActivity othersActivity = (MainActivity) this.fourth;
                    Function1 othersCallback = (Function1) this.fifth;
                    SemanticsMapper othersType = SemanticsMapper.alwaysNullThird;
                    int othersSize = others.size();
                    LazyListBuilder othersKeys = new LazyListBuilder(othersKey, others, 8);
                    LazyListBuilder othersTypes = new LazyListBuilder(othersType, others, 9);
                    TrackerListItemContent othersContent = new TrackerListItemContent(others, othersActivity, othersCallback, 1);
                    listScope.items(othersSize, othersKeys, othersTypes, new ComposableLambdaImpl(-632812321, true, othersContent));
                }
                // The list branch returns Unit whether or not any section was added.
                return unit;
        }
    }
}
