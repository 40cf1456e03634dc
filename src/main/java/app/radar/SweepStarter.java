/*
 * Coroutine body that switches the UI into sweep mode. This happens only when a scan is running,
 * no mode is set yet, and both the permission and location flags are false. In that case it sets
 * sweepEnabled to false and the mode to "sweep". Otherwise it changes nothing.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SweepStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState locationFlag;
    public final MutableState permissionsFlag;
    public final MutableState sweepEnabled;
    public final MutableState sweepMode;

    public SweepStarter(MutableState sweepMode, MutableState permissionsFlag, MutableState locationFlag, MutableState sweepEnabled, Continuation continuation) {
        super(2, continuation);
        this.sweepMode = sweepMode;
        this.permissionsFlag = permissionsFlag;
        this.locationFlag = locationFlag;
        this.sweepEnabled = sweepEnabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SweepStarter(this.sweepMode, this.permissionsFlag, this.locationFlag, this.sweepEnabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh copy bound to the completion and runs its body at once.
        return ((SweepStarter) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The mode is tested against null, so once any mode is set, later runs leave both states
        // unchanged. Both flags are unboxed and must hold non-null Booleans.
        if (ScanReport.scanning && (String) this.sweepMode.getValue() == null && !((Boolean) this.permissionsFlag.getValue()).booleanValue() && !((Boolean) this.locationFlag.getValue()).booleanValue()) {
            this.sweepEnabled.setValue(Boolean.FALSE);
            this.sweepMode.setValue("sweep");
        }
        return Unit.INSTANCE;
    }
}
