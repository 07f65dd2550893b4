/*
 * Builds the settings screen, opened either through its ARouter path or through startActivity, and
 * routes each row tap through onViewClicked. The rows lead to password change, cache cleanup,
 * store rating, about, logout, feedback, app sharing or the guide. The logout row's visibility
 * follows LoginManager.isLogin(). updataLogin sets it on each onStart, right after a logout tap,
 * and on each login or logout MessageEvent received between onStart and onStop. The message switch
 * mirrors the flag stored in SettingUtility. Each change is written back and announced on
 * EventBus.
 */
package com.x.module_ucenter.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.manager.LoginManager;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.CleanUtils;
import com.x.lib_common.utils.PhoneUtil;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 系统设置
 */
@Route(path = "/ucenter/setting")
public class SettingActivity extends BaseBackActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * These fields are assigned by SettingActivity_ViewBinding's constructor and set back to null
     * by its unbind, so they are usable only between those two calls.
     */
    @BindView(R2.id.ac_setting_topbar)
    TopBarLayout acSettingTopbar;
    @BindView(R2.id.ac_setting_updata_pwd)
    RelativeLayout acSettingUpdataPwd;
    @BindView(R2.id.ac_setting_clear)
    RelativeLayout acSettingClear;
    @BindView(R2.id.ac_setting_comment)
    RelativeLayout acSettingComment;
    @BindView(R2.id.ac_setting_about)
    RelativeLayout acSettingAbout;
    @BindView(R2.id.ac_setting_login_out)
    LinearLayout acSettingLoginOut;
    @BindView(R2.id.ac_setting_feedback)
    RelativeLayout acSettingFeedback;
    @BindView(R2.id.ac_setting_share)
    RelativeLayout acSettingShare;
    @BindView(R2.id.ac_setting_guide)
    RelativeLayout acSettingGuide;
    @BindView(R2.id.ac_setting_msg_switch)
    Switch acSettingMsgSwitch;

    /**
     * Launches this screen with a plain explicit intent and sets no flags, so the given context
     * must be able to start an activity as it is.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that SettingActivity_ViewBinding looks up, because its
        // required-view lookups throw on a missing id.
        return R.layout.ucenter_activity_setting;
    }

    @Override
    protected void initViews() {
        acSettingTopbar.setTitle("设置");
        // The back button only finishes this screen and passes no result back.
        acSettingTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener is attached before the stored value is restored. If that value differs from
        // the layout's initial state, setChecked fires onCheckedChanged, which saves the value
        // again and posts CODE_MSG_SWITCH.
        acSettingMsgSwitch.setOnCheckedChangeListener(this);

        boolean msgSwitch = SettingUtility.getMsgSwitch();
        acSettingMsgSwitch.setChecked(msgSwitch);
    }


    @OnClick({R2.id.ac_setting_updata_pwd, R2.id.ac_setting_clear, R2.id.ac_setting_comment,
            R2.id.ac_setting_about, R2.id.ac_setting_login_out, R2.id.ac_setting_feedback,
            R2.id.ac_setting_share, R2.id.ac_setting_guide})
    public void onViewClicked(View view) {
        // Only the eight rows listed in the annotation are routed here, so an id matching no
        // branch does nothing.
        int id = view.getId();
        if (id == R.id.ac_setting_updata_pwd) {
            // Changing the password needs a session. Without one, the user is sent to login and
            // the password screen is not opened.
            if (LoginManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/ucenter/updatapwd").navigation();
            } else {
                LoginManager.getInstance().goLogin();
            }

        } else if (id == R.id.ac_setting_clear) {
            // 友盟统计：清除缓存
            MobclickAgent.onEvent(this, "home_set_clean");
            CleanUtils.cleanApplicationDatas(this, "");
            Toast.makeText(this, "清理缓存成功！", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.ac_setting_comment) {
            // Rating needs a market app on the device. Without one, only a toast is shown and
            // nothing is launched.
            if (PhoneUtil.isHaveMarket(this)) {
                PhoneUtil.gotoMarket(this, getPackageName());
            } else {
                Toast.makeText(this, "你手机中没有安装应用市场!", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.ac_setting_about) {// 关于我们 友盟统计
            MobclickAgent.onEvent(this, "home_set_aboutus");
            AboutActivity.start(this);
        } else if (id == R.id.ac_setting_login_out) {
            // The session is cleared first, so updataLogin then reads the new state before the
            // screen closes.
            LoginManager.getInstance().loginOut();
            updataLogin();
            finish();
        } else if (id == R.id.ac_setting_feedback) {  // 意见反馈
            MobclickAgent.onEvent(this, "home_set_feedback");
            FeedbackActivity.start(this);

        } else if (id == R.id.ac_setting_share) { // 应用分享
            ShareAppActivity.start(this);
        } else if (id == R.id.ac_setting_guide) {// 新手指引 友盟统计
            MobclickAgent.onEvent(this, "home_set_appguide");

            GuideActivity.start(this);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced, since
        // EventBus rejects a second register. Events posted while this screen is stopped are not
        // received, so the logout row is brought up to date here.
        EventBus.getDefault().register(this);
        updataLogin();
    }

    @Override
    public void onStop() {
        // The subscriber is unregistered before super.onStop, matching the register that follows
        // super.onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    /**
     * No thread mode is given, so EventBus runs this on whichever thread posted the event.
     */
    @Subscribe
    public void subscribe(MessageEvent messageEvent) {
        int code = messageEvent.getCode();
        switch (code) {
            // CODE_LOGIN_SUCCESS deliberately falls through, so logging in and logging out both
            // refresh the logout row.
            case MessageEvent.CODE_LOGIN_SUCCESS:

            case MessageEvent.CODE_LOGIN_OUT_SUCCESS:
                updataLogin();
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE removes the row's space from the layout while logged out.
     */
    private void updataLogin() {
        if (LoginManager.getInstance().isLogin()) {
            acSettingLoginOut.setVisibility(View.VISIBLE);
        } else {
            acSettingLoginOut.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The flag is stored before the event is posted, so a subscriber that reads SettingUtility
        // on receipt sees the new value.
        SettingUtility.setMsgSwitch(checked);
        // CODE_MSG_SWITCH is posted for other subscribers. This screen's own subscribe ignores it
        // because it handles only the login and logout codes.
        MessageEvent event = new MessageEvent(MessageEvent.CODE_MSG_SWITCH);
        EventBus.getDefault().post(event);
    }
}
