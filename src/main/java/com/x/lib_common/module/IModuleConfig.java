/*
 * Lets a module add its application-life hooks and activity lifecycle callbacks to lists the
 * caller supplies.
 */
package com.x.lib_common.module;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface IModuleConfig {
    void injectAppLifecycle(Context context, List<IAppLife> appLifes);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks);
}
