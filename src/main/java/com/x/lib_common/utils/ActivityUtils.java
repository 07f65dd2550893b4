package com.x.lib_common.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {
    public static void addFragmentToActivity(@NonNull FragmentManager _manager, @NonNull Fragment _fragment, int _frame_id) {
        FragmentTransaction ft = _manager.beginTransaction();
        // add stacks on top of any fragment already in the frame instead of replacing it. commit
        // is asynchronous.
        ft.add(_frame_id, _fragment);
        ft.commit();
    }


    public static void addFragmentToActivityBuyTag(@NonNull FragmentManager _manager, @NonNull Fragment _fragment, @NonNull String _tag, int _frame_id) {
        FragmentTransaction ft = _manager.beginTransaction();
        // The tag lets this fragment be looked up later with findFragmentByTag.
        ft.add(_frame_id, _fragment, _tag);
        ft.commit();
    }
}
