package app.radar;

import com.lanlenix.optiradar.MainActivity;
import kotlin.jvm.functions.Function2;
import i2.Lambda;
import k0.Composer;
import k0.r_2;
import X1.Unit;

/**
 * One Function2 class for activity content. Indexes 0 to 22 render ScreenContent, and every other
 * index renders DefaultContent.
 */
public final class ActivityContent2 extends Lambda implements Function2 {
    public final int index;
    public final MainActivity activity;
    public final int changedBits;

    /**
     * The index comes last among the arguments but is stored first. super(2) gives Lambda the
     * arity of invoke.
     */
    public ActivityContent2(MainActivity activity, int changedBits, int index) {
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
                    // 4 becomes 5, 5 stays 5, and 0 becomes 1 before r_2.p.
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    // Each case computes its flags and returns right away, so no case falls
                    // through into the next.
                    activity.ScreenContent(composer, flags);
                    return;
                }
            // Cases 1 through 22 follow the same path as case 0. Only the default branch calls a
            // different method.
            case 1:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 2:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 3:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 4:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 5:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 6:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 7:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 8:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 9:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 10:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 11:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 12:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 13:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 14:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 15:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 16:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 17:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 18:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 19:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 20:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 21:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            case 22:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    activity.ScreenContent(composer, flags);
                    return;
                }
            // This branch covers every index below 0 or above 22, so 23 or -1 both end up in
            // DefaultContent.
            default:
                {
                    int flags = r_2.p(changedBits | 1);
                    int stable = MainActivity.stable;
                    // This is the only call to DefaultContent. The flags are derived the same way
                    // as in the other branches.
                    activity.DefaultContent(composer, flags);
                    return;
                }
        }
    }

    @Override // h2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All branches are identical. obj must be a Composer and obj2 a Number, or the cast
        // throws, and Unit.a is always returned.
        switch (this.index) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 6:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 7:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 8:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 9:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 10:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 11:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 12:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 13:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 14:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 15:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 16:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 17:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 18:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 19:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 20:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 21:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 22:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
            // Indexes outside 0 to 22 still go through render, which routes them to
            // DefaultContent.
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.a;
        }
    }
}
