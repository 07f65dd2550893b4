/*
 * Renders a view into an ARGB_8888 bitmap. The one-argument overload draws an already laid-out
 * view at its current size. The three-argument overload first measures and lays out a detached
 * view within the given bounds, then calls the first.
 */
package com.x.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把 View 画成 Bitmap
 */
public class DrawableHelper {
    private DrawableHelper() {
    }

    /**
     * 已布局的 View 按当前大小绘制; 大小为 0 时返回 null
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 未加入界面的 View: 以 width x height 为上限测量、布局后绘制
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        // AT_MOST lets the view take less than width by height; for example, a view wanting 200x50
        // within 300x300 becomes 200x50.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // Layout applies the measured size; without it the view keeps width 0, and the drawing
        // overload returns null.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return createBitmapFromView(view);
    }
}
