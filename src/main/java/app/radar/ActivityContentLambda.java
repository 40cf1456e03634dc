/*
 * Emits one TextButton inside a composable body, in either of two setups chosen by classId. Each
 * setup wraps its captured subject, owner and states in a ContentLambda that serves as the click
 * handler. The button label comes from a shared composable lambda. invoke only casts its arguments
 * and calls render, which applies Compose's skip check before it emits anything.
 */
package app.radar;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.ui.ContentLambda;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Two bodies share this class. classId 0 expects a BeaconDevice and a MainActivity; any other value
 * expects a Context and a Session. The Object fields must hold the matching types, or the casts
 * fail.
 */
public final class ActivityContentLambda extends Lambda implements Function2 {
    public final int classId;
    /**
     * Holds the BeaconDevice when classId is 0, and the Context otherwise.
     */
    public final Object $this_ScopedAction;
    /**
     * The three states are passed on to the ContentLambda. In branch 0, stateA also controls
     * whether the button is enabled.
     */
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    /**
     * Holds the MainActivity when classId is 0, and the Session otherwise.
     */
    public final Object owner;

    public ActivityContentLambda(Object subject, Object owner, MutableState stateA, MutableState stateB, MutableState stateC, int classId) {
        super(2);
        this.classId = classId;
        this.$this_ScopedAction = subject;
        this.owner = owner;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    public final void render(Composer composer, int changed) {
        int classId = this.classId;
        Object subject = this.$this_ScopedAction;
        Object owner = this.owner;
        switch (classId) {
            case 0:
                // If the change bits under mask 11 equal 2 and the composer reports that it is
                // skipping, the button is not emitted and the group is skipped to its end. Any
                // other combination draws the button.
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    BeaconDevice device = (BeaconDevice) subject;
                    MainActivity mainActivity = (MainActivity) owner;
                    MutableState state = this.stateA;
                    // The trailing 2 selects the ContentLambda body used for this save action.
                    ContentLambda contentLambda = new ContentLambda(device, mainActivity, state, this.stateB, this.stateC, 2);
                    // The button is enabled while stateA's value is not blank, so stateA must hold a
                    // String here.
                    ButtonKt.TextButton(contentLambda, null, !StringsKt.isBlank((String) state.getValue()), null, null, null, null, null, null, MainScreenLambdas.saveTextButtonLambda, composer, 805306368, 506);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                // This uses the same skip test as branch 0.
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Context context = (Context) subject;
                    Session session = (Session) owner;
                    // In this branch stateC must be a MutableIntState, or the cast fails.
                    MutableIntState countState = (MutableIntState) this.stateC;
                    // Mask 510 sets bit 2, which 506 in branch 0 clears, so enabled is left at its
                    // default here and the false literal does not take effect. The trailing 4
                    // picks the ContentLambda body.
                    ButtonKt.TextButton(new ContentLambda(context, session, this.stateA, this.stateB, countState, 4), null, false, null, null, null, null, null, null, DeleteSessionLambdas.confirmDeleteButtonLambda, composer, 805306368, 510);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }
}
