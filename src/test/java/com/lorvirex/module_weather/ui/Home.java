package com.lorvirex.module_weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.MainActivity;
import com.x.main.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import gzapp.AirData;
import gzapp.GzappServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app opened on its home tab against the server stand-in, and the screens it starts.
 */
final class Home {
    final GzappServer server;
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final WeatherFragment weather;

    private Home(String citys) {
        server = TestApp.server();
        // the settings outlive a test (lib_common keeps them in a static): start with these saved
        SettingUtility.setCitys(citys);
        SettingUtility.setMsgSwitch(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        WeatherFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherFragment) {
                found = (WeatherFragment) f;
            }
        }
        weather = found;
        assertNotNull(weather);
    }

    /** Opens the app with no city saved and waits for the first city's air. */
    static Home open() {
        Home home = new Home("");
        home.waitForPage();
        return home;
    }

    /** Opens the app with these cities saved ("A,B,"). */
    static Home openWith(String citys) {
        return new Home(citys);
    }

    /** The city page shown. */
    AqiFragment page() {
        return (AqiFragment) weather.fragmentList.get(weather.fmWeatherVp.getCurrentItem()).getFragment();
    }

    /** Waits until the page shown has its air and its stations. */
    void waitForPage() {
        TestApp.waitFor(() -> page().getView() != null && text(page().fmAqiNow).length() > 0
                && page().stationAdapter.getItemCount() > 0);
    }

    /** Taps a view on the page shown (or the title bar) and starts the screen it opens. */
    <T extends Activity> T tap(View view, Class<T> screen) {
        view.performClick();
        return next(activity, screen);
    }

    /** Starts the screen that from has asked for. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets time pass on the main looper (a screen's delayed first load). */
    static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void close() {
        controller.pause().stop().destroy();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** The stand-in's place for a city. */
    JsonObject place(String city) {
        return AirData.city(server.data, city);
    }

    /** The city's reading for the hour shown on the page (now or, across an hour's turn, the one before). */
    AirData.Reading hourReading(String city, int shownAqi) {
        long now = System.currentTimeMillis();
        AirData.Reading reading = AirData.reading(place(city), "hour", now);
        return reading.aqi == shownAqi ? reading : AirData.reading(place(city), "hour", now - AirData.HOUR);
    }
}
