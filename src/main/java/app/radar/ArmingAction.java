/*
 * Wraps one of five state changes on two Compose MutableState holders as a no-argument function,
 * chosen by the kind fixed at construction. Each invoke runs applyAction once and returns Unit,
 * writing the holders afresh. flag holds a Boolean or null, while status may receive an empty
 * list, flag's current value, the string "arming" or false.
 */
package app.radar;

import androidx.compose.runtime.MutableState;

import com.lanlenix.optiradar.MainActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ArmingAction extends Lambda implements Function0 {
    public final MutableState flag;
    public final MutableState status;
    public final int kind;

    public ArmingAction(MutableState flag, MutableState status, int kind) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        this.status = status;
    }

    /**
     * 0 clears flag, and 1 sets it; both reset status to an empty list. 2 copies flag into
     * status, 3 nulls flag and sets "arming", and any other kind toggles flag.
     */
    public final void applyAction() {
        // One empty list per call, shared by the two kinds that reset status.
        List sentinels = CollectionsKt.emptyList();
        switch (kind) {
            case 0:
                flag.setValue(Boolean.FALSE);
                status.setValue(sentinels);
                break;
            case 1:
                flag.setValue(Boolean.TRUE);
                status.setValue(sentinels);
                break;
            case 2: {
                int defaultIndex = MainActivity.$stable;
                status.setValue(flag.getValue());
                break;
            }
            case 3:
                flag.setValue(null);
                status.setValue("arming");
                break;
            default:
                MutableState toggled = flag;
                boolean current = RadarScreen.isSet(toggled);
                toggled.setValue(!current);
                // Read after the toggle, so status drops to false only when flag has just turned
                // true; turning flag off leaves status unchanged.
                if ((Boolean)flag.getValue()) {
                    status.setValue(Boolean.FALSE);
                }
                break;
        }
    }

    @Override
    public Object invoke() {
        applyAction();
        return Unit.INSTANCE;
    }
}
