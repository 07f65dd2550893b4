/*
 * Starts MainActivity under Robolectric, with the app's modules loaded and a GzappServer running,
 * then checks that the analytics SDK was set up and the main tab bar is visible.
 */
package com.x.main;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsModulesAndShowsTheMainScreen() {
        // Must come first: it resets shared statics and points the settings at the server.
        TestApp.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // UShareApplication, named in the manifest, was run by the Application.
        assertTrue(UMConfigure.isInit);
        assertTrue(activity.findViewById(R.id.main_tab).isShown());
    }
}
