/*
 * Screen with a top bar and a back button that hosts DrinkingWaterFragment in its content frame.
 * It reports page start and end to analytics on resume and pause.
 */
package com.lorvirex.module_quality.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.ActivityUtils;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class DrinkingWaterActivity extends BaseBackActivity {
    @BindView(R2.id.ac_drinking_water_topbar)
    TopBarLayout acDrinkingWaterTopbar;
    @BindView(R2.id.ac_drinking_water_content)
    FrameLayout acDrinkingWaterContent;


    /**
     * Takes no extras, because the screen shows only the fragment's own content.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DrinkingWaterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_drinking_water;
    }

    @Override
    protected void initViews() {
        acDrinkingWaterTopbar.setTitle("饮用水");
        acDrinkingWaterTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fragment is added once: a recreated activity gets its old one back from the
        // fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.ac_drinking_water_content) == null)
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new DrinkingWaterFragment(), R.id.ac_drinking_water_content);
    }

    /**
     * Page start and page end use the same class name, so the analytics session opens in onResume
     * and closes in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }
}
