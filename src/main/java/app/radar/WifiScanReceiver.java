package app.radar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class WifiScanReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      // Each broadcast reads the Wi-Fi scan results once. The intent's contents are ignored.
      BleWifiScanner.onWifiScanResults();
   }
}
