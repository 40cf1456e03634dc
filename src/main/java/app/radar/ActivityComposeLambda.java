package app.radar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposition entry for two MainActivity screens. classId 0 draws LockedScreen and any other
 * value draws SettingsScreen, both with onDone.
 */
public final class ActivityComposeLambda extends Lambda implements Function2 {
    public final int classId;
    public final MainActivity this$0;
    public final Function0 $onDone;
    public final int $changed;

    public ActivityComposeLambda(MainActivity mainActivity, Function0 function0, int i, int i2) {
        super(2);
        this.classId = i2;
        this.this$0 = mainActivity;
        this.$onDone = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void render(Composer composer, int i) {
        int i2 = this.classId;
        Function0 function0 = this.$onDone;
        MainActivity mainActivity = this.this$0;
        int i3 = this.$changed;
        switch (i2) {
            case 0:
                // Bit 0 of the stored $changed is set before updateChangedFlags. The int argument
                // passed to invoke is not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                int stable = MainActivity.$stable;
                mainActivity.LockedScreen(function0, composer, updateChangedFlags);
                return;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                int stable2 = MainActivity.$stable;
                mainActivity.SettingsScreen(function0, composer, updateChangedFlags2);
                return;
        }
    }
}
