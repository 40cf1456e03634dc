package com.lanlenix.optiradar;

import A.s_2;

import C0.F_2;

import D1.n_2;

import K1.B_2;

import M0.H_2;
import O0.g_2;
import O0.i_2;
import P0.o0_2;
import V.z_2;
import Y.P_2;
import Y.Q_2;
import Y.u_2;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.foundation.layout.c_2;
import androidx.core.content.FileProvider;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import d0.f_2;

import e.h_2;

import i0.L_2;
import i0.r1_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import k0.K0_2;
import k0.d_2;
import k0.g0_2;
import k0.i1_2;
import k0.n0_2;
import k0.q_2;
import k0.r0_2;
import k0.w0_2;

import r2.C_2;

import radar.Alerts;
import radar.AppVisibility;
import radar.Device;
import radar.ExportFiles;
import app.radar.Settings;
import radar.Labels;
import app.radar.DeviceHistory;
import radar.ScanLog;
import app.radar.BleWifiScanner;
import radar.ScreenContent;
import radar.Semantics;
import radar.Startup;
import radar.Theme;
import radar.ThemeOption;
import radar.WifiListContent;
import radar.WifiListRestart;
import radar.WifiResult;

import w0.l_2;
import w0.o_2;

public final class MainActivity extends B_2 {
    public static final int $stable;
    public final n0_2 permissionsGranted;
    public final h_2 activityLauncher;
    public final n0_2 statusMessage;

    public final void sectionTitle(int changed, k0.m_2 composerParam, String text) {
        q_2 composer = (q_2) composerParam;
        composer.a0(772408149);
        int dirty;
        // The low bits of changed describe text. When the caller leaves them unset, text is
        // compared with the stored value: 4 if it differs, 2 if not.
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Drawing is skipped only when text is known unchanged and the composer allows skipping.
        if ((dirty & 0xb) == 2 && composer.G()) {
            composer.U();
        } else {
            long textColor = Theme.colors().text;
            a1.l_2 weight = a1.l_2.R;
            long fontSize = n_2.o0(15);
            r1_2.b(text, T0.k_2.a(androidx.compose.foundation.layout.a.q(l_2.b, 0.0F, 18, 0.0F, 6, 5), false, Semantics.heading), textColor,
                    fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00, 0,
                    131024);
        }
        w0_2 scope = composer.x();
        if (scope != null) {
            // The restart block captures the same arguments, so this title can recompose on its
            // own.
            scope.d = new z_2(this, text, changed, 9);
        }
    }

