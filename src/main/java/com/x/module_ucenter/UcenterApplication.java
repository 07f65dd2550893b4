/*
 * Module hook for the user centre. It adds itself to the app-life list it is given, and its
 * onCreate sets up the Album library with MediaLoader as the image loader; the other callbacks do
 * nothing.
 */
package com.x.module_ucenter;

import android.app.Application;
import android.content.Context;

import com.x.lib_common.module.IAppLife;
import com.x.lib_common.module.IModuleConfig;
import com.x.module_ucenter.utils.MediaLoader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.List;

/**
 * 用户中心模块配置: 相册用 MediaLoader (Glide) 加载图片
 */
public class UcenterApplication implements IModuleConfig, IAppLife {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        Album.initialize(AlbumConfig.newBuilder(application)
                .setAlbumLoader(new MediaLoader())
                .build());
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<IAppLife> list) {
        // The module registers itself rather than a separate object, so this same instance
        // receives onCreate.
        list.add(this);
    }
}
