package com.lanlenix.optiradar;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.util.WifiUtils;

/**
 * The home-screen widget: Bluetooth and Wi-Fi counts, the trackers that go with you and the scan's
 * state, as ScanService last saved them; a tap opens the app.
 */
public final class RadarWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WifiUtils.updateWidgetViews(context, appWidgetManager, appWidgetIds);
    }
}
