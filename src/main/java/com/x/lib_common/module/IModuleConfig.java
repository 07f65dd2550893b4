package com.x.lib_common.module;

import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Modules add their hooks into the lists that the caller supplies.
 */
public interface IModuleConfig {
    void injectAppLifecycle(Context _context, List<IAppLife> _app_lives);

    void injectActivityLifecycle(Context _context, List<Application.ActivityLifecycleCallbacks> _activity_life_cycles);
}
