/*
 * Appends a RangeSample to a snapshot list for each non-null DistanceResult it is invoked with,
 * using the fixed centre given at construction. Null results leave the list unchanged.
 */
package app.radar;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Añade cada distancia registrada al rastro, que guarda como mucho 600 puntos. */
public final class TrailAppender extends Lambda implements Function1 {
    public final SnapshotStateList trail;
    public final float centerX;
    public final float centerY;

    public TrailAppender(SnapshotStateList trail, float centerX, float centerY) {
        super(1);
        this.trail = trail;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final Object invoke(Object obj) {
        DistanceResult result = (DistanceResult) obj;
        if (result != null) {
            trail.add(new RangeSample(this.centerX, this.centerY, result.meters, result.stdMeters));
            // The size check runs after each add, so the 601st sample evicts the oldest and the
            // list holds at most 600.
            if (trail.size() > 600) {
                trail.remove(0);
            }
        }
        return Unit.INSTANCE;
    }
}
