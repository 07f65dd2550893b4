package com.x.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import gzapp.GzappServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, started once on a free loopback port with the
 * gzapp.api and gzapp.web settings pointed at it, and waiting for the app's answers.
 */
public final class TestApp {
    private static GzappServer server;

    private TestApp() {
    }

    /**
     * The running stand-in, its data as data.json gives it, and the app as a new process has it
     * (see freshApp), with the permissions the app asks for granted. Called first in each test.
     */
    public static synchronized GzappServer server() {
        freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            if (server == null) {
                server = new GzappServer(0).start();
            } else {
                server.reset();
            }
            // Each Robolectric sandbox has its own stand-in: point the settings at this one.
            System.setProperty("gzapp.api", server.baseUrl());
            System.setProperty("gzapp.web", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric makes a new Application for each test, while statics live on: ARouter keeps
     * the first test's Application (it would start later tests' screens where they can't be
     * seen), SettingHelper the SharedPreferences and Editor it got first (reads and writes could
     * go to two tests' files), EventBus the screens that earlier tests left registered, and
     * ButterKnife a tap that no looper run released, FileProvider the first test's files folder.
     * Set them for this test's Application, as a new process would have them.
     */
    private static void freshApp() {
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        try {
            Class<?> settings = Class.forName("com.x.lib_common.utils.setting.SettingHelper");
            ReflectionHelpers.setStaticField(settings, "sharedPreferences", null);
            ReflectionHelpers.setStaticField(settings, "editor", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * A finger's drag from right to left across the view, given to its window once the screen's
     * frames have slid its page in; then a second of frames, in which pages settle.
     */
    public static void dragLeft(View view) {
        View window = view.getRootView();
        frames(window);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * 0.8f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x - i * view.getWidth() * 0.06f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x - view.getWidth() * 0.6f, y, 0));
        frames(window);
    }

    /** A second of the screen's frames: scrolls that run in a frame (ViewPager's) go on. */
    private static void frames(View window) {
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(frame);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The screen that the app started next (ARouter may start it from another thread), checked
     * to be this one, built and shown.
     */
    public static <T extends Activity> T started(Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
