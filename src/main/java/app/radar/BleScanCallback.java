/*
 * Feeds every BLE scan result, single or batched, into BleWifiScanner.dispatchBleResult, and
 * reacts to scan failures. A failure clears BleWifiScanner.scanMode. When the system reports
 * scanning too frequently, it also posts scanStopTask on the main handler after 30 seconds.
 */
package app.radar;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BleScanCallback extends ScanCallback {
    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        BleWifiScanner.dispatchBleResult(result);
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onBatchScanResults(List<ScanResult> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        Iterator<ScanResult> it = results.iterator();
        while (it.hasNext()) {
            BleWifiScanner.dispatchBleResult((ScanResult) it.next());
        }
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int errorCode) {
        Log.w("OptiRadar", "BLE scan failed: " + errorCode);
        // ALREADY_STARTED leaves scanMode untouched, because a scan is still running.
        if (errorCode == SCAN_FAILED_ALREADY_STARTED) {
            return;
        }
        BleWifiScanner.scanMode = null;
        // Other error codes only clear scanMode. stopPending keeps a second delayed stop from
        // being queued while one is already waiting.
        if (errorCode != SCAN_FAILED_SCANNING_TOO_FREQUENTLY || BleWifiScanner.stopPending) {
            return;
        }
        BleWifiScanner.stopPending = true;
        Handler handler = BleWifiScanner.mainHandler;
        handler.postDelayed(BleWifiScanner.scanStopTask, 30000L);
    }
}
