/*
 * Shows a static page titled 沱江专题 whose content comes entirely from its layout, with a top-bar
 * back button that finishes the activity. start launches it with no extras, and onResume and
 * onPause report the page to the analytics agent.
 */
package com.lorvirex.module_weather.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;

/**
 * 河流相关活动
 */

public class TuoJiangActivity extends BaseBackActivity {

    @BindView(R2.id.ac_tuojiang_topbar)
    TopBarLayout acTuojiangTopbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, TuoJiangActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        acTuojiangTopbar.setTitle("沱江专题");
        acTuojiangTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_tuo_jiang;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts before the session resume and ends after the session pause, so the
        // two calls stay nested; the class name identifies the page.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName());
    }

}
