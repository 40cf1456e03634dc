package app.radar;

import com.lanlenix.optiradar.MainActivity;
import java.util.List;
import runtime.ChangedFlags;
import runtime.UiComposer;

/**
 * Re-invokes a MainActivity composable with the arguments captured at construction. Indexes 0 and
 * 1 call ScanResults, and 2 or any other index calls ResultList.
 */
public final class ActivityContent extends i2.h_2 implements h2.e_2 {
    public final int index;
    public final MainActivity activity;
    public final h2.c_2 callback;
    public final int changed;
    public final List items;

    /**
     * The parameter order differs from the field order: changed comes first, then index, then the
     * activity, list and callback.
     */
    public ActivityContent(int changed, int index, MainActivity main, List list, h2.c_2 lambdaOnOption) {
        super(2);
        this.index = index;
        this.activity = main;
        this.items = list;
        this.callback = lambdaOnOption;
        this.changed = changed;
    }

    public final void content(UiComposer composer, int flags) {
        switch (this.index) {
            case 0: {
                // The changed flags captured at construction are ORed with 1 and passed through
                // ChangedFlags.update. The flags argument given to this method is ignored.
                int versionedChanged = ChangedFlags.update(this.changed | 1);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                this.activity.ScanResults(this.items, this.callback, composer, versionedChanged);
                return;
            }
            case 1: {
                int versionedChanged = ChangedFlags.update(this.changed | 1);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                this.activity.ScanResults(this.items, this.callback, composer, versionedChanged);
                return;
            }
            case 2: {
                int versionedChanged = ChangedFlags.update(this.changed | 1);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                this.activity.ResultList(this.items, this.callback, composer, versionedChanged);
                return;
            }
            default: {
                int versionedChanged = ChangedFlags.update(this.changed | 1);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                this.activity.ResultList(this.items, this.callback, composer, versionedChanged);
                return;
            }
        }
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        X1.m_2 unit = X1.m_2.a;
        switch (this.index) {
            case 0:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
