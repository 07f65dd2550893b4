/*
 * Drives the user centre's screens from start to finish under Robolectric. Each test begins with a
 * reset GzappServer and a signed-out app, opens screens through ARouter paths, types and taps,
 * then waits for toasts. Results are checked on both sides: in what SettingUtility stores locally
 * and in the server's JSON data, which the helpers at the end read directly or fetch over HTTP. An
 * EventBus subscriber on the test object collects MessageEvent codes for the settings test.
 */
package com.x.module_ucenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.x.lib_common.manager.LoginManager;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;
import com.x.module_ucenter.ui.AboutActivity;
import com.x.module_ucenter.ui.FeedbackActivity;
import com.x.module_ucenter.ui.ForgetPwdActivity;
import com.x.module_ucenter.ui.GuideActivity;
import com.x.module_ucenter.ui.LoginActivity;
import com.x.module_ucenter.ui.RegisterActivity;
import com.x.module_ucenter.ui.SettingActivity;
import com.x.module_ucenter.ui.ShareAppActivity;
import com.x.module_ucenter.ui.UpdataPwdActivity;
import com.x.module_ucenter.ui.UserInfoActivity;
import com.x.module_ucenter.ui.UserProtocolActivity;
import com.x.module_ucenter.utils.MediaLoader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import gzapp.GzappServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.x.main.TestApp.waitForToast;
import static com.x.module_ucenter.Screens.open;
import static com.x.main.TestApp.started;
import static com.x.module_ucenter.Screens.tap;
import static com.x.module_ucenter.Screens.text;
import static com.x.module_ucenter.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre's jobs, each from its start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UcenterJobsTest {
    private GzappServer server;

    @Before
    public void loggedOut() {
        server = TestApp.server();
        // Clears any stored login so every test starts signed out. Tests that need a user set one
        // with Screens.signedIn.
        LoginManager.getInstance().loginOut();
    }

    @Test
    public void logInAsAUserTheServerHolds() {
        LoginActivity login = open("/ucenter/login", LoginActivity.class);
        type(login, R.id.ac_login_user_name, "zhangsan");
        type(login, R.id.ac_login_user_pw, "abc999");
        tap(login, R.id.ac_login_bt_login);
        // A wrong password must fail and leave the app signed out before the right one is tried.
        waitForToast("用户名或密码错误");
        assertFalse(LoginManager.getInstance().isLogin());

        type(login, R.id.ac_login_user_pw, "abc123");
        tap(login, R.id.ac_login_bt_login);
        waitForToast("登录成功！");
        assertTrue(LoginManager.getInstance().isLogin());
        // These values come from the server's user record, not from what was typed.
        assertEquals("u1001", SettingUtility.getUserId());
        assertEquals("张三", SettingUtility.getUserName());
        assertEquals("13800000001", SettingUtility.getPhone());
        // A successful login closes the screen.
        assertTrue(login.isFinishing());

        // The next login screen holds the remembered account, and one tap logs it in.
        LoginActivity again = open("/ucenter/login", LoginActivity.class);
        assertEquals("zhangsan", text(again, R.id.ac_login_user_name));
        // Without this reset, the success toast from the first login would satisfy the wait below
        // at once.
        ShadowToast.reset();
        tap(again, R.id.ac_login_bt_login);
        waitForToast("登录成功！");
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() {
        LoginActivity login = open("/ucenter/login", LoginActivity.class);
        tap(login, R.id.ac_login_forget_pwd);
        // started checks that the next launched screen is exactly ForgetPwdActivity.
        ForgetPwdActivity forget = started(ForgetPwdActivity.class);
        type(forget, R.id.ac_forget_pwd_user_name, "13900000002");
        tap(forget, R.id.ac_forget_pwd_send_code);
        waitForToast("验证码已发送，请注意查收！");
        // The code is read from the server's data, under the key "findBackPwd:" plus the phone
        // number.
        type(forget, R.id.ac_forget_pwd_user_code, smsCode("findBackPwd", "13900000002"));
        type(forget, R.id.ac_forget_pwd_user_pwd, "lisi99x");
        type(forget, R.id.ac_forget_pwd_user_pwd_sure, "lisi99x");
        tap(forget, R.id.ac_forget_pwd_btn_sure);
        waitForToast("修改密码成功!");
        assertTrue(forget.isFinishing());

        // Back on the login screen, which is still open: the reset was made by phone, yet it
        // applies to this login name, so the old password must now fail and the new one succeed.
        type(login, R.id.ac_login_user_name, "lisi2024");
        type(login, R.id.ac_login_user_pw, "lisi88");
        tap(login, R.id.ac_login_bt_login);
        waitForToast("用户名或密码错误");
        type(login, R.id.ac_login_user_pw, "lisi99x");
        tap(login, R.id.ac_login_bt_login);
        waitForToast("登录成功！");
        assertEquals("u1002", SettingUtility.getUserId());
    }

    @Test
    public void changePasswordFromSettings() {
        SettingActivity settings = open("/ucenter/setting", SettingActivity.class);
        tap(settings, R.id.ac_setting_updata_pwd);
        // While signed out, the change-password row opens the login screen instead.
        started(LoginActivity.class);

        // Writes the signed-in state straight into settings, with no server login.
        Screens.signedIn("u1001", "zhangsan", "abc123", "张三", "13800000001");
        tap(settings, R.id.ac_setting_updata_pwd);
        UpdataPwdActivity change = started(UpdataPwdActivity.class);
        type(change, R.id.ac_updata_pwd_old_user_pwd, "abc000");
        type(change, R.id.ac_updata_pwd_user_pwd, "abc456");
        type(change, R.id.ac_updata_pwd_user_pwd_sure, "abc456");
        tap(change, R.id.ac_forget_pwd_btn_sure);
        // The old password is checked before anything changes.
        waitForToast("原密码错误");
        type(change, R.id.ac_updata_pwd_old_user_pwd, "abc123");
        tap(change, R.id.ac_forget_pwd_btn_sure);
        waitForToast("修改密码成功！");
        assertTrue(change.isFinishing());
        // The new password must be updated both locally and in the server's user record.
        assertEquals("abc456", SettingUtility.getUserPwd());
        assertEquals("abc456", user("u1001").get("password").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userInfoSavesTheNameAndUploadsThePictureFromTheAlbum() throws Exception {
        Screens.signedIn("u1001", "zhangsan", "abc123", "张三", "13800000001");
        UserInfoActivity info = open("/ucenter/userInfo", UserInfoActivity.class);
        assertEquals("张三", text(info, R.id.ac_user_info_name));
        assertEquals("13800000001", text(info, R.id.ac_user_info_phone));
        type(info, R.id.ac_user_info_name, "张小三");
        tap(info, R.id.ac_user_info_btn);
        waitForToast("修改成功！");
        // The name is saved on the server and in local settings.
        assertEquals("张小三", user("u1001").get("name").getAsString());
        assertEquals("张小三", SettingUtility.getUserName());

        // 头像 → 相册: the album opens; it hands back the picked picture as the album does.
        tap(info, R.id.ac_user_info_header);
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the header's list dialog is the album.
        assertEquals("相册", shadowOf(sheet).getItems()[1]);
        shadowOf(sheet).clickOnItem(1);
        // getNextStartedActivity removes the album intent from the queue, so later started calls
        // don't pick it up.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The album must be set up to load images with the module's MediaLoader.
        assertTrue(Album.getAlbumConfig().getAlbumLoader() instanceof MediaLoader);
        // a wide picture, 400×200 px, all red
        Bitmap wide = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] picture = png.toByteArray();
        File file = new File(info.getCacheDir(), "IMG_0001.jpg");
        Files.write(file.toPath(), picture);
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        // Calls the album's static result callback directly with one picked file, skipping the
        // album's own screen.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));

        // The upload is asynchronous, so the test waits until a photo URL has been stored.
        TestApp.waitFor(() -> !SettingUtility.getPhoto().isEmpty());
        String photo = SettingUtility.getPhoto();
        assertEquals(photo, user("u1001").get("photo").getAsString());
        // The stored URL must serve back exactly the bytes that were written, not a re-encoded
        // copy.
        assertArrayEquals(picture, fetch(photo));
        // The most recent dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the avatar shows it filling the circle: red just inside the circle's top edge too
        ImageView avatar = info.findViewById(R.id.ac_user_info_avatar);
        Bitmap shown = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        // Image loading is asynchronous, so the avatar is redrawn until its centre turns red.
        TestApp.waitFor(() -> {
            shown.eraseColor(Color.TRANSPARENT);
            avatar.draw(new Canvas(shown));
            return shown.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2) == Color.RED;
        });
        // A 2:1 picture fitted into a square avatar of, say, 100 px would cover only rows 25 to
        // 75, leaving row 10 transparent. Red at one tenth of the height therefore shows the
        // picture is cropped to fill the circle.
        assertEquals(Color.RED, shown.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 10));
    }

    @Test
    public void registerANewUserWhoCanThenLogIn() {
        RegisterActivity register = open("/ucenter/register", RegisterActivity.class);
        type(register, R.id.ac_register_user_name, "13712345678");
        tap(register, R.id.ac_register_send_code);
        waitForToast("验证码已发送，请注意查收！");
        // The code is stored under "register:" plus the phone number; the phone number then serves
        // as the login name.
        type(register, R.id.ac_register_user_code, smsCode("register", "13712345678"));
        type(register, R.id.ac_register_user_pwd, "wang123");
        type(register, R.id.ac_register_user_pwd_sure, "wang123");
        tap(register, R.id.ac_register_btn_sure);
        waitForToast("注册成功!");
        assertTrue(register.isFinishing());

        LoginActivity login = open("/ucenter/login", LoginActivity.class);
        type(login, R.id.ac_login_user_name, "13712345678");
        type(login, R.id.ac_login_user_pw, "wang123");
        tap(login, R.id.ac_login_bt_login);
        waitForToast("登录成功！");
        // The new account must get the server's next user id.
        assertEquals("u1003", SettingUtility.getUserId());
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        Screens.signedIn("u1002", "lisi2024", "lisi88", "李四", "13900000002");
        SettingActivity settings = open("/ucenter/setting", SettingActivity.class);
        tap(settings, R.id.ac_setting_feedback);
        FeedbackActivity feedback = started(FeedbackActivity.class);
        type(feedback, R.id.ac_feedback_content, "城市排名页希望能按 PM2.5 排序。");
        type(feedback, R.id.ac_feedback_email, "lisi@example.com");
        tap(feedback, R.id.ac_feedback_sure);
        waitForToast("已收到您的反馈，谢谢！");
        assertTrue(feedback.isFinishing());
        // The newest feedback is the last element of the array.
        JsonArray kept = server.array("feedbacks");
        JsonObject last = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("城市排名页希望能按 PM2.5 排序。", last.get("content").getAsString());
        assertEquals("lisi@example.com", last.get("contact").getAsString());
        // The user id comes from the signed-in settings, not from the form.
        assertEquals("u1002", last.get("userId").getAsString());
    }

    @Test
    public void settingsRows() {
        // The switch starts on, so the tap below turns it off.
        SettingUtility.setMsgSwitch(true);
        SettingActivity settings = open("/ucenter/setting", SettingActivity.class);
        // The test object is registered only around this tap, so later taps post nothing into
        // events.
        EventBus.getDefault().register(this);
        tap(settings, R.id.ac_setting_msg_switch);
        EventBus.getDefault().unregister(this);
        assertFalse(SettingUtility.getMsgSwitch());
        // Exactly one event must arrive, with code 20.
        assertEquals(Collections.singletonList(20), events);

        File cached = new File(settings.getCacheDir(), "old.tmp");
        // mkdirs creates a directory with this name; exists covers one left over from an earlier
        // run.
        assertTrue(cached.mkdirs() || cached.exists());
        // Clearing runs inside the tap, so the toast and the deletion are checked without waiting.
        tap(settings, R.id.ac_setting_clear);
        assertEquals("清理缓存成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        tap(settings, R.id.ac_setting_comment);
        // No app market is installed under Robolectric, so the fallback toast is shown.
        assertEquals("你手机中没有安装应用市场!", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.ac_setting_about);
        AboutActivity about = started(AboutActivity.class);
        assertEquals("版本: 1.0", text(about, R.id.ac_about_version));

        tap(settings, R.id.ac_setting_guide);
        GuideActivity guide = started(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.ac_guide_vp);
        Set<Integer> shown = new HashSet<>();
        // ViewPager keeps only pages near the current one as children. Stepping through every page
        // and collecting each visible image's resource id, with the set removing repeats, gathers
        // all the guide images.
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            // false skips the scrolling animation.
            pages.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pages.getChildCount(); i++) {
                shown.add(shadowOf(((ImageView) pages.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
        // Exactly these four images, and no others, must appear.
        assertEquals(new HashSet<>(Arrays.asList(R.mipmap.guide01, R.mipmap.guide02, R.mipmap.guide03, R.mipmap.guide04)), shown);

        tap(settings, R.id.ac_setting_share);
        ShareAppActivity share = started(ShareAppActivity.class);
        // Waits for layout, so the view has a size when the share button captures it.
        TestApp.waitFor(() -> share.findViewById(R.id.ac_share_app_view).getWidth() > 0);
        tap(share, R.id.ucenter_topbar_share_right_btn);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which must carry a PNG.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
    }

    @Test
    public void userProtocolLoadsTheServersPage() throws Exception {
        UserProtocolActivity protocol = open("/ucenter/protocol", UserProtocolActivity.class);
        WebView page = protocol.findViewById(R.id.ac_user_protocol_wv);
        // The WebView must load the protocol page from the server's base URL.
        assertEquals(server.baseUrl() + "protocol.html", shadowOf(page).getLastLoadedUrl());
        // The page is fetched over HTTP as well, to check its content.
        assertTrue(new String(fetch(server.baseUrl() + "protocol.html"), StandardCharsets.UTF_8).contains("用户协议"));
    }

    /**
     * JUnit creates a new test object for each test, so this list starts empty every time.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    /** The code that the server's SMS stand-in sent (it also prints it). */
    private String smsCode(String type, String phone) {
        // A NullPointerException here means no code was sent for that type and phone number.
        return server.data.getAsJsonObject("smsCodes").get(type + ":" + phone).getAsString();
    }

    private JsonObject user(String id) {
        // A linear scan of the server's users. A missing id fails the test with an AssertionError.
        for (JsonElement user : server.array("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /**
     * Reads the whole response body into memory.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops at the end of the stream, when read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
