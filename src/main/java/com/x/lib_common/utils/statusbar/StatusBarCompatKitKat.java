/*
 * Colours the status bar on KitKat, where the bar cannot take a colour itself. The window is made
 * translucent and the colour is painted on a view that shows through it. The collapsing-toolbar
 * variant uses the colour as the collapsed scrim instead.
 */
package com.x.lib_common.utils.statusbar;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 4.4 的半透明状态栏, 着色画在内容根视图上 (StatusBarCompat 用)
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarCompatKitKat {

    static void setStatusBarColor(AppCompatActivity activity, int statusColor) {
        translucentStatusBar(activity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The whole content root takes this colour, so layouts inside it need their own background
        // to avoid showing it.
        content.setBackgroundColor(statusColor);
    }

    static void translucentStatusBar(AppCompatActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    static void setStatusBarColorForCollapsingToolbar(AppCompatActivity activity, AppBarLayout appBarLayout,
                                                      CollapsingToolbarLayout collapsingToolbarLayout,
                                                      Toolbar toolbar, int statusColor) {
        translucentStatusBar(activity);
        collapsingToolbarLayout.setContentScrimColor(statusColor);
        toolbar.setFitsSystemWindows(true);
    }
}
