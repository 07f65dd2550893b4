/*
 * Adds swipe-to-go-back on top of BaseActivity. SwipeBackHelper is attached and configured in
 * onCreate, then forwarded onPostCreate and onDestroy so its page lifecycle follows the
 * activity's.
 */
package com.x.lib_common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jude.swipbackhelper.SwipeBackHelper;

public abstract class BaseBackActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);
        // 获取SwipeBackLayout
        SwipeBackHelper.getCurrentPage(this)
                // 设置 页面滑动返回方式
                .setSwipeBackEnable(true)
                // 设置 滑动响应范围。1：全屏滑动；0.5：屏幕的2分之一处开始滑动；
                .setSwipeSensitivity(0.5f)
                // 设置 底层页面滑动动画，移动一半的距离。（ true：平移动画；false：固定动画 ）
                .setSwipeRelateEnable(true)
                // 设置 底层页面，平移 距离。0：不平移；width：平移一个身位；
                .setSwipeRelateOffset(300);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, which has already dismissed the waiting dialog and
        // unbound the views.
        SwipeBackHelper.onDestroy(this);
    }
}
