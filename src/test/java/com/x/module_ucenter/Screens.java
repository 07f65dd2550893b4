package com.x.module_ucenter;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;


import static org.robolectric.Shadows.shadowOf;

/** Opens the user centre's screens as the app does, and types and taps on them. */
final class Screens {
    private Screens() {
    }

    /** The screen that ARouter starts for this path. */
    static <T extends Activity> T open(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation();
        return TestApp.started(screen);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes the next tap only then). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The state a login by this user leaves (LoginPresenter and LoginActivity store it). */
    static void signedIn(String id, String loginName, String pwd, String name, String phone) {
        SettingUtility.setUserId(id);
        SettingUtility.setLoginName(loginName);
        SettingUtility.setUserPwd(pwd);
        SettingUtility.setUserName(name);
        SettingUtility.setPhone(phone);
        SettingUtility.setPhoto("");
    }
}
