/*
 * Shows a screen with a top bar, a back button that finishes the activity, and a content frame
 * that holds one SurfaceWaterFragment added in initViews. onResume and onPause report page start
 * and end, and session time, to MobclickAgent in matching pairs.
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

public class SurfaceWaterActivity extends BaseBackActivity {
    @BindView(R2.id.ac_surface_water_topbar)
    TopBarLayout acSurfaceWaterTopbar;
    @BindView(R2.id.ac_surface_water_content)
    FrameLayout acSurfaceWaterContent;

    /**
     * Starts this screen with no extras, so callers pass nothing but a Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SurfaceWaterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        acSurfaceWaterTopbar.setTitle("地表水");
        acSurfaceWaterTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding is skipped when the frame already holds a fragment, such as one the
        // FragmentManager restored after the activity was recreated, so the content is never
        // stacked twice.
        if (getSupportFragmentManager().findFragmentById(R.id.ac_surface_water_content) == null)
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new SurfaceWaterFragment(), R.id.ac_surface_water_content);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_surface_water;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page end is reported after onPause, reversing the order used in onResume, so each
        // page interval sits inside the session interval.
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
