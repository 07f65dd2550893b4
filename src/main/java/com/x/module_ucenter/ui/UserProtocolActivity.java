/*
 * Shows the user agreement in a WebView under a top bar whose back button closes the screen.
 * initViews sets up the WebView, with JavaScript and DOM storage on, zoom off and network images
 * allowed, and then loads protocol.html from a configurable base address. MyWebViewClient keeps
 * any links the user follows inside this WebView.
 */
package com.x.module_ucenter.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;

@Route(path = "/ucenter/protocol")
public class UserProtocolActivity extends BaseBackActivity {
    @BindView(R2.id.ac_user_protocol_topbar)
    TopBarLayout acUserProtocolTopbar;
    @BindView(R2.id.ac_user_protocol_wv)
    WebView acUserProtocolWv;

    @Override
    protected void initViews() {
        acUserProtocolTopbar.setTitle("用户协议");
        acUserProtocolTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        WebSettings settings = acUserProtocolWv.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);//支持与js交互
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕大小
        settings.setBuiltInZoomControls(false);//设置隐藏缩放工具
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        settings.setDomStorageEnabled(true);//开启本地DOM存储

        settings.setBlockNetworkImage(false);//不阻止加载网络图片


        acUserProtocolWv.setWebViewClient(new MyWebViewClient());
        // The base comes from the gzapp.web system property, or from the fixed default when the
        // property is unset. protocol.html is appended directly, so the base must end with a
        // slash: a base "X/" gives "X/protocol.html".
        acUserProtocolWv.loadUrl(System.getProperty("gzapp.web", "http://203.0.113.10:9990/gzapp/") + "protocol.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_user_protocol;
    }

    /**
     * Because a WebViewClient is set and shouldOverrideUrlLoading returns the default result,
     * clicked links load in this WebView and not in an outside browser.
     */
    class MyWebViewClient extends WebViewClient {
        //开始加载网页时
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //加载完成时
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        //点击网页中的超链接，被跳转调用的方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
