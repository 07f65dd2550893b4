/*
 * Shows a top bar with a back button above a WebView that loads an air-quality explanation page.
 * initViews applies all WebSettings, attaches MyWebViewClient and only then calls loadUrl, so the
 * first load already has JavaScript and DOM storage enabled and links stay in the view. The base
 * address is read from a system property with a built-in fallback. onResume and onPause report
 * page start and end to MobclickAgent.
 */
package com.lorvirex.module_weather.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class AqiExplainActivity extends BaseBackActivity {
    @BindView(R2.id.ac_aqi_explain_topbar)
    TopBarLayout acAqiExplainTopbar;
    @BindView(R2.id.ac_aqi_explain_wv)
    WebView acAqiExplainWv;

    public static void start(Context context) {
        Intent intent = new Intent(context, AqiExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        acAqiExplainTopbar.setTitle("空气质量说明");
        View tvLeft = acAqiExplainTopbar.addLeftBackImageButton();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = acAqiExplainWv.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);// 设置不支持缩放，可以隐藏缩放控件,
        // LOAD_DEFAULT is a static constant reached through the instance; it uses a valid cached
        // copy and otherwise fetches from the network.
        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        acAqiExplainWv.setWebViewClient(new MyWebViewClient());
        // The base comes from the gzapp.api system property, or the built-in default when unset;
        // the relative page path is appended directly, so any base must end with a slash.
        acAqiExplainWv.loadUrl(System.getProperty("gzapp.api", "http://203.0.113.20:9990/gzapp/") + "static/airLevelExplain/explain.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_aqi_explain;
    }

    /**
     * Every override either calls the WebViewClient default or does nothing; having a client set
     * at all is what keeps clicked links loading in this WebView rather than handing them to
     * another app.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 点击超链接的时候，还是在该WebView中执行
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // 网页加载完之后调用
        }
    }

    /**
     * Same analytics bracket as the other screens: page start after super.onResume, page end after
     * the session pause.
     */
    @Override
    public void onResume() {
        super.onResume();

        /**
         * 友盟统计
         */
        MobclickAgent.onPageStart("" + this.getClass().getName());
        MobclickAgent.onResume(AqiExplainActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("" + this.getClass().getName());
    }
}
