/*
 * Shows a web page inside a WebView under a top bar with a back button, taking the address from an
 * intent extra. start() puts the url under the URL key, and initViews configures the WebView
 * before it reads that extra and loads it. The two view fields are filled by ButterKnife through
 * SubscriptionDetailsActivity_ViewBinding from the layout that getLayoutId names. onResume and
 * onPause report the page to the analytics SDK, and onDestroy releases the WebView.
 */
package com.lorvirex.module_interaction.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.main.R;

public class SubscriptionDetailsActivity extends BaseBackActivity {

    /**
     * Intent extra key shared by start() and initViews; both sides must use it for the url to
     * arrive.
     */
    public static final String URL="url";
    @BindView(R.id.ac_subscription_details_topbar)
    TopBarLayout acSubscriptionDetailsTopbar;
    @BindView(R.id.ac_subscription_details_wv)
    WebView acSubscriptionDetailsWv;

    String url;

    /**
     * Callers open the page through this method so that the url is stored under URL, where
     * initViews expects it.
     */
    public static void start(Context context, String url){
        Intent intent=new Intent(context,SubscriptionDetailsActivity.class);
        intent.putExtra(URL,url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        acSubscriptionDetailsTopbar.setTitle("详情");
        // The back button just finishes the activity, the same as leaving the page.
        acSubscriptionDetailsTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Settings and the client are applied before loadUrl, so the first load already runs with
        // JavaScript and DOM storage enabled.
        initWv();
        url = getIntent().getStringExtra(URL);
        acSubscriptionDetailsWv.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return com.lorvirex.module_interaction.R.layout.interaction_activity_subscription_details;
    }

    private void initWv(){
        WebSettings settings = acSubscriptionDetailsWv.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // With a WebViewClient installed, links followed in the page load inside this WebView
        // instead of being handed to another app.
        acSubscriptionDetailsWv.setWebViewClient(new MyWebViewClient());
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is named after the class name; onPageStart comes before onResume here and
        // onPause before onPageEnd in onPause, so the two calls stay mirrored.
        MobclickAgent.onPageStart(""+getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(""+getClass().getName());
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy(), whose unbind sets this field to null.
        if (acSubscriptionDetailsWv != null) {
            acSubscriptionDetailsWv.destroy();
        }
        super.onDestroy();
    }
}
