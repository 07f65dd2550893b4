/*
 * Robolectric tests of the two post lists of the interaction tab, one for each sub-tab, driven
 * through Screens and checked against the server's posts array. As these tests use it, type 0
 * holds the first list's posts and type 1 the second's, and both load in pages of 10. A tapped row
 * opens the post's URL in a WebView.
 */
package com.lorvirex.module_interaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvirex.module_interaction.ui.SubscriptionDetailsActivity;
import com.x.main.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-8: the official WeChat and Weibo posts. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /**
     * Opens the interaction tab on the named sub-tab and returns that sub-tab's list.
     */
    private static RecyclerView posts(String tab) {
        View screen = Screens.selectTab(Screens.openTab(), tab);
        return screen.findViewById(R.id.fm_subscription_rv);
    }

    /** The post of this type that the row shows. */
    private static JsonObject post(int type, List<String> row) {
        // A post matches only when its type, title and publish time all equal the row's; no match
        // fails the test with the row's texts.
        for (JsonElement e : Screens.server.data.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("type").getAsInt() == type && post.get("title").getAsString().equals(row.get(0))
                    && post.get("publishTime").getAsString().equals(row.get(1))) {
                return post;
            }
        }
        throw new AssertionError(row);
    }

    @Test
    public void wechatPostsPageByPageAndRefreshed() {
        RecyclerView list = posts("官方公众号");
        TestApp.waitFor(() -> Screens.rows(list) == 10);
        // The first row's post has status 1 in the data.
        assertEquals(1, post(0, Screens.row(list, 0)).get("status").getAsInt());
        Screens.scrollToEnd(list);
        // Pages of 10: 10, 20, then 22, so the last page holds 2 and type 0 has 22 posts in all.
        TestApp.waitFor(() -> Screens.rows(list) == 20);
        Screens.scrollToEnd(list);
        TestApp.waitFor(() -> Screens.rows(list) == 22);
        Screens.scrollToEnd(list);
        assertEquals("没有更多了", ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString());
        Screens.pull(list);
        TestApp.waitFor(() -> Screens.rows(list) == 10);
    }

    @Test
    public void weiboPostsToTheLastPage() {
        RecyclerView list = posts("官方微博");
        TestApp.waitFor(() -> Screens.rows(list) == 10);
        // The second list: 10 rows, then 15 on its last page; rows 9 and 14 must each match a
        // type-1 post, or post fails the test.
        post(1, Screens.row(list, 9));
        Screens.scrollToEnd(list);
        TestApp.waitFor(() -> Screens.rows(list) == 15);
        post(1, Screens.row(list, 14));
    }

    @Test
    public void openAPost() {
        RecyclerView list = posts("官方公众号");
        TestApp.waitFor(() -> Screens.rows(list) == 10);
        // The URL is read from the data before the tap, since the row shows only title and time.
        String url = post(0, Screens.row(list, 3)).get("url").getAsString();
        Screens.tapRow(list, 3);
        SubscriptionDetailsActivity details = TestApp.started(SubscriptionDetailsActivity.class);
        WebView page = details.findViewById(R.id.ac_subscription_details_wv);
        // The detail screen loads the post's URL rather than HTML, so the last loaded URL is what
        // gets compared.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(url.startsWith("https://mp.weixin.qq.com/s/"));
    }
}
