/*
 * Hooks a module implements to run at application creation, base-context attachment and
 * termination.
 */
package com.x.lib_common.module;

import android.app.Application;
import android.content.Context;

public interface IAppLife {
    void onCreate(Application application);

    void attachBaseContext(Context base);

    void onTerminate(Application application);
}
