/*
 * Robolectric tests pin down the user-centre screens' rules: the order and wording of form-check
 * toasts, how an 11-digit mobile number unlocks the code and submit buttons, the 60-second resend
 * countdown, the logout row following the login state, and the waiting dialog closing when a
 * request fails. Before each test, loggedOut calls TestApp.server() and then logs out, so no
 * session carries over from an earlier test. Screens are built with Robolectric or opened by
 * route, then filled and tapped through the Screens helpers. Toasts from local checks are read at
 * once through toastOf, while replies that depend on the server are awaited with waitForToast.
 */
package com.x.module_ucenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.x.lib_common.manager.LoginManager;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;
import com.x.module_ucenter.ui.FeedbackActivity;
import com.x.module_ucenter.ui.ForgetPwdActivity;
import com.x.module_ucenter.ui.LoginActivity;
import com.x.module_ucenter.ui.RegisterActivity;
import com.x.module_ucenter.ui.SettingActivity;
import com.x.module_ucenter.ui.UpdataPwdActivity;
import com.x.module_ucenter.ui.UserInfoActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.x.main.TestApp.waitForToast;
import static com.x.module_ucenter.Screens.open;
import static com.x.main.TestApp.started;
import static com.x.module_ucenter.Screens.tap;
import static com.x.module_ucenter.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches the user centre's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UcenterRulesTest {

    @Before
    public void loggedOut() {
        TestApp.server();
        LoginManager.getInstance().loginOut();
    }

    /** Taps and answers with the toast it shows at once (form checks ask no server). */
    private static String toastOf(Activity screen, int id) {
        // Clearing first means a tap that shows no toast gives null and fails the assertion,
        // instead of matching a toast left by an earlier tap.
        ShadowToast.reset();
        tap(screen, id);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formsRefuseInOrderWithTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two spaces count as no name, so the blank check looks past whitespace.
        type(login, R.id.ac_login_user_name, "  ");
        assertEquals("请输入用户名！", toastOf(login, R.id.ac_login_bt_login));
        type(login, R.id.ac_login_user_name, "zhangsan");
        // Six letters with no digit fail the password rule even though the length is enough.
        type(login, R.id.ac_login_user_pw, "abcdef");
        assertEquals("密码必须是6位以上,并且由字母和数字组成！", toastOf(login, R.id.ac_login_bt_login));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Nothing is typed yet, so asking for a code stops at the phone check.
        assertEquals("请输入正确格式手机号!", toastOf(register, R.id.ac_register_send_code));
        type(register, R.id.ac_register_user_name, "13712345678");
        type(register, R.id.ac_register_user_code, "12");
        type(register, R.id.ac_register_user_pwd, "wang12");
        type(register, R.id.ac_register_user_pwd_sure, "wang");
        // The password is well-formed but the four-letter confirmation is not, and this message
        // comes before the bad two-digit code is reported, so the confirmation's format is checked
        // ahead of the code.
        assertEquals("密码必须是6位以上,并且由字母和数字组成！", toastOf(register, R.id.ac_register_btn_sure));
        type(register, R.id.ac_register_user_pwd_sure, "wang13");
        // Both passwords now pass the format check but differ, and the code message still comes
        // first, so the two passwords are compared last.
        assertEquals("请输入正确格式验证码!", toastOf(register, R.id.ac_register_btn_sure));
        type(register, R.id.ac_register_user_code, "123456");
        // A six-digit code passes the format check, which leaves only the mismatch.
        assertEquals("密码不一致!!", toastOf(register, R.id.ac_register_btn_sure));
        // Only the code the server sent is taken.
        type(register, R.id.ac_register_user_pwd_sure, "wang12");
        tap(register, R.id.ac_register_btn_sure);
        // This error comes from the server's answer, so it is awaited instead of being read at
        // once through toastOf.
        waitForToast("验证码错误");

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Ten digits are one short of a mobile number, and the reset stops here before any other
        // field is checked.
        type(forget, R.id.ac_forget_pwd_user_name, "1390000000");
        assertEquals("请输入正确格式手机号!", toastOf(forget, R.id.ac_forget_pwd_btn_sure));
        type(forget, R.id.ac_forget_pwd_user_name, "13900000002");
        type(forget, R.id.ac_forget_pwd_user_pwd, "lisi99x");
        // The confirmation is still empty at this point. This screen's message ends in an ASCII
        // '!', unlike the full-width one on login, so each string must match its own screen
        // exactly.
        assertEquals("密码必须是6位以上,并且由字母和数字组成!", toastOf(forget, R.id.ac_forget_pwd_btn_sure));
        type(forget, R.id.ac_forget_pwd_user_pwd_sure, "lisi98x");
        assertEquals("请输入正确格式验证码!", toastOf(forget, R.id.ac_forget_pwd_btn_sure));
        // Four digits pass this screen's code check, so only the differing passwords remain.
        type(forget, R.id.ac_forget_pwd_user_code, "4321");
        assertEquals("密码不一致!!", toastOf(forget, R.id.ac_forget_pwd_btn_sure));

        UpdataPwdActivity change = Robolectric.buildActivity(UpdataPwdActivity.class).setup().get();
        type(change, R.id.ac_updata_pwd_old_user_pwd, "abc123");
        type(change, R.id.ac_updata_pwd_user_pwd, "abc456");
        type(change, R.id.ac_updata_pwd_user_pwd_sure, "abc457");
        // All three fields are well-formed, so the mismatch between the new password and its
        // confirmation is what stops the change.
        assertEquals("新密码和确认密码输入不一致！", toastOf(change, R.id.ac_forget_pwd_btn_sure));
        type(change, R.id.ac_updata_pwd_user_pwd_sure, "abc456");
        type(change, R.id.ac_updata_pwd_old_user_pwd, "123");
        // Once the new password and its confirmation match, the three-character old password fails
        // the format rule; this message has a full-width comma.
        assertEquals("密码必须是6位以上，并且由字母和数字组成!", toastOf(change, R.id.ac_forget_pwd_btn_sure));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("请填写反馈内容!", toastOf(feedback, R.id.ac_feedback_sure));
        // Replacing the zero chars of a fresh 200-char array gives 200 copies of one character.
        // That length gets the 1-200 message, while the single character typed next moves on to
        // the contact check.
        type(feedback, R.id.ac_feedback_content, new String(new char[200]).replace('\0', '好'));
        assertEquals("请填写1-200字符反馈内容!", toastOf(feedback, R.id.ac_feedback_sure));
        type(feedback, R.id.ac_feedback_content, "好");
        assertEquals("请输入联系方式!", toastOf(feedback, R.id.ac_feedback_sure));
    }

    @Test
    public void aMobileNumberMakesTheButtonsTappable() {
        checkWatcher(Robolectric.buildActivity(RegisterActivity.class).setup().get(),
                R.id.ac_register_user_name, R.id.ac_register_send_code, R.id.ac_register_btn_sure);
        checkWatcher(Robolectric.buildActivity(ForgetPwdActivity.class).setup().get(),
                R.id.ac_forget_pwd_user_name, R.id.ac_forget_pwd_send_code, R.id.ac_forget_pwd_btn_sure);
    }

    private static void checkWatcher(Activity screen, int phone, int sendCode, int sure) {
        int primary = screen.getResources().getColor(R.color.colorPrimary);
        // With ten digits, both buttons stay untappable, the send-code text is grey and the submit
        // background is light grey.
        type(screen, phone, "1380000000");
        assertFalse(screen.findViewById(sendCode).isClickable());
        assertFalse(screen.findViewById(sure).isClickable());
        assertEquals(Color.parseColor("#7e7e7e"), ((TextView) screen.findViewById(sendCode)).getCurrentTextColor());
        // The cast requires the submit button's background to be a plain colour drawable; any
        // other drawable would throw ClassCastException.
        assertEquals(Color.parseColor("#E4E4E4"), ((ColorDrawable) screen.findViewById(sure).getBackground()).getColor());
        // The eleventh digit makes both buttons tappable and switches both to the primary colour.
        type(screen, phone, "13800000009");
        assertTrue(screen.findViewById(sendCode).isClickable());
        assertTrue(screen.findViewById(sure).isClickable());
        assertEquals(primary, ((TextView) screen.findViewById(sendCode)).getCurrentTextColor());
        assertEquals(primary, ((ColorDrawable) screen.findViewById(sure).getBackground()).getColor());
    }

    @Test
    public void aSentCodeCanBeSentAgainAfter60Seconds() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.ac_register_user_name, "13712345678");
        tap(register, R.id.ac_register_send_code);
        waitForToast("验证码已发送，请注意查收！");
        TextView sendCode = register.findViewById(R.id.ac_register_send_code);
        // The countdown starts as soon as the send is confirmed, and the button is disabled while
        // it runs.
        assertEquals("60s后重发", sendCode.getText().toString());
        assertFalse(sendCode.isEnabled());
        // Advancing the main looper's clock with idleFor runs the countdown's delayed ticks
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重发", sendCode.getText().toString());
        assertFalse(sendCode.isEnabled());
        // 30 + 31 = 61 seconds, one past the countdown's 60, so the last tick has run and the
        // button is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("发送验证码", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());
    }

    @Test
    public void theLogoutRowFollowsTheLoginState() {
        SettingActivity settings = open("/ucenter/setting", SettingActivity.class);
        View logout = settings.findViewById(R.id.ac_setting_login_out);
        assertEquals(View.GONE, logout.getVisibility());

        Screens.signedIn("u1001", "zhangsan", "abc123", "张三", "13800000001");
        // Posting a MessageEvent with code 1 is what makes the already open screen show the row.
        EventBus.getDefault().post(new MessageEvent(1));
        assertEquals(View.VISIBLE, logout.getVisibility());
        // A screen opened after sign-in shows the row from the start.
        SettingActivity again = open("/ucenter/setting", SettingActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ac_setting_login_out).getVisibility());

        // Logging out from the second screen clears the stored user id to an empty string, hides
        // the row on the first screen too and finishes the second screen.
        tap(again, R.id.ac_setting_login_out);
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals("", SettingUtility.getUserId());
        assertEquals(View.GONE, logout.getVisibility());
        assertTrue(again.isFinishing());
    }

    @Test
    public void failedRequestsTakeTheWaitingDialogDown() throws Exception {
        // A user the server no longer holds: the upload is refused and login opens.
        Screens.signedIn("u9999", "wangwu", "wang123", "王五", "13600000003");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The avatar tap opens the photo sheet, which the AlertView stub builds as a platform
        // AlertDialog, so Robolectric can tap its second item (index 1).
        tap(info, R.id.ac_user_info_header);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File file = new File(info.getCacheDir(), "IMG_0002.jpg");
        // Writes the picked file to the cache directory so that its path names a file that really
        // exists.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        // Calls the album's result callback directly, as if the user had picked this one file.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        // The upload's waiting dialog is showing while the request is out, and it must be gone
        // once the refusal arrives and login opens.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        waitForToast("请先登录");
        assertFalse(waiting.isShowing());
        started(LoginActivity.class);

        // Offline: the reset's code request fails at once with the network's message.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the code request fails before any call goes out, so its toast
        // can be read at once.
        shadowOf(network).setActiveNetworkInfo(null);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.ac_forget_pwd_user_name, "13900000002");
        tap(forget, R.id.ac_forget_pwd_send_code);
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        // After the offline failure, the latest dialog must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
