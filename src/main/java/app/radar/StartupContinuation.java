/*
 * A coroutine body that prepares app-wide recording state from a given Context. It records the
 * application context in SensorRecorder if none is set, initializes CryptoKeys, and on the first
 * qualifying run queues a reload and a prune on SensorRecorder's executor. create makes a fresh
 * instance for each launch, and invoke runs the body directly because it never suspends.
 */
package app.radar;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public StartupContinuation(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupContinuation(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StartupContinuation startupContinuation = (StartupContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        startupContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        if (SensorRecorder.appContext == null) {
            SensorRecorder.appContext = context.getApplicationContext();
        }
        CryptoKeys cryptoKeys = CryptoKeys.INSTANCE;
        cryptoKeys.initCrypto(context);
        if (!SensorRecorder.active && !((Boolean) SensorRecorder.recordingEnabledFlow.getValue()).booleanValue()) {
            // The flag is set before the task is queued, so a later run sees active and does not
            // queue a second load. No task is queued while recordingEnabledFlow is true.
            SensorRecorder.active = true;
            // The first load: plain lines encrypted, the count published, old records pruned.
            Context appContext = SensorRecorder.appContext;
            SensorRecorder.executor.execute(() -> {
                SensorRecorder.reloadRecordings();
                SensorRecorder.INSTANCE.pruneOldRecords(appContext);
            });
        }
        return Unit.INSTANCE;
    }
}
