/*
 * Reads a color from the current theme by attribute.
 */
package com.x.lib_common.utils;

import android.content.Context;
import android.util.TypedValue;

public class ResHelper {
    private ResHelper() {
    }

    /**
     * 主题属性对应的颜色
     */
    public static int getAttrColor(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute pointing at a color resource yields the
        // color value in data.
        context.getTheme().resolveAttribute(attrRes, value, true);
        return value.data;
    }
}
