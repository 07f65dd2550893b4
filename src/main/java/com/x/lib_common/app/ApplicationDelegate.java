/*
 * Collects module configurations from the application's manifest meta-data and forwards the
 * Application lifecycle to them. attachBaseContext must run first: it instantiates each module and
 * lets it add its IAppLife objects and activity callbacks to the two lists, then calls
 * attachBaseContext on each IAppLife. onCreate and onTerminate then go through the same lists,
 * registering or unregistering the callbacks with the application.
 */
package com.x.lib_common.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.x.lib_common.module.IAppLife;
import com.x.lib_common.module.IModuleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块生命周期代理: 从 manifest 的 meta-data (value 为 IModuleConfig) 找到各模块的配置,
 * 把 Application 的生命周期分发给它们。
 */
public class ApplicationDelegate implements IApplicationProvider {
    /**
     * A meta-data entry marks a module when its value equals this string; its key is the class
     * name.
     */
    private static final String MODULE_VALUE = "IModuleConfig";

    /**
     * Filled by the modules during attachBaseContext; onCreate and onTerminate only read these
     * lists.
     */
    private List<IAppLife> appLifes = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        for (IModuleConfig module : parseModules(base)) {
            module.injectAppLifecycle(base, appLifes);
            module.injectActivityLifecycle(base, activityLifecycleCallbacks);
        }
        for (IAppLife life : appLifes) {
            life.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        for (IAppLife life : appLifes) {
            life.onCreate(application);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    @Override
    public void onTerminate(Application application) {
        for (IAppLife life : appLifes) {
            life.onTerminate(application);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycleCallbacks) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    private static List<IModuleConfig> parseModules(Context context) {
        List<IModuleConfig> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return modules;
            }
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    // The class needs a public no-argument constructor and must implement
                    // IModuleConfig, or creation or the cast throws.
                    modules.add((IModuleConfig) Class.forName(key).newInstance());
                }
            }
        } catch (Exception e) {
            // Any failure ends the scan, but modules already added are still returned.
            Log.e("ApplicationDelegate", "module config: " + e);
        }
        return modules;
    }
}
