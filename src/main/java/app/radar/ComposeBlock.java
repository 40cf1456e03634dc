/*
 * Wraps a no-argument block and saved changed flags as a two-argument function that renders one of
 * thirteen screens, chosen by an index fixed at construction, when it is called with a Composer
 * and an int. invoke only casts its two arguments and hands them to render. render switches on
 * index and passes the block, the composer and flags derived from the stored changedBits to the
 * selected screen function. The changed argument that reaches render is not read; only changedBits
 * feeds the flags.
 */
package app.radar;

import app.detect.AppUtils;
import app.scan.ScanUtils;
import app.ui.util.ToolScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposeBlock extends Lambda implements Function2 {
    /**
     * Selects the screen in render; 0 through 11 map to distinct screens, and any other value,
     * including a negative one, takes the default branch.
     */
    public final int index;
    /**
     * Passed unchanged to whichever screen render picks; this class never calls it itself.
     */
    public final Function0 block;
    /**
     * Saved flags that render reuses on every call instead of the caller's changed value.
     */
    public final int changedBits;

    public ComposeBlock(Function0 block, int changedBits, int index) {
        // Arity 2 matches Function2: the composer and changed-flag pair that invoke accepts.
        super(2);
        this.index = index;
        this.block = block;
        this.changedBits = changedBits;
    }

    /**
     * Each branch passes the same three arguments and returns at once, so exactly one screen
     * function runs per call.
     */
    public final void render(Composer composer, int changed) {
        switch (index) {
            case 0:
                // Setting the lowest bit before updateChangedFlags means changedBits 6 becomes 7, while 7 stays
                // 7.
                ToolScreens.capsScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 1:
                ToolScreens.cellScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 2:
                ScanUtils.lanScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 3:
                AppUtils.LensFinderScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 4:
                ScanUtils.libraryScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 5:
                ToolScreens.dronesScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 6:
                ScanUtils.PlacesScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 7:
                AppUtils.SessionHistoryScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 8:
                ScanUtils.SdrScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 9:
                ToolScreens.motionScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 10:
                ToolScreens.ultraScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            case 11:
                ToolScreens.heatScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
            // Reached for index 12 and for any value outside 0 to 11, so an unexpected index still
            // renders the Wifi analyzer screen rather than failing.
            default:
                AppUtils.WifiAnalyzerScreen(block, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return;
        }
    }

    /**
     * Entry point used when this object is called as a Function2; it adds no logic beyond unboxing
     * and delegating to render.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch does the same thing. The arguments must be a Composer and a Number, or the cast
        // throws ClassCastException, and the result is always Unit.
        switch (this.index) {
            case 0:
                // The int taken from the Number is forwarded, but render does not use it when it
                // builds the flags sent to the screen.
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 5:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 6:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 7:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 8:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 9:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 10:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 11:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
