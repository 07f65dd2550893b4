/*
 * Reads the installed package's version name through PackageManager, returning an empty string if
 * the package cannot be found.
 */
package com.x.lib_common.utils.sys;

import android.content.Context;
import android.content.pm.PackageManager;

public class AndTools {
    private AndTools() {
    }

    /**
     * 版本名称
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
