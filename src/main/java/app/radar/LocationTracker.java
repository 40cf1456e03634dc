/*
 * Shares one set of location updates among named owners through static state guarded by
 * synchronized start and stop. start adds an owner, derives interval and distance from the owner
 * set, then replaces any registered BestLocationListener and requests gps and network updates.
 * stop removes an owner and either unregisters everything or restarts at the interval the
 * remaining owners need. locationKey reads the volatile lastLocation without locking to produce a
 * coarse grid key.
 */
package app.radar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.LinkedHashSet;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class LocationTracker {
   public static final LocationTracker INSTANCE = new LocationTracker();
   /**
    * A set, so repeated start calls with one owner name are undone by a single stop.
    */
   public static final LinkedHashSet owners = new LinkedHashSet();
   public static LocationManager locationManager;
   public static BestLocationListener listener;
   public static volatile Location lastLocation;
   public static volatile boolean active;
   public static long updateInterval;
   public static Context context;

   // Key built from the last fix, or null when it is older than two minutes or less accurate than 60 m.
   public static String locationKey() {
      Location location = lastLocation;
      if (location == null) {
         return null;
      } else if (System.currentTimeMillis() - location.getTime() > 120000L) {
         return null;
      } else {
         // Rounds to thousandths of a degree, so 40.41678, -3.70379 give "40417_-3704". A fix
         // without accuracy is accepted, and an accuracy of exactly 60 m passes.
         return location.hasAccuracy() && location.getAccuracy() > 60.0
            ? null
            : MathKt.roundToLong(location.getLatitude() * 1000)
               + "_"
               + MathKt.roundToLong(location.getLongitude() * 1000);
      }
   }

   // Update interval and minimum distance for the current owners; "rec" asks for finer updates.
   public static Pair requestParams(LinkedHashSet owners) {
      Intrinsics.checkNotNullParameter(owners, "owners");

      Pair params;
      if (owners.isEmpty()) {
         params = null;
      } else if (owners.contains("rec")) {
         params = new Pair(10000L, 10.0F);
      } else {
         params = new Pair(60000L, 50.0F);
      }

      return params;
   }

   public final synchronized void start(Context ctx, String owner) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(owner, "owner");
      LinkedHashSet currentOwners = owners;
      currentOwners.add(owner);
      Pair params = requestParams(currentOwners);
      if (params != null) {
         long interval = ((Number)params.getFirst()).longValue();
         float minDistance = ((Number)params.getSecond()).floatValue();
         // Only the interval is compared, which requestParams always pairs with one fixed
         // distance.
         if (active && interval == updateInterval) {
            return;
         }

         LocationManager manager = locationManager;
         if (manager == null) {
            Object service = ctx.getApplicationContext().getSystemService("location");
            if (service instanceof LocationManager) {
               manager = (LocationManager)service;
            } else {
               manager = null;
            }

            if (manager == null) {
               return;
            }
         }

         locationManager = manager;
         // The old listener is unregistered before the new one replaces it; failures are wrapped
         // and discarded.
         BestLocationListener previous = listener;
         if (previous != null) {
            try {
               manager.removeUpdates(previous);
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }
         }

         BestLocationListener current = new BestLocationListener();
         listener = current;
         // The cached fix is seeded only on a fresh start, preferring gps over network; errors
         // such as a missing permission are swallowed.
         if (!active) {
            try {
               Location gpsLocation = manager.getLastKnownLocation("gps");
               lastLocation = gpsLocation == null ? manager.getLastKnownLocation("network") : gpsLocation;
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }
         }

         // Set before the requests, so active stays true even when both providers are off or both
         // requests throw.
         active = true;
         updateInterval = interval;

         try {
            if (manager.isProviderEnabled("gps")) {
               manager.requestLocationUpdates("gps", interval, minDistance, current);
            }
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         try {
            if (manager.isProviderEnabled("network")) {
               manager.requestLocationUpdates("network", interval, minDistance, current);
            }
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

   }

   public final synchronized void stop(String owner) {
      LinkedHashSet currentOwners = owners;
      currentOwners.remove(owner);
      // When the last owner is gone, updates are unregistered and the state is reset. lastLocation
      // is kept, so locationKey can still use it until it is two minutes old.
      if (currentOwners.isEmpty()) {
         BestLocationListener current = listener;
         if (current != null) {
            try {
               LocationManager manager = locationManager;
               if (manager != null) {
                  manager.removeUpdates(current);
               }
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }
         }

         listener = null;
         active = false;
         updateInterval = 0L;
      } else {
         Pair params = requestParams(currentOwners);
         // params is never null here because the set is non-empty. Removing "rec" while another
         // owner remains turns 10000 into 60000 and triggers a restart; clearing active lets start
         // pass its same-interval check.
         if (params == null || ((Number)params.getFirst()).longValue() != updateInterval) {
            active = false;
            Context savedContext = context;
            if (savedContext != null) {
               String firstOwner = (String)CollectionsKt.first(currentOwners);
               // start locks the same INSTANCE monitor that stop holds, which Java allows to
               // re-enter; re-adding the first owner leaves the set unchanged.
               INSTANCE.start(savedContext, firstOwner);
            }
         }

      }
   }
}
