/*
 * A two-argument Compose function that redraws one MainActivity screen with the captured callback.
 * classId 0 draws LockedScreen and any other value draws SettingsScreen. invoke casts its
 * arguments to Composer and Number, then calls render, which switches on classId a second time.
 */
package app.radar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityComposeLambda extends Lambda implements Function2 {
    /**
     * Selects the screen: 0 for LockedScreen, anything else for SettingsScreen.
     */
    public final int classId;
    public final MainActivity activity;
    public final Function0 $onDone;
    /**
     * These change flags are recorded at construction, and render hands them to the screen in
     * place of the flags given to invoke.
     */
    public final int $changed;

    public ActivityComposeLambda(MainActivity activity, Function0 onDone, int changed, int classId) {
        super(2);
        this.classId = classId;
        this.activity = activity;
        this.$onDone = onDone;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Both branches go through render, which makes the real choice of screen.
        switch (this.classId) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    public final void render(Composer composer, int changedArg) {
        int classId = this.classId;
        Function0 onDone = this.$onDone;
        MainActivity mainActivity = this.activity;
        int changed = this.$changed;
        switch (classId) {
            case 0:
                // Bit 0 of the stored $changed is set before updateChangedFlags. The int argument
                // passed to invoke is not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                mainActivity.LockedScreen(onDone, composer, updateChangedFlags);
                return;
            default:
                // The flags are handled the same way as in the classId 0 branch, then passed to
                // SettingsScreen.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                mainActivity.SettingsScreen(onDone, composer, updateChangedFlags2);
                return;
        }
    }
}