    public final void trackerList(int changed, List flagged, h2.c_2 itemContent, k0.m_2 composerParam, int changed1) {
        q_2 composer = (q_2) composerParam;
        composer.a0(956252544);
        ArrayList allDevices = BleWifiScanner.getNamedUntrackedDevices();
        // Others are all devices not already in flagged. Suspects are drawn from
        // BleWifiScanner.getDevicesSeenSince(60000L) and are not filtered against either list.
        ArrayList others = new ArrayList<>();
        for (Object item : allDevices) {
            if (!flagged.contains((Device) item)) {
                others.add(item);
            }
        }
        Iterable recent = BleWifiScanner.getDevicesSeenSince(60000L);
        ArrayList suspects = new ArrayList<>();
        // Unlabelled, untrusted, unnamed devices seen over at least ten minutes
        for (Object item : recent) {
            Device device = (Device) item;
            boolean labelled = device.label != null;
            boolean trusted = device.trusted;
            boolean named = !q2.h_2.E1(device.name);
            int sightings = device.sightings;
            long span = device.span();
            // A single sighting is enough if the device has been seen over a span of 600000 ms.
            if (!labelled && !trusted && !named && sightings >= 1 && span >= 600000L) {
                suspects.add(item);
            }
        }
        composer.Z(-483455358);
        l_2 modifier = l_2.b;
        H_2 measurePolicy = u_2.a(Y.h_2.c, w0.a.X, composer);
        composer.Z(-1323940314);
        int keyHash = composer.P;
        r0_2 locals = composer.p();
        O0.h_2 factory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(modifier);
        // Layout nodes need a d_2 applier. Any other applier ends composition with an exception.
        if (!(composer.a instanceof d_2)) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        // While inserting, a new node is made with the factory. Otherwise the existing node is
        // reused.
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.o0();
        }
        i2.g_2.G(composer, measurePolicy, i_2.e);
        i2.g_2.G(composer, locals, i_2.d);
        g_2 setKeyHash = i_2.f;
        // The key hash is written only on insert or when the stored value differs.
        if (composer.O || !n_2.A(composer.P(), keyHash)) {
            s_2.s(keyHash, composer, keyHash, setKeyHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        composer.Z(-623385551);
        long mutedColor = Theme.colors().muted;
        long fontSize = n_2.o0(12);
        r1_2.b("Un rastreador que te acompa\u00f1a y no es tuyo podr\u00eda estar sigui\u00e9ndote. Marca como \u00abde confianza\u00bb los tuyos.",
                androidx.compose.foundation.layout.a.q(modifier, 0.0F, 0.0F, 0.0F, 8, 7), mutedColor, fontSize, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        composer.Z(1503918015);
        // The empty text appears only when all three lists are empty. Both branches close the same
        // two groups, so their counts must stay equal.
        if (flagged.isEmpty() && others.isEmpty() && suspects.isEmpty()) {
            n_2.h(6, composer, "Sin rastreadores por ahora.");
            composer.t(false);
            composer.t(false);
        } else {
            composer.t(false);
            C_2.a(null, null, null, false, null, null, null, false, new c.d_2(flagged, suspects, others, this, itemContent, 3), composer, 0,
                    255);
            composer.t(false);
        }
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new a0.r_2(changed, changed1, this, flagged, itemContent);
        }
    }

    public final void wifiList(List results, h2.c_2 itemContent, k0.m_2 composerParam, int changed) {
        q_2 composer = (q_2) composerParam;
        composer.a0(631298549);
        composer.Z(-356640796);
        // The toggle state is created only when the slot is empty, so it survives recomposition
        // and starts off (show all).
        Object remembered = composer.P();
        a0.f_2 emptySlot = k0.l_2.N;
        if (remembered == emptySlot) {
            remembered = C_2.K(Boolean.FALSE, i1_2.a);
            composer.l0(remembered);
        }
        g0_2 camerasOnly = (g0_2) remembered;
        composer.t(false);
        int cameraCount;
        if (results instanceof Collection && results.isEmpty()) {
            cameraCount = 0;
        } else {
            Iterator iterator = results.iterator();
            cameraCount = 0;
            while (iterator.hasNext()) {
                // Counts results with a camera match. The counter is checked for overflow and
                // throws rather than wrapping to a negative count.
                if (((WifiResult) iterator.next()).cameraMatch != null && ++cameraCount < 0) {
                    P1.d_2.e0();
                    throw null;
                }
            }
        }
        List shown;
        // With the toggle on, only camera matches are kept, in their original order. Otherwise the
        // list comes from Y1.o_2.K0.
        if ((Boolean) camerasOnly.getValue()) {
            ArrayList cameras = new ArrayList<>();
            shown = cameras;
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((WifiResult) item).cameraMatch != null) {
                    cameras.add(item);
                }
            }
        } else {
            shown = Y1.o_2.K0(results, new O0.n_2(16));
        }
        composer.Z(-356633688);
        if (results.isEmpty()) {
            // Message precedence: active filters first, then missing fine location permission,
            // then idle versus scanning.
            n_2.h(0, composer,
                    Settings.anyFilterActive() ? "Nada que mostrar con los filtros actuales."
                    : checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                    ? !((Boolean) BleWifiScanner.scanning.getValue()).booleanValue() ? "Pulsa \u00abEscanear\u00bb para empezar."
                    : "Buscando redes Wi-Fi\u2026"
                    : "Android necesita el permiso de ubicaci\u00f3n para listar las redes Wi-Fi (OptiRadar no usa tu ubicaci\u00f3n).");
            // The early return still closes the open group and registers the restart block, so the
            // composer stays balanced.
            composer.t(false);
            w0_2 scope = composer.x();
            if (scope != null) {
                scope.d = new WifiListRestart(changed, 2, this, results, itemContent);
            }
            return;
        }
        composer.t(false);
        composer.Z(-483455358);
        l_2 modifier = l_2.b;
        H_2 columnPolicy = u_2.a(Y.h_2.c, w0.a.X, composer);
        composer.Z(-1323940314);
        int keyHash = composer.P;
        r0_2 locals = composer.p();
        O0.h_2 factory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(modifier);
        boolean validApplier = composer.a instanceof d_2;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.o0();
        }
        g_2 setPolicy = i_2.e;
        i2.g_2.G(composer, columnPolicy, setPolicy);
        g_2 setLocals = i_2.d;
        i2.g_2.G(composer, locals, setLocals);
        g_2 setKeyHash = i_2.f;
        if (composer.O || !n_2.A(composer.P(), keyHash)) {
            s_2.s(keyHash, composer, keyHash, setKeyHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        composer.Z(-2073760999);
        // Banner with the camera count and the "cameras only" toggle
        if (cameraCount > 0 || (Boolean) camerasOnly.getValue()) {
            w0.f_2 centerVertically = w0.a.W;
            o_2 fullWidth = c_2.d(modifier, 1.0F);
            float corner = 12;
            o_2 bannerModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(fullWidth,
                    f_2.a(corner)), C0.s_2.b(Theme.colors().accent, 0.12F), F_2.a_2), corner, 4);
            composer.Z(693286680);
            H_2 rowPolicy = P_2.a(Y.h_2.a, centerVertically, composer);
            composer.Z(-1323940314);
            int rowKeyHash = composer.P;
            r0_2 rowLocals = composer.p();
            s0.c_2 rowLayout = androidx.compose.ui.layout.a.h(bannerModifier);
            if (!validApplier) {
                E.f_2.L();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.o0();
            }
            i2.g_2.G(composer, rowPolicy, setPolicy);
            i2.g_2.G(composer, rowLocals, setLocals);
            if (composer.O || !n_2.A(composer.P(), rowKeyHash)) {
                s_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            rowLayout.j(new K0_2(composer), composer, 0);
            composer.Z(2058660585);
            String bannerText = f0_2.h("\ud83d\udcf7 ", cameraCount, " red(es) podr\u00edan ser c\u00e1maras");
            long accentColor = Theme.colors().accent;
            long fontSize = n_2.o0(13);
            a1.l_2 weight = a1.l_2.R;
            r1_2.b(bannerText, Q_2.a(1.0F), accentColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                    0, 131024);
            boolean checked = (Boolean) camerasOnly.getValue();
            composer.Z(-423487048);
            Object rememberedToggle = composer.P();
            h2.a toggle = (h2.a) (rememberedToggle == emptySlot ? f0_2.e(camerasOnly, 5, composer) : rememberedToggle);
            composer.t(false);
            L_2.a(checked, toggle, Labels.cameraFilter, null, false, null, null, null, null, null, null, null, composer, 432, 0, 4088);
            s_2.y(composer, false, true, false, false);
        }
        composer.t(false);
        C_2.a(null, null, null, false, null, null, null, false, new WifiListContent(shown, itemContent), composer, 0, 255);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new WifiListRestart(changed, 3, this, results, itemContent);
        }
    }

    public final Uri writeExportFile(String name, String content) throws IOException {
        File dir = new File(getCacheDir(), "export");
        dir.mkdirs();
        // Old exports are purged before each write, so the cache folder does not keep growing.
        ExportFiles.purgeOld(dir, System.currentTimeMillis());
        File file = new File(dir, name);
        D.f_2.t0(file, content);
        // The authority is the package name plus ".files" and must match the FileProvider declared
        // for this app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", file);
        return uri;
    }

    public final void exportHistory(String password) {
        try {
            DeviceHistory history = DeviceHistory.INSTANCE;
            ArrayList pending = history.takeChangedSnapshot();
            // An unsaved scan run is saved first, so the CSV includes it.
            if (pending != null) {
                DeviceHistory.save(DeviceHistory.toJson(pending));
            }
            String fileName = "optiradar_" + fileTimestamp() + ".csv";
            String csv = history.exportCsv();
            if (password != null) {
                shareEncryptedZip(fileName, csv, "OptiRadar \u2014 historial (cifrado)", "Exportar historial cifrado", password);
                return;
            }
            Uri uri = writeExportFile(fileName, csv);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/csv");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 grants the receiving app read access to the shared URI.
            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, "Exportar historial (CSV)"));
        } catch (Throwable e) {
            // Any failure is caught here, and unlike exportLog no message is set.
            P1.d_2.D(e);
        }
    }

    public final void exportLog(String format, String password) {
        Object result;
        try {
            List entries = ScanLog.entries(this);
            // An empty log produces a message and no file.
            if (entries.isEmpty()) {
                setMessage("No hay nada registrado todav\u00eda.");
                return;
            }
            boolean excludeGroups = (Boolean) Filters.exportSetting.getValue();
            // File name, MIME type and content for the chosen format
            X1.i_2 export;
            // Any format other than kml, csv or geojson is exported as JSON.
            switch (format) {
                case "kml":
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".kml",
                            "application/vnd.google-earth.kml+xml", A.d_2.V0(entries, excludeGroups));
                    break;
                case "csv":
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".csv", "text/csv", A.d_2.N0(entries, excludeGroups));
                    break;
                case "geojson":
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".geojson", "application/geo+json",
                            A.d_2.R0(entries, excludeGroups));
                    break;
                default:
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".json", "application/json", A.d_2.U0(entries, excludeGroups));
                    break;
            }
            String fileName = (String) export.N;
            String mimeType = (String) export.O;
            String content = (String) export.P;
            // The encrypted path returns before result is set. A failure inside it still reaches
            // the catch and sets the message.
            if (password != null) {
                shareEncryptedZip(fileName, content, "OptiRadar \u2014 registro (cifrado)", "Exportar registro cifrado", password);
                return;
            }
            Uri uri = writeExportFile(fileName, content);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.SUBJECT", "OptiRadar \u2014 registro");
            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, "Exportar registro (" + format + ")"));
            result = X1.m_2.a;
        } catch (Throwable e) {
            result = P1.d_2.D(e);
        }
        // Only a failure result from the catch shows the error message.
        if (X1.g_2.a(result) != null) {
            setMessage("No se pudo exportar.");
        }
    }

    public final boolean hasScanPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        // From API 31, Bluetooth scan and connect are required. Below that, fine location is
        // required instead. All listed permissions must be granted for a true result.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        } else {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
        }
        String[] required = permissions.toArray(new String[0]);
        for (String permission : required) {
            if (checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void setMessage(String message) {
        statusMessage.setValue(message);
    }

    public final void shareEncryptedZip(String fileName, String content, String subject, String chooserTitle, String password) throws IOException {
        File dir = new File(getCacheDir(), "export");
        dir.mkdirs();
        ExportFiles.purgeOld(dir, System.currentTimeMillis());
        // With -1 the full name is kept as the base, and ".zip" is appended either way.
        int dotIndex = q2.h_2.F1(fileName);
        String baseName;
        if (dotIndex == -1) {
            baseName = fileName;
        } else {
            baseName = fileName.substring(0, dotIndex);
        }
        String zipName = baseName.concat(".zip");
        File zipFile = new File(dir, zipName);
        byte[] bytes = content.getBytes(q2.a.a);
        char[] passwordChars = password.toCharArray();
        // A zip left from an earlier export is removed, so the archive holds only the entry added
        // below.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        // Password-protected archive holding the single export file
        z2.a zip = new z2.a();
        zip.S = new i.c_2(16);
        zip.V = 4096;
        zip.W = new ArrayList<>();
        zip.X = true;
        zip.N = zipFile;
        zip.R = passwordChars;
        zip.Q = false;
        I2.a zipSettings = new I2.a();
        zipSettings.c = 1;
        zip.P = zipSettings;
        try {
            G2.l_2 entryParams = new G2.l_2();
            entryParams.c = true;
            entryParams.d = 4;
            entryParams.e = 3;
            // The entry keeps the original file name, extension included, so the unzipped file
            // opens as before.
            entryParams.h = fileName;
            zip.c(new ByteArrayInputStream(bytes), entryParams);
        } catch (Throwable e) {
            // The archive is closed on both paths. On failure the original exception is rethrown
            // after closing.
            try {
                throw e;
            } finally {
                n_2.N(zip, e);
            }
        }
        n_2.N(zip, null);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", zipFile);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/zip");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.addFlags(1);
        startActivity(Intent.createChooser(intent, chooserTitle));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stores are initialised before the content is set, so the first composition sees loaded
        // state.
        Startup.init(this);
        DeviceHistory.INSTANCE.load(this);
        Settings.load(this);
        Alerts.init(this);
        // With no saved value the key is "dark". The first theme whose key matches is used.
        String themeKey = getSharedPreferences("optiradar", 0).getString("theme", "dark");
        // Saved theme, or the default one when the key is unknown
        Iterator iterator = Theme.all.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!n_2.A(((ThemeOption) found).key, themeKey));
        ThemeOption theme = (ThemeOption) found;
        if (theme == null) {
            theme = Theme.DEFAULT;
        }
        Theme.current.setValue(theme);
        // Permission state is set before the content is built, so the first screen reflects it.
        Boolean granted = hasScanPermissions();
        permissionsGranted.setValue(granted);
        new Thread(new androidx.lifecycle.F_2(2, this)).start();
        ScreenContent screenContent = new ScreenContent(this, 3);
        s0.c_2 content = new s0.c_2(-1545339839, screenContent, true);
        ViewGroup.LayoutParams layoutParams = c.j_2.a;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        o0_2 existingView;
        if (childAt instanceof o0_2) {
            existingView = (o0_2) childAt;
        } else {
            existingView = null;
        }
        // An existing compose view under the content root is reused. Otherwise a new one is
        // created and set as the content view.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            o0_2 composeView = new o0_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Each of these three is set on the decor view only when its getter returns null, so
            // values already present are kept.
            if (h0_2.u(decorView) == null) {
                h0_2.I(decorView, this);
            }
            if (E.f_2.F(decorView) == null) {
                E.f_2.Z(decorView, this);
            }
            if (D.f_2.I(decorView) == null) {
                D.f_2.k0(decorView, this);
            }
            setContentView(composeView, layoutParams);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppVisibility.visible.setValue(Boolean.TRUE);
        BleWifiScanner.appForeground = true;
        // Returning to the foreground requests a fresh scan. update applies both flags.
        Scanner.rescanPending = true;
        BleWifiScanner.restartBleScan();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppVisibility.visible.setValue(Boolean.FALSE);
        // rescanPending is left as is here. Only the foreground flag changes before update.
        BleWifiScanner.appForeground = false;
        BleWifiScanner.restartBleScan();
    }
}
