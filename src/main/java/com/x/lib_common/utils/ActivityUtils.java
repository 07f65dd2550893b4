/*
 * Adds a fragment into an activity's container view, optionally under a tag, in a single fragment
 * transaction that is committed at once.
 */
package com.x.lib_common.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {
    public static void addFragmentToActivity(@NonNull FragmentManager manager, @NonNull Fragment fragment, int frameId) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(frameId, fragment);
        // commit() runs the transaction later, and calling it after the activity has saved its
        // state throws.
        ft.commit();
    }


    public static void addFragmentToActivityBuyTag(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull String tag, int frameId) {
        FragmentTransaction ft = manager.beginTransaction();
        // The tag lets the fragment be found again later with findFragmentByTag.
        ft.add(frameId, fragment, tag);
        ft.commit();
    }
}
