/*
 * Robolectric tests that drive the complaint-letter list of the interaction tab as a user would,
 * through the Screens helpers, and check what it shows against the test server's JSON data. The
 * list loads in pages of 20 and reloads on a pull, a search narrows it, and a tapped row opens a
 * detail page in a WebView. One test writes a letter through the report form after a login and a
 * city pick, and another walks the form's checks in order. Each test starts from a fresh server
 * taken through Screens.begin or openTab.
 */
package com.lorvirex.module_interaction;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvirex.module_interaction.ui.CityActivity;
import com.lorvirex.module_interaction.ui.ComplaintsDetailsActivity;
import com.lorvirex.module_interaction.ui.ReportActivity;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;
import com.x.module_ucenter.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-4: the letters of the 投诉举报 tab. */
@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    /**
     * Opens the app on the interaction tab and selects the letters sub-tab; the returned view
     * holds both the list and the search box.
     */
    private View letters() {
        return Screens.selectTab(Screens.openTab(), "投诉举报");
    }

    /**
     * Finds the letter with exactly this title in the server's data, so a row can be checked
     * against its source; the first match wins, and no match fails the test with the title as
     * message.
     */
    private static JsonObject letter(String title) {
        for (JsonElement e : Screens.server.data.getAsJsonArray("letters")) {
            if (e.getAsJsonObject().get("newsTitle").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void browseLettersPageByPageToTheLast() {
        RecyclerView list = letters().findViewById(R.id.fm_complaints_rv);
        // The first page holds 20 rows; Screens.rows leaves the footer out of the count.
        TestApp.waitFor(() -> Screens.rows(list) == 20);
        // Newest first: a row shows the letter's title and date.
        List<String> first = Screens.row(list, 0);
        // Row texts are title then date; the newest letter in the data is dated 2024-04-24, and
        // that date must match the letter the title points to.
        assertEquals("2024-04-24", first.get(1));
        assertEquals(first.get(1), letter(first.get(0)).get("newsDate").getAsString());
        Screens.scrollToEnd(list);
        // Each scroll to the end loads one more page: 20, 40, then 46, so the data holds 46
        // letters and the third page has only 6.
        TestApp.waitFor(() -> Screens.rows(list) == 40);
        Screens.scrollToEnd(list);
        TestApp.waitFor(() -> Screens.rows(list) == 46);
        // The last page ends the loading.
        Screens.scrollToEnd(list);
        // After the short page, one more scroll adds nothing; the last child is then the footer,
        // reading no-more.
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        assertEquals("没有更多了", footer.getText().toString());
        // A pull reloads from the first page, so the list drops back to 20 rows.
        Screens.pull(list);
        TestApp.waitFor(() -> Screens.rows(list) == 20);
    }

    @Test
    public void searchLettersByKeyword() {
        RecyclerView list = letters().findViewById(R.id.fm_complaints_rv);
        // The search box sits two levels above the list in the layout, hence the two getParent
        // calls.
        EditText search = ((View) list.getParent().getParent()).findViewById(R.id.fm_complaints_search);
        TestApp.waitFor(() -> Screens.rows(list) == 20);
        // Whitespace-only text counts as empty and only brings up a toast.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        search.setText("油烟");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Fewer than 20 rows shows the keyword took effect; every remaining title, text 0 of the
        // row, must contain it.
        TestApp.waitFor(() -> Screens.rows(list) < 20);
        for (int i = 0; i < Screens.rows(list); i++) {
            assertTrue(Screens.row(list, i).get(0).contains("油烟"));
        }
        // Nothing found: an empty list that loads no more.
        search.setText("沙尘暴");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match empties the list; the layout pass makes the footer exist as
        // child 0, and it reads no-more.
        TestApp.waitFor(() -> Screens.rows(list) == 0);
        Screens.layout(list);
        assertEquals("没有更多了", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void readALetterAndItsReply() {
        RecyclerView list = letters().findViewById(R.id.fm_complaints_rv);
        TestApp.waitFor(() -> Screens.rows(list) == 20);
        // The title of row 10 is read from the adapter before the tap, to pick the source letter
        // to compare against.
        JsonObject letter = letter(Screens.row(list, 10).get(0));
        Screens.tapRow(list, 10);
        ComplaintsDetailsActivity details = TestApp.started(ComplaintsDetailsActivity.class);
        WebView page = details.findViewById(R.id.ac_complaints_details_wv);
        // The page is filled through loadDataWithBaseURL only once the detail arrives, so the test
        // waits for it.
        TestApp.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h3>" + letter.get("newsTitle").getAsString() + "</h3>"));
        assertTrue(html.contains(letter.get("content").getAsString()));
        // Guards the data: with an empty reply, the contains check below would pass on any page.
        assertTrue(letter.get("replyContent").getAsString().length() > 0);
        assertTrue(html.contains(letter.get("replyContent").getAsString()));
    }

    /** The report form, opened as the login screen does after logging in. */
    static ReportActivity reportForm(String userId) {
        // Leaves the settings as a login would, then routes to the form; the user id stored here
        // is what the server later sees as the token.
        SettingUtility.setLoginName("zhangsan");
        SettingUtility.setUserPwd("abc123");
        SettingUtility.setUserId(userId);
        ARouter.getInstance().build("/interaction/report").navigation();
        return TestApp.started(ReportActivity.class);
    }

    /**
     * Texts go to the fields in screen order, name through content; fewer texts leave the later
     * fields as they are.
     */
    static void fill(ReportActivity form, String... texts) {
        int[] ids = {R.id.ac_report_namne, R.id.ac_report_phone, R.id.ac_report_email, R.id.ac_report_address,
                R.id.ac_report_title, R.id.ac_report_content};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(texts[i]);
        }
    }

    @Test
    public void writeALetterAndFindItListed() {
        View screen = letters();
        RecyclerView list = screen.findViewById(R.id.fm_complaints_rv);
        TestApp.waitFor(() -> Screens.rows(list) == 20);
        // With no user logged in, the write button opens the login screen first.
        Screens.tap(screen.findViewById(R.id.fm_complaints_btn));
        LoginActivity login = TestApp.started(LoginActivity.class);
        ((TextView) login.findViewById(com.x.module_ucenter.R.id.ac_login_user_name)).setText("zhangsan");
        ((TextView) login.findViewById(com.x.module_ucenter.R.id.ac_login_user_pw)).setText("abc123");
        Screens.tap(login.findViewById(com.x.module_ucenter.R.id.ac_login_bt_login));
        TestApp.waitForToast("登录成功！");

        // After the login succeeds, the report form is the next screen started.
        ReportActivity form = TestApp.started(ReportActivity.class);
        fill(form, "张三", "13800000001", "zhangsan@example.com", "成都市武侯区人民南路四段1号",
                "小区门口烧烤摊油烟扰民", "每晚烧烤摊油烟很大，烟雾飘进楼里。");
        Screens.tap(form.findViewById(R.id.ac_report_city));
        CityActivity cities = TestApp.started(CityActivity.class);
        RecyclerView grid = cities.findViewById(R.id.ac_city_rv);
        // The picker lists 21 cities; Chengdu's position is found by its title, not assumed.
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() == 21);
        int chengdu = 0;
        while (!Screens.row(grid, chengdu).get(0).equals("成都市")) {
            chengdu++;
        }
        Screens.tapRow(grid, chengdu);
        assertTrue(cities.isFinishing());
        // The picker's result isn't passed back to the form here, so it is handed over by hand
        // with the picker's own result code and intent.
        shadowOf(form).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("成都市", ((TextView) form.findViewById(R.id.ac_report_city)).getText().toString());

        Screens.tap(form.findViewById(R.id.ac_report_sumbit));
        TestApp.waitForToast("提交成功！");
        assertTrue(form.isFinishing());
        // Pulls the list loaded before the form opened; the new letter must come first, and the
        // server must have stored the picked city.
        Screens.pull(list);
        TestApp.waitFor(() -> Screens.row(list, 0).get(0).equals("小区门口烧烤摊油烟扰民"));
        assertEquals("成都市", letter("小区门口烧烤摊油烟扰民").get("city").getAsString());
    }

    @Test
    public void reportFormChecksInOrderAndAStrangeTokenLogsOut() {
        Screens.begin();
        ReportActivity form = reportForm("u9999");
        View submit = form.findViewById(R.id.ac_report_sumbit);
        // Values are in field order; the address may stay empty, so its message is null and no tap
        // is made for it.
        String[] values = {"张三", "13800000001", "zhangsan@example.com", "", "噪音扰民", "夜里施工。"};
        List<String> messages = Arrays.asList("请您输入姓名！", "请输入正确格式手机号！", "请输入正确格式邮箱！", null,
                "请输入主题！", "请输入1-120字符内容！");
        // Pass i taps with fields 0 to i-1 filled and expects field i's message, then fills field
        // i. For example, at i=1 only the name is set, so the phone message shows.
        for (int i = 0; i < values.length; i++) {
            if (messages.get(i) != null) {
                Screens.tap(submit);
                assertEquals(messages.get(i), ShadowToast.getTextOfLatestToast());
            }
            fill(form, Arrays.copyOf(values, i + 1));
        }
        char[] longText = new char[121];
        Arrays.fill(longText, '字');
        // Three faults at once (a 10-digit phone, an email with no dot part, 121 characters): only
        // the first in order is reported, and each later fill fixes one more.
        fill(form, "张三", "1380000000", "zhangsan@example", "", "噪音扰民", new String(longText));
        Screens.tap(submit);
        assertEquals("请输入正确格式手机号！", ShadowToast.getTextOfLatestToast());
        fill(form, "张三", "13800000001", "zhangsan@example", "", "噪音扰民", new String(longText));
        Screens.tap(submit);
        assertEquals("请输入正确格式邮箱！", ShadowToast.getTextOfLatestToast());
        fill(form, "张三", "13800000001", "zhangsan@example.com", "", "噪音扰民", new String(longText));
        Screens.tap(submit);
        assertEquals("请输入1-120字符内容！", ShadowToast.getTextOfLatestToast());
        // Exactly 120 characters pass, so the missing region is what is reported next.
        fill(form, "张三", "13800000001", "zhangsan@example.com", "", "噪音扰民", new String(longText, 0, 120));
        Screens.tap(submit);
        assertEquals("请选择所属地区！", ShadowToast.getTextOfLatestToast());

        // A region picked, but the token is no user's: the app logs out and asks for the login.
        Screens.tap(form.findViewById(R.id.ac_report_city));
        // The picker started by the tap isn't run; its result is given with request code 2001 and
        // the CITY and CITY_ID extras.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, 2001, new Intent().putExtra("CITY", "成都市").putExtra("CITY_ID", "3"));
        Screens.tap(submit);
        // The server knows no user u9999, so the submit clears the stored login name, leaves the
        // form open and starts the login screen.
        TestApp.waitForToast("请先登录");
        assertEquals("", SettingUtility.getLoginName());
        assertFalse(form.isFinishing());
        TestApp.started(LoginActivity.class);
    }

    @Test
    public void aFailedLoadEndsTheRefreshSoThatAPullLoadsAgain() {
        RecyclerView list = letters().findViewById(R.id.fm_complaints_rv);
        TestApp.waitFor(() -> Screens.rows(list) == 20);
        String newest = Screens.row(list, 0).get(0);
        // Taking the letters array out of the data makes the next load fail, which shows as a
        // toast.
        JsonElement letters = Screens.server.data.remove("letters");
        Screens.pull(list);
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The server answers again, without the newest letter.
        letters.getAsJsonArray().remove(0);
        Screens.server.data.add("letters", letters);
        Screens.pull(list);
        TestApp.waitFor(() -> !Screens.row(list, 0).get(0).equals(newest));
    }
}
