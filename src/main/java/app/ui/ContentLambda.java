package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.radar.BeaconDevice;
import app.radar.RecordingsPruner;
import app.radar.SensorRecorder;
import app.radar.Session;
import app.radar.SetIndexAction;
import app.radar.TrackerSignature;
import app.radar.SignatureStore;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Confirm actions of two dialogs, picked by kind. 2 saves the device detail's signature: the typed
 * name (stateA) and the tracker mark (stateB) over what the device advertises (first service,
 * maker id, first data byte, its own name), then closes the dialog (stateC). 4 deletes one
 * recorded session: the session asked about (stateA) is cleared, it leaves the list (stateB), its
 * records are pruned on the recorder's thread, and the counter (stateC) then goes up so the list
 * is read again.
 */
public final class ContentLambda extends Lambda implements Function0 {
    public final Object first;
    public final Object second;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final int kind;

    public ContentLambda(Object first, Object second, MutableState stateA, MutableState stateB, MutableState stateC, int kind) {
        super(0);
        this.first = first;
        this.second = second;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                BeaconDevice device = (BeaconDevice) this.first;
                String name = StringsKt.trim((CharSequence) this.stateA.getValue()).toString();
                boolean tracker = (Boolean) this.stateB.getValue();
                TrackerSignature signature = device == null ? null : new TrackerSignature(name, tracker ? "tracker" : "label",
                        (String) CollectionsKt.firstOrNull(device.services), device.companyId, device.manufacturerFirstByte,
                        StringsKt.isBlank(device.displayName) ? null : device.displayName);
                // A signature with no condition would match every device, so none is kept then.
                if (signature != null && signature.isValid()) {
                    SignatureStore.signatures.add(signature);
                    SignatureStore.save();
                    ((MainActivity) this.second).setMessage("Firma guardada: " + name);
                }
                this.stateC.setValue(Boolean.FALSE);
                break;
            }
            default: {
                Context context = (Context) this.first;
                Session session = (Session) this.second;
                this.stateA.setValue(null);
                this.stateB.setValue(CollectionsKt.minus((Iterable) this.stateB.getValue(), session));
                SensorRecorder.executor.execute(new RecordingsPruner(session.startTime, session.endTime, context,
                        new SetIndexAction(this.stateC, 4)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
