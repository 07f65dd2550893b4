/*
 * Robolectric tests of the registration form, reached either from the login screen or by its
 * route, and checked against the server's users array. One test registers a new user, then logs in
 * with it and checks the stored id. The other walks the client-side checks in order and ends with
 * the server refusing a taken login name. FIELDS fixes which field each text passed to fill goes
 * into.
 */
package com.lorvirex.module_interaction;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvirex.module_interaction.ui.RegisterActivity;
import com.x.lib_common.manager.LoginManager;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;
import com.x.module_ucenter.ui.LoginActivity;
import com.x.module_ucenter.ui.UserProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: 申请登记 (/interaction/register). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Screen order, matched to the checks below: login name, password, confirmation, email, phone,
     * name, address; text i goes to FIELDS[i].
     */
    private static final int[] FIELDS = {R.id.ac_register_name, R.id.ac_register_user_pwd,
            R.id.ac_register_user_pwd_sure, R.id.ac_register_email, R.id.ac_register_phone,
            R.id.ac_register_user_name, R.id.ac_register_address};

    /**
     * Takes a fresh server, then opens the form by its route rather than through the login screen.
     */
    private static RegisterActivity open() {
        Screens.begin();
        ARouter.getInstance().build("/interaction/register").navigation();
        return TestApp.started(RegisterActivity.class);
    }

    /** Fills the form's fields in their order on the screen. */
    private static void fill(RegisterActivity form, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(texts[i]);
        }
    }

    /**
     * Looks a user up by login name in the server's data; returns null when none matches.
     */
    private static JsonObject user(String loginname) {
        for (JsonElement e : Screens.server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("loginname").getAsString().equals(loginname)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void registerFromTheLoginReadTheProtocolAndLogIn() {
        Screens.begin();
        // With no login stored, goLogin starts the login screen; the registration form opens from
        // its link.
        LoginManager.getInstance().goLogin();
        LoginActivity login = TestApp.started(LoginActivity.class);
        Screens.tap(login.findViewById(com.x.module_ucenter.R.id.ac_login_register));
        RegisterActivity form = TestApp.started(RegisterActivity.class);
        Screens.tap(form.findViewById(R.id.ac_register_user_protocol));
        // Opening the protocol screen leaves the form in place to be filled afterwards.
        TestApp.started(UserProtocolActivity.class);

        fill(form, "wangwu88", "wang123", "wang123", "wangwu@example.com", "13700000003", "王五", "绵阳市涪城区临园路8号");
        Screens.tap(form.findViewById(R.id.ac_register_btn_sure));
        TestApp.waitForToast("注册成功！");
        assertTrue(form.isFinishing());
        // The server stored the new user under its login name, with the name given in the sixth
        // field.
        assertEquals("王五", user("wangwu88").get("name").getAsString());

        ((TextView) login.findViewById(com.x.module_ucenter.R.id.ac_login_user_name)).setText("wangwu88");
        ((TextView) login.findViewById(com.x.module_ucenter.R.id.ac_login_user_pw)).setText("wang123");
        Screens.tap(login.findViewById(com.x.module_ucenter.R.id.ac_login_bt_login));
        TestApp.waitForToast("登录成功！");
        // Logging in stores the server's id for the user, which later requests send as their
        // token.
        assertEquals(user("wangwu88").get("id").getAsString(), SettingUtility.getUserId());
    }

    @Test
    public void eachCheckRefusesInOrderAndATakenNameIsRefused() {
        RegisterActivity form = open();
        View sure = form.findViewById(R.id.ac_register_btn_sure);
        // Each step lists the texts to fill, then the expected toast last. The login name must be
        // 5 to 14 long, so "abcd" (4) and a 15-letter name both fail; the password needs at least
        // 6 characters with both letters and digits, so "abcdef" and "abc12" fail.
        String[][] steps = {
                {"abcd", "登录名长度大于4位且小于15位"},
                {"abcdefghijklmno", "登录名长度大于4位且小于15位"},
                {"zhangsan", "abcdef", "密码必须是6位以上,并且由字母和数字组成！"},
                {"zhangsan", "abc12", "密码必须是6位以上,并且由字母和数字组成！"},
                {"zhangsan", "abc123", "abc124", "请确认两次密码是否一致！"},
                {"zhangsan", "abc123", "abc123", "zs@example", "请输入正确格式的邮箱地址！"},
                {"zhangsan", "abc123", "abc123", "zs@example.com", "1380000000", "请输入正确格式的手机号码！"},
                {"zhangsan", "abc123", "abc123", "zs@example.com", "13800000009", " ", "请输入您的姓名！"},
                {"zhangsan", "abc123", "abc123", "zs@example.com", "13800000009", "张三", "", "请输入通讯地址！"},
        };
        for (String[] step : steps) {
            // copyOf drops the message; fields beyond the step's texts keep what earlier steps
            // wrote, and later steps overwrite them.
            fill(form, Arrays.copyOf(step, step.length - 1));
            Screens.tap(sure);
            assertEquals(step[step.length - 1], ShadowToast.getTextOfLatestToast());
        }
        // Every check passes; the server refuses a login name that is taken.
        int users = Screens.server.data.getAsJsonArray("users").size();
        fill(form, "zhangsan", "abc123", "abc123", "zs@example.com", "13800000009", "张三", "成都市青羊区");
        Screens.tap(sure);
        // zhangsan is already in the data, so the server refuses; the form stays open.
        TestApp.waitForToast("登录名已被注册");
        assertFalse(form.isFinishing());
        assertEquals(users, Screens.server.data.getAsJsonArray("users").size());
    }
}
