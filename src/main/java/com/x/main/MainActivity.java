/*
 * Builds the home screen's tab pages from routed fragments and binds them to a ViewPager and a
 * TabLayout; tabs appear in the order addTab is called.
 */
package com.x.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.x.lib_common.adapter.TabAdapter;
import com.x.lib_common.base.BaseActivity;
import com.x.lib_common.model.entity.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: 底部标签切换各模块的页面
 */
public class MainActivity extends BaseActivity {
    private final List<TabBean> tabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initViews() {
        // 各模块的页面, 按顺序
        addTab("首页", "/weather/weatherFm");
        addTab("地图", "/quality/qualityFm");
        addTab("政民互动", "/interaction/interactionFm");
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_vp);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_tab);
        // This is read after the tabs are added. A limit equal to the page count keeps every
        // page's fragment retained instead of tearing it down when it is off screen.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), tabs));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void addTab(String name, String path) {
        // ARouter's navigation returns an Object for the route path. It is cast to Fragment, so
        // each path must route to a support Fragment.
        tabs.add(new TabBean(name, (Fragment) ARouter.getInstance().build(path).navigation()));
    }
}
