/*
 * Decides whether each new fix replaces the shared LocationTracker.lastLocation. The first fix is
 * always stored, and a fix more than two minutes newer always wins. A fix more than two minutes
 * older is always dropped. Between those limits, the decision compares accuracy, age and provider.
 */
package app.radar;

import android.location.Location;
import android.location.LocationListener;

import kotlin.jvm.internal.Intrinsics;

public final class BestLocationListener implements LocationListener {
    @Override
    // android.location.LocationListener
    public final void onLocationChanged(Location loc) {
        Intrinsics.checkNotNullParameter(loc, "loc");
        Location current = LocationTracker.lastLocation;
        if (current != null) {
            long currentTime = current.getTime();
            float currentAcc = current.getAccuracy();
            boolean hasCurrentAcc = current.hasAccuracy();
            long locTime = loc.getTime();
            float locAcc = loc.getAccuracy();
            boolean hasLocAcc = loc.hasAccuracy();
            boolean sameProvider = Intrinsics.areEqual(current.getProvider(), loc.getProvider());
            // A positive timeDiff means the new fix is later. Above 120000 ms the inner block is
            // skipped, so the fix is stored whatever its accuracy.
            long timeDiff = locTime - currentTime;
            // Within two minutes: keep the new fix only if it is at least as good as the current one
            if (timeDiff <= 120000L) {
                if (timeDiff < -120000L) {
                    return;
                }
                boolean newer = timeDiff > 0L;
                // A missing accuracy counts as Float.MAX_VALUE. If neither fix has accuracy,
                // accDiff is 0, so only a newer fix is kept.
                float accDiff = (!hasLocAcc ? Float.MAX_VALUE : locAcc) - (!hasCurrentAcc ? Float.MAX_VALUE : currentAcc);
                // Return unless one of three holds: the new fix is more accurate; it is newer and
                // no less accurate; or it is newer, from the same provider and at most 200 worse.
                // For example, a newer fix 150 worse from the same provider is kept, but one 250
                // worse is dropped.
                if (!(accDiff < 0.0F) && (!newer || !(accDiff <= 0.0F)) && (!newer || !(accDiff <= 200.0F) || !sameProvider)) {
                    return;
                }
            }
        }
        LocationTracker.lastLocation = loc;
    }
}
