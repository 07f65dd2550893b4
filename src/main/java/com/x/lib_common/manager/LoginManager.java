/*
 * Derives login state from values stored by SettingUtility: a user counts as logged in when both
 * the stored login name and password are non-empty. loginOut clears the HTTP client's cookies and
 * the stored profile fields, then posts a logout MessageEvent on the default EventBus. goLogin
 * routes to the login screen through ARouter.
 */
package com.x.lib_common.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.x.lib_common.model.api.HttpClient;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {
    private static LoginManager loginManager;

    private LoginManager() {

    }

    public static LoginManager getInstance() {
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        return loginManager;
    }

    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        String loginName = SettingUtility.getLoginName();
        String password = SettingUtility.getUserPwd();
        // An empty string counts as logged out, which is why loginOut writes empty strings to
        // these fields.
        return !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password);
    }

    public void loginOut() {
        HttpClient.getInstance().clearCookie();
        SettingUtility.setUserName("");
        SettingUtility.setLoginName("");
        SettingUtility.setUserPwd("");
        SettingUtility.setUserId("");
        SettingUtility.setAddress("");
        SettingUtility.setPhoto("");
        SettingUtility.setUserPwd("");
        SettingUtility.setIntegralPoints(0);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_LOGIN_OUT_SUCCESS));
    }

    /**
     * 跳转到登录页面
     */
    public void goLogin() {
        ARouter.getInstance().build("/ucenter/login").navigation();
    }
}
