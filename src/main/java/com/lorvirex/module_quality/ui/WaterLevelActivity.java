/*
 * Shows the water level explanation page in a WebView under a top bar with a back button.
 * initViews sets the title, configures the WebView, and then loads the page. start opens this
 * screen; the help button in WaterDetailsActivity uses it.
 */
package com.lorvirex.module_quality.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;

/**
 * 水质等级说明
 */
public class WaterLevelActivity extends BaseBackActivity {


    @BindView(R2.id.ac_water_level_topbar)
    TopBarLayout acWaterLevelTopbar;
    @BindView(R2.id.ac_water_level_wv)
    WebView acWaterLevelWv;

    /**
     * 跳转
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WaterLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        acWaterLevelTopbar.setTitle("水质等级说明");
        acWaterLevelTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置webview属性
        WebSettings settings = acWaterLevelWv.getSettings();
        //支持缩放，默认为true。
        settings.setSupportZoom(false);
        //设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);

        // With a client set, followed links load inside this WebView rather than being handed to
        // another app.
        acWaterLevelWv.setWebViewClient(new MyWebViewClient());
        // The base comes from the gzapp.web system property, with a built-in default when that
        // property is unset; the page path is appended directly, so a configured base must end
        // with a slash.
        acWaterLevelWv.loadUrl(System.getProperty("gzapp.web", "http://203.0.113.10:9990/gzapp/") + "static/waterLevelExplain/explain.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_water_level;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same class name so the analytics service can pair them.
        MobclickAgent.onPageStart(getClass().getName()+""); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName()+"");
    }


    /**
     * Each override keeps the default behavior: onPageFinished does nothing, and
     * shouldOverrideUrlLoading returns the superclass result, which lets the WebView load the link
     * itself.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView webView, String s) {


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }
    }
}
