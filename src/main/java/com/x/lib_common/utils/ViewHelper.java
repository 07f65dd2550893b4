/*
 * Asks a window's decor view to lay out system-window insets again, using requestApplyInsets from
 * Lollipop on and requestFitSystemWindows below it.
 */
package com.x.lib_common.utils;

import android.os.Build;
import android.view.Window;

public class ViewHelper {
    private ViewHelper() {
    }

    /**
     * 让窗口重新分发 insets (沉浸式状态栏下)
     */
    public static void requestApplyInsets(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().requestApplyInsets();
        } else {
            window.getDecorView().requestFitSystemWindows();
        }
    }
}
