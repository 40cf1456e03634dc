package app.radar;

import com.lanlenix.optiradar.MainActivity;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * One Function2 class for activity content. Indexes 0 to 22 render Content, and every other
 * index renders PermissionIntroScreen.
 */
public final class RootContent extends Lambda implements Function2 {
    public final int index;
    public final MainActivity activity;
    public final int changedBits;

    /**
     * The index comes last among the arguments but is stored first. super(2) gives Lambda the
     * arity of invoke.
     */
    public RootContent(MainActivity activity, int changedBits, int index) {
        super(2);
        this.index = index;
        this.activity = activity;
        this.changedBits = changedBits;
    }

    /**
     * The changed argument is never read. Flags depend only on changedBits from construction, so
     * repeated calls on one instance pass the same value.
     */
    public final void render(Composer composer, int changed) {
        switch (index) {
            case 0:
                {
                    // OR with 1 forces the lowest bit on whatever changedBits holds. For example,
                    // 4 becomes 5, 5 stays 5, and 0 becomes 1 before updateChangedFlags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    // Each case computes its flags and returns right away, so no case falls
                    // through into the next.
                    activity.Content(composer, flags);
                    return;
                }
            // Cases 1 through 22 follow the same path as case 0. Only the default branch calls a
            // different method.
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 3:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 4:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 5:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 6:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 7:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 8:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 9:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 10:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 11:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 12:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 13:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 14:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 15:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 16:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 17:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 18:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 19:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 20:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 21:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            case 22:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    activity.Content(composer, flags);
                    return;
                }
            // This branch covers every index below 0 or above 22, so 23 or -1 both end up in
            // PermissionIntroScreen.
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    int stable = MainActivity.$stable;
                    // This is the only call to PermissionIntroScreen. The flags are derived the same way
                    // as in the other branches.
                    activity.PermissionIntroScreen(composer, flags);
                    return;
                }
        }
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        // All branches are identical. composer must be a Composer and changed a Number, or the cast
        // throws, and Unit.INSTANCE is always returned.
        switch (this.index) {
            case 0:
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
            case 12:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 13:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 14:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 15:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 16:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 17:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 18:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 19:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 20:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 21:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 22:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            // Indexes outside 0 to 22 still go through render, which routes them to
            // PermissionIntroScreen.
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
