/*
 * Chooses a status bar implementation by API level. From Lollipop (21) on, each call goes to
 * StatusBarCompatLollipop; on KitKat (19 and 20) it goes to StatusBarCompatKitKat; on older
 * releases nothing happens. The class also darkens a colour toward black by an alpha amount, so a
 * translucent-looking shade can be applied as an opaque colour.
 */
package com.x.lib_common.utils.statusbar;

import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * @describe    沉浸式状态栏
 */

public class StatusBarCompat {



    /**
     * 计算出沉浸式提示栏的颜色。
     *
     * @param color 背景色。
     * @param alpha 透明度。
     * @return 结果颜色。
     */
    static int calculateStatusBarColor(@ColorInt int color, int alpha) {

        // a is the share of the colour that is kept: alpha 0 gives 1 (colour unchanged), alpha 255
        // gives 0 (black), and alpha 51 gives 0.8.
        float a = 1 - alpha / 255f;
        // The shifts and masks drop the input's own alpha byte, so only red, green and blue are
        // blended.
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Adding 0.5 before the int cast rounds to the nearest value: red 201 with a = 0.8 gives
        // 160.8 + 0.5 = 161.3, truncated to 161.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // The alpha byte is forced to 0xff, so the result is fully opaque; alpha is expected in
        // 0..255, since values outside that range push a below 0 or above 1.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * 设置状态栏颜色
     * 使用Translucent colors，尤其对于图片，请确保文本可读
     *
     * @param activity Activity
     * @param color    状态栏颜色值
     * @param alpha    透明度。
     */
    public static void setStatusBarColor(@NonNull AppCompatActivity activity, @ColorInt int color, int alpha) {
        // Blends the colour first, then takes the same API-level branch as the two-argument
        // overload.
        setStatusBarColor(activity, calculateStatusBarColor(color, alpha));
    }

    /**
     * 设置状态栏颜色
     * 使用Translucent colors，尤其对于图片，请确保文本可读
     *
     * @param activity       需要设置的activity
     * @param statusBarColor 状态栏颜色值
     */
    public static void setStatusBarColor(@NonNull AppCompatActivity activity, @ColorInt int statusBarColor) {
        // Below KitKat neither branch runs, so the call leaves the status bar untouched.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompatLollipop.setStatusBarColor(activity, statusBarColor);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompatKitKat.setStatusBarColor(activity, statusBarColor);
        }
    }

    /**
     * 5.0以上是透明栏
     * 4.4透明栏
     * 使用Translucent colors，尤其对于图片，请确保文本可读
     *
     * @param activity Activity
     */
    public static void translucentStatusBar(@NonNull AppCompatActivity activity) {
        // Same as passing false, so the translucent background is kept.
        translucentStatusBar(activity, false);
    }

    /**
     * 隐藏半透明背景仅在android 5.0以上生效
     * 使用Translucent colors，尤其对于图片，请确保文本可读
     *
     * @param activity           需要设置的activity
     * @param hideStatusBarBackground 是否隐藏半透明背景
     */
    public static void translucentStatusBar(@NonNull AppCompatActivity activity, boolean hideStatusBarBackground) {
        // hideStatusBarBackground reaches only the Lollipop path; the KitKat call does not receive
        // it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompatLollipop.translucentStatusBar(activity, hideStatusBarBackground);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompatKitKat.translucentStatusBar(activity);
        }
    }

    /**
     * 设置Toolbar的颜色
     *
     * @param activity           需要设置的activity
     * @param statusBarColor         最终状态栏颜色
     * @param appBarLayout           AppBarLayout
     * @param collapsingToolbarLayout CollapsingToolbarLayout
     * @param toolbar                Toolbar
     */
    public static void setStatusBarColorForCollapsingToolbar(@NonNull AppCompatActivity activity,
                                                             AppBarLayout appBarLayout,
                                                             CollapsingToolbarLayout collapsingToolbarLayout,
                                                             Toolbar toolbar,
                                                             @ColorInt int statusBarColor) {
        // The AppBarLayout, CollapsingToolbarLayout and Toolbar are passed unchanged to whichever
        // helper matches the API level, and below KitKat they are not touched.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompatLollipop.setStatusBarColorForCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompatKitKat.setStatusBarColorForCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        }
    }



}
