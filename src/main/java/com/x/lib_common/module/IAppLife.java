package com.x.lib_common.module;

import android.app.Application;
import android.content.Context;

/**
 * Application lifecycle hooks that a module receives: attachBaseContext, onCreate and onTerminate.
 */
public interface IAppLife {
    void onCreate(Application _application);

    void attachBaseContext(Context _base_context);

    void onTerminate(Application _application);
}
