package app.radar;

import android.net.wifi.rtt.RangingResult;
import android.net.wifi.rtt.RangingResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

/**
 * Turns an RTT ranging callback into exactly one call of continuation.invoke per callback, with either
 * a DistanceResult or null.
 */
public final class RangingCallback extends RangingResultCallback {
    public final Function1 continuation;

    public RangingCallback(Function1 continuation) {
        this.continuation = continuation;
    }

    @Override 
    public final void onRangingFailure(int code) {
        // Entrega el fallo como null.
        this.continuation.invoke(null);
    }

    @Override 
    public final void onRangingResults(List<RangingResult> results) {
        // An empty list or a list with no successful entry ends with null.
        Intrinsics.checkNotNullParameter(results, "results");
        // Busca el primer resultado con estado 0 (éxito).
        Object firstSuccess = null;
        Iterator it = results.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((RangingResult) next).getStatus() == RangingResult.STATUS_SUCCESS) {
                    firstSuccess = next;
                    break;
                }
            } else {
                break;
            }
        }

        // Entrega la distancia (en metros, con su desviación estándar) o nulo si no hubo buena medición.
        DistanceResult distanceResult = null;
        if (firstSuccess != null) {
            RangingResult best = (RangingResult) firstSuccess;
            // Negative distances are clamped to 0 before millimetres become metres: 2350 mm gives
            // 2.35 m, and -120 mm gives 0.0 m. The deviation is not clamped. The timestamp is the
            // time the callback runs.
            distanceResult = new DistanceResult(
                Math.max(0, best.getDistanceMm()) / 1000.0,
                best.getDistanceStdDevMm() / 1000.0,
                System.currentTimeMillis()
            );
        }
        this.continuation.invoke(distanceResult);
    }
}
