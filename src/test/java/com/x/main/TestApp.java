package com.x.main;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import gzapp.GzappServer;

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

    /** The running stand-in, its data as data.json gives it. */
    public static synchronized GzappServer server() {
        try {
            if (server == null) {
                server = new GzappServer(0).start();
                System.setProperty("gzapp.api", server.baseUrl());
                System.setProperty("gzapp.web", server.baseUrl());
            } else {
                server.reset();
            }
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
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

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
