package app.radar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.concurrent.WorkScope;

public final class BeaconReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      WorkScope scope = RadarScheduler.scope;
      // Each broadcast triggers exactly one tick. The intent's contents are ignored.
      RadarScheduler.tick();
   }
}
