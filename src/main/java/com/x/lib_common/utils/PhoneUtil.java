package com.x.lib_common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用市场
 */
public class PhoneUtil {
    private PhoneUtil() {
    }

    private static Intent marketIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    public static boolean isHaveMarket(Context context) {
        // Probes with this app's own package; the list is empty when no installed activity handles
        // market links.
        return !context.getPackageManager().queryIntentActivities(marketIntent(context.getPackageName()), 0).isEmpty();
    }

    public static void gotoMarket(Context context, String packageName) {
        Intent intent = marketIntent(packageName);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
