/*
 * Turns scan events into user notifications. With kind 0 the argument is a BeaconDevice and a
 * tracker alert is raised, at most once per rate window. Any other kind takes an Alert and posts a
 * cell alert at once. Each path builds its notification through the ScanService, posts it via
 * NotificationManager and then asks the service to vibrate.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationManager;

import com.lanlenix.optiradar.ScanService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class ScanNotifier extends Lambda implements Function1 {
    public final int kind;
    public final ScanService service;

    public ScanNotifier(ScanService service, int kind) {
        super(1);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = kind;
        ScanService scanService = this.service;
        // Any kind other than 0 is treated as a cell alert, so the argument must then be an Alert
        // or the cast fails.
        switch (variant) {
            case 0:
                BeaconDevice dev = (BeaconDevice) obj;
                Intrinsics.checkNotNullParameter(dev, "dev");
                int flags = ScanService.NO_FLAGS;
                scanService.getClass();
                long current = System.currentTimeMillis();
                long last = dev.firstSeen;
                ScanMaps scanMaps = scanService.lastAlertTimes;
                scanMaps.getClass();
                String address = dev.address;
                Intrinsics.checkNotNullParameter(address, "id");
                HashMap hashMap = scanMaps.entries;
                // Entries are keyed by device address and written only when a notification is
                // sent, so a suppressed sighting keeps the older alert time.
                Long lastAlert = (Long) hashMap.get(address);
                boolean shouldNotify = false;
                // Alert at most once per hour per device, and only for sightings newer than the last alert
                if (lastAlert == null ? true : last > lastAlert.longValue() && current - lastAlert.longValue() >= 3600000) {
                    shouldNotify = true;
                }
                if (shouldNotify) {
                    hashMap.put(address, Long.valueOf(current));
                }
                if (shouldNotify) {
                    NotificationManager nm = scanService.getSystemService(NotificationManager.class);
                    // Masking the address hash to its low 16 bits gives an id from 0 to 65535.
                    // Notifying with an id already shown replaces that notification, so repeat
                    // alerts for one address update a single entry.
                    nm.notify(0xffff & address.hashCode(), scanService.buildNotification("\u26A0 Posible rastreador cerca de ti", dev.trackerName + ": lleva un rato contigo" + (ApLookup.currentMotion.getValue() == Movement.VEHICULO ? " mientras vas en vehículo" : "") + ". Si no es tuyo, podría estar siguiéndote.", "alerta"));
                    scanService.vibrateFor("tracker");
                }
                return unit;
            default:
                Alert alert = (Alert) obj;
                Intrinsics.checkNotNullParameter(alert, "a");
                NotificationManager nm2 = scanService.getSystemService(NotificationManager.class);
                String title = alert.title;
                // Prefixing "cell" keeps these ids apart from the plain address hashes above in
                // most cases, and one title always maps to one notification.
                nm2.notify(0xffff & ("cell" + title).hashCode(), scanService.buildNotification("\uD83D\uDCF6 " + title, alert.detail, "alerta"));
                scanService.vibrateFor("cell");
                return unit;
        }
    }
}
