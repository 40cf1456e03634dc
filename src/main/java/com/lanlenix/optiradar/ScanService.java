package com.lanlenix.optiradar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.radar.AltitudeTracker;
import app.radar.BleWifiScanner;
import app.radar.CellMonitor;
import app.radar.LocalHttpServer;
import app.radar.LocationTracker;
import app.radar.ScanMaps;
import app.radar.ScanNotifier;
import app.radar.ScanTask;
import app.radar.SensorListener;
import app.radar.Settings;
import app.util.WifiUtils;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The foreground scan service. Started with startForegroundService, it posts its notification,
 * starts the scanner with the tracker alert as its listener and runs ScanTask every cycle; the
 * action com.lanlenix.optiradar.STOP stops it.
 */
public final class ScanService extends Service {
    public static final int NO_FLAGS = 0;
    public static final String ACTION_STOP = "com.lanlenix.optiradar.STOP";
    static final int NOTIFICATION_ID = 1;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Last tracker alert time per address. */
    public final ScanMaps lastAlertTimes = new ScanMaps();
    /** Places count at the last following alert, per device. */
    public final ScanMaps alertThrottle = new ScanMaps();
    public final HashSet announcedDevices = new HashSet();
    public boolean guardActive;
    public long placesLoadedAt;
    public List placePoints = CollectionsKt.emptyList();
    public long cycleStart = System.currentTimeMillis();
    public long contextCheckedAt;
    public List savedPlaces = CollectionsKt.emptyList();
    /** The proximity sensor reads near: the phone is in a pocket or bag. */
    public volatile boolean proximityNear;
    private ScanTask task;
    private SensorListener pocketListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        Settings.load(this);
        LocalHttpServer.start(this);
        startForeground(NOTIFICATION_ID, buildNotification("OptiRadar", "Escaneando…", "escaneo"));
        if (task == null) {
            BleWifiScanner.startScanning(this, new ScanNotifier(this, 0));
            CellMonitor.listener = new ScanNotifier(this, 1);
            CellMonitor.locationKey = LocationTracker::locationKey;
            AltitudeTracker.start(this);
            task = new ScanTask(this);
            handler.post(task);
        }
        // Read on every start, so pocket mode switched on while scanning reaches the running service.
        if ((Boolean) Settings.pocket.getValue() && pocketListener == null) {
            SensorManager sensors = getSystemService(SensorManager.class);
            Sensor proximity = sensors != null ? sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
            if (proximity != null) {
                pocketListener = new SensorListener(1, this);
                sensors.registerListener(pocketListener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
        if (pocketListener != null) {
            getSystemService(SensorManager.class).unregisterListener(pocketListener);
            pocketListener = null;
        }
        if (guardActive) {
            LocationTracker.INSTANCE.stop("guard");
        }
        AltitudeTracker.stop();
        LocalHttpServer.stop();
        BleWifiScanner.stopScanning();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A notification on channel "escaneo" (the ongoing scan) or "alerta" (alerts); a tap opens the app. */
    public Notification buildNotification(String title, String text, String channel) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel(channel) == null) {
            boolean alert = "alerta".equals(channel);
            manager.createNotificationChannel(new NotificationChannel(channel, alert ? "Alertas" : "Escaneo",
                    alert ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        Notification.Builder builder = new Notification.Builder(this, channel)
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setOngoing("escaneo".equals(channel));
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    /** Vibrates for an alert; longer in pocket mode while the phone is in a pocket. */
    public void vibrateFor(String kind) {
        Vibrator vibrator = getSystemService(Vibrator.class);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        boolean pocketed = (Boolean) Settings.pocket.getValue() && proximityNear;
        long pulse = "tracker".equals(kind) ? 400L : 200L;
        long[] pattern = pocketed ? new long[]{0, pulse, 200, pulse, 200, pulse} : new long[]{0, pulse};
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
    }

    /** Refreshes the ongoing notification, and the home-screen widget, with what is seen now. */
    public static void updateNotification(ScanService service) {
        int ble = BleWifiScanner.getDevicesSeenLast30s().size();
        int wifi = BleWifiScanner.getAccessPointsLast60s().size();
        int trackers = BleWifiScanner.getTrackerDevices().size();
        String text = ble + " Bluetooth · " + wifi + " Wi-Fi" + (trackers > 0 ? " · ⚠ " + trackers + " rastreador(es)" : "");
        service.getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, service.buildNotification("OptiRadar", text, "escaneo"));
        WifiUtils.saveAndUpdateWidget(service, ble, wifi, trackers, (Boolean) BleWifiScanner.scanPaused.getValue() ? "Radar en pausa" : "Escaneando");
    }
}
