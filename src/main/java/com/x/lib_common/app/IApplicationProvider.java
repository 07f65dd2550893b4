/*
 * Declares three Application lifecycle callbacks: the Application on create and terminate, the
 * base Context on attach.
 */
package com.x.lib_common.app;

import android.app.Application;
import android.content.Context;

/**
 * Application 生命周期回调
 */
public interface IApplicationProvider {
    void onCreate(Application application);

    void attachBaseContext(Context context);

    void onTerminate(Application application);
}
