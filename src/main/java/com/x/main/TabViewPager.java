/*
 * A ViewPager that never intercepts or handles touches, so swipes reach the pages and the page
 * changes only through programmatic selection such as the tab bar.
 */
package com.x.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主界面的页面容器: 只由底部标签切换, 拖动都留给页面 (如地图) 自己
 */
public class TabViewPager extends ViewPager {

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
