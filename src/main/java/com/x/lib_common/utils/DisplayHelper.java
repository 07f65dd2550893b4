/*
 * Converts dp to pixels with rounding: 10 dp at density 2.75 gives 27.5 plus 0.5, so 28.
 */
package com.x.lib_common.utils;

import android.content.Context;

public class DisplayHelper {
    private DisplayHelper() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
