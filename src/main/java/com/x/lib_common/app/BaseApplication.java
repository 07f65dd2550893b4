package com.x.lib_common.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.x.lib_common.utils.storage.StorageUtil;

/**
 * 在这里可以添加模块初始化，<br>
 * 生命周期方法委托给 ApplicationDelegate
 */

public class BaseApplication extends Application {

    private static BaseApplication ourInstance;

    private ApplicationDelegate applicationDelegate;

    /**
     * Created here rather than in onCreate because attachBaseContext runs first; onCreate and
     * onTerminate use the delegate without a null check.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applicationDelegate = new ApplicationDelegate();
        applicationDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ourInstance = this;
        StorageUtil.init(this, null);

        // These two lines must be written before init, otherwise these configurations will be invalid in the init process
        ARouter.openLog();     // Print log
        ARouter.openDebug();   // Turn on debugging mode
        ARouter.init(this); // As early as possible, it is recommended to initialize in the Application

        // Runs after ARouter.init, so delegate setup can already route.
        applicationDelegate.onCreate(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return ourInstance;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationDelegate.onTerminate(this);
    }
}
