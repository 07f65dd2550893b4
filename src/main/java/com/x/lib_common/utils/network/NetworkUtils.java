/*
 * Reports whether the application context sees an active, connected network, and can show a short
 * toast when it does not.
 */
package com.x.lib_common.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.x.lib_common.app.BaseApplication;

public class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * 是否联网
     *
     * @param showToast 未联网时是否提示
     */
    public static boolean isNetworkConnected(boolean showToast) {
        Context context = BaseApplication.getInstance();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected. Toast
        // needs a Looper thread, so call with showToast true from the main thread.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showToast) {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }
}
