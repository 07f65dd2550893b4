/*
 * Shows a view meant for sharing. When the top bar's share button is tapped, it logs an analytics
 * event, renders that view to a bitmap and passes the bitmap with a listener to
 * ShareUtils.openShareWithBitmap. All four share callbacks are empty, so start, success, error and
 * cancel show nothing on this screen.
 */
package com.x.module_ucenter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.DrawableHelper;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;
import com.x.ushare.ShareUtils;

public class ShareAppActivity extends BaseBackActivity {
    @BindView(R2.id.ac_share_app_topbar)
    TopBarLayout acShareAppTopbar;
    @BindView(R2.id.ac_share_app_view)
    FrameLayout acShareAppView;
    /**
     * Holds the bitmap from the latest share tap; each tap replaces it with a fresh render.
     */
    Bitmap bitmapFromView;
    /**
     * Launches with a plain explicit intent and no flags, like SettingActivity.startActivity.
     */
    public static void start(Context context){
        Intent intent =new Intent(context,ShareAppActivity.class);

        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_share_app;
    }

    @Override
    protected void initViews() {
        acShareAppTopbar.setTitle("应用分享");
        acShareAppTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id given to the right button is the one its view carries, separate from the ids
        // bound by ShareAppActivity_ViewBinding.
        acShareAppTopbar.addRightTextButton("分享", R.id.ucenter_topbar_share_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 友盟统计
                MobclickAgent.onEvent(ShareAppActivity.this, "home_shareAPP");
                // The view is rendered at tap time, so the shared image matches what the view
                // shows at that moment.
                bitmapFromView = DrawableHelper.createBitmapFromView(acShareAppView);
                ShareUtils.openShareWithBitmap(ShareAppActivity.this, bitmapFromView,new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                });
            }
        });
    }
}
