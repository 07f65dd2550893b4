/*
 * Module hook that sets up Umeng sharing and analytics. injectAppLifecycle adds this object to the
 * supplied lifecycle list; onCreate registers WeChat, QQ and Sina Weibo keys and then calls
 * initShare. The other lifecycle hooks do nothing.
 */
package com.x.ushare;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.x.lib_common.module.IAppLife;
import com.x.lib_common.module.IModuleConfig;

import java.util.List;

public class UShareApplication implements IModuleConfig, IAppLife {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        // Each share platform's credentials are registered here, before the SDK is initialized
        // below.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://www.sharesdk.cn");

        initShare(application);
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<IAppLife> list) {
        // This is the only injection hook that adds anything; the activity-callback list is left
        // unchanged.
        list.add(this);
    }

    /**
     * 初始化分享
     * @param application
     */
    public static void initShare(Context application) {
        // The method is static and takes a Context, so it can be called outside onCreate;
        // automatic page mode then has analytics collect page views on its own.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
