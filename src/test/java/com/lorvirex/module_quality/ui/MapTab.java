package com.lorvirex.module_quality.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.x.lib_common.dialog.WaitingDialog;
import com.x.main.MainActivity;
import com.x.main.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app opened on its map tab (after TestApp.server()), and what a user does there and on the
 * screens it opens.
 */
final class MapTab {
    /** The map's start point, in Chengdu. */
    static final double LNG = 104.067894;
    static final double LAT = 30.679925;

    final MainActivity main;
    final QualityFragment tab;

    private MapTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.x.main.R.id.main_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("地图".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        QualityFragment found = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QualityFragment) {
                found = (QualityFragment) fragment;
            }
        }
        tab = found;
        assertNotNull(tab);
        TestApp.waitFor(() -> tab.markerOverlay != null && tab.markerOverlay.getGraphics().size() == 21);
    }

    /** The tab with no location, once its city markers show. */
    static MapTab open() {
        return new MapTab();
    }

    /** The tab with the device at this place, once its city markers show. */
    static MapTab at(double lng, double lat) {
        locate(lng, lat);
        MapTab app = new MapTab();
        TestApp.waitFor(() -> app.tab.locationPoint != null);
        return app;
    }

    /** Android's location: a fix at this place. */
    static void locate(double lng, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Taps a button of the tab. */
    void click(int id) {
        click(tab.getView().findViewById(id));
    }

    /** The graphic of the overlay whose attribute has this value. */
    static Graphic marker(GraphicsOverlay overlay, String key, Object value) {
        for (Graphic graphic : overlay.getGraphics()) {
            if (value.equals(graphic.getAttributes().get(key))) {
                return graphic;
            }
        }
        throw new AssertionError("no marker " + key + "=" + value);
    }

    /** Counts the overlay's graphics of a DataType. */
    static int count(GraphicsOverlay overlay, int dataType) {
        int n = 0;
        for (Graphic graphic : overlay.getGraphics()) {
            n += Integer.valueOf(dataType).equals(graphic.getAttributes().get("DataType")) ? 1 : 0;
        }
        return n;
    }

    /** A finger's tap on the map where the graphic is drawn. */
    static void tap(MapView map, Graphic graphic) {
        android.graphics.Point at = map.locationToScreen((Point) graphic.getGeometry());
        long time = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /** The screen that the activity started last, opened. */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown dialog holding the view, once it shows. */
    static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        TestApp.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until no request's waiting dialog shows. */
    static void idle() {
        TestApp.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof WaitingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The sheet's line, once laid out, is whole inside the sheet's window. */
    static void assertWhole(Dialog sheet, int id) {
        idle();
        TextView line = sheet.findViewById(id);
        int[] at = new int[2];
        line.getLocationInWindow(at);
        assertTrue(line.getHeight() >= line.getLineHeight());
        assertTrue(at[1] + line.getHeight() <= sheet.getWindow().getDecorView().getHeight());
    }

    static void clickSheet(Dialog sheet) {
        click(((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A tap; ButterKnife's clicks are enabled again only once the main looper runs. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Object holder, int id) {
        View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((Activity) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The stand-in's answer (its data) to a request with these parameters (name, value, ...). */
    static JsonElement api(String path, String... params) {
        StringBuilder url = new StringBuilder(System.getProperty("gzapp.api") + path);
        try {
            for (int i = 0; i < params.length; i += 2) {
                url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            try (InputStreamReader in = new InputStreamReader(new URL(url.toString()).openStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
