/*
 * Converts between null and empty strings in either direction; any other string is returned
 * unchanged.
 */
package com.x.lib_common.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class MyTextUtils {
    public static String nullIfEmpty(@Nullable String str){
        return TextUtils.isEmpty(str) ? null : str;
    }

    public static String emptyIfNull(@Nullable String str){
        return str == null ? "" : str;
    }
}
