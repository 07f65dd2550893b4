/*
 * Shows one complaint letter, chosen by the id extra, as an HTML page in a WebView. start puts the
 * id in the intent; initViews reads it, attaches the presenter, configures the WebView and then
 * requests the details. These come back through showComplaintsDetails, and showPage fills a raw
 * HTML template with the title, article and reply and loads the result as a data page. Presenter
 * failures are only shown as toasts.
 */
package com.lorvirex.module_interaction.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.R2;
import com.lorvirex.module_interaction.data.entity.ComplaintsDetailsBean;
import com.lorvirex.module_interaction.presenter.ComplaintsDetailsContract;
import com.lorvirex.module_interaction.presenter.ComplaintsDetailsPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class ComplaintsDetailsActivity extends BaseBackActivity implements ComplaintsDetailsContract.View {
    /**
     * Intent extra key shared by start and initViews.
     */
    public static final String ID = "id";
    ComplaintsDetailsPresenter presenter;
    @BindView(R2.id.ac_complaints_details_topbar)
    TopBarLayout acComplaintsDetailsTopbar;
    @BindView(R2.id.ac_complaints_details_wv)
    WebView acComplaintsDetailsWv;
    String id;
    /**
     * mimeType and encoding describe the page string handed to loadDataWithBaseURL.
     */
    final String mimeType = "text/html";
    final String encoding = "utf-8";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ComplaintsDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // id is null when the activity is launched without the extra; it is passed to the
        // presenter as is.
        id = getIntent().getStringExtra(ID);

        presenter = new ComplaintsDetailsPresenter();
        presenter.attachView(this, this);

        acComplaintsDetailsTopbar.setTitle("信件详情");
        acComplaintsDetailsTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The WebView is set up before the request, so the page loads with these settings however
        // soon the reply arrives.
        initWv();
        presenter.getComplaintsDetails(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_activity_complaints_details;
    }


    private void initWv() {
        WebSettings settings = acComplaintsDetailsWv.getSettings();
        settings.setSupportZoom(false);
        // JavaScript and DOM storage are turned on for the loaded page, while single-column layout
        // and disabled zoom keep it to the screen's width.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false); // 图片加载

        // Installing a client makes link clicks load inside this WebView instead of leaving the
        // app.
        acComplaintsDetailsWv.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Its overrides keep the default WebViewClient behavior.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    //加载信息
    @Override
    public void showComplaintsDetails(ComplaintsDetailsBean bean) {
        // bean must be non-null, since its getters are called directly.
        showPage(bean.getNewsTitle(), bean.getContent(), bean.getReplyContent());
    }

    private void showPage(String title, String article, String reply) {
        // try-with-resources closes the raw template stream whether the read succeeds or throws.
        try (InputStream raw = getResources().openRawResource(R.raw.reader)) {
            final String pageTemplate = IOUtils.toString(raw, "UTF-8");
            // Only the title is HTML-escaped; article and reply go in as markup. replace
            // substitutes every occurrence of a placeholder, and a null title, article or reply
            // throws a NullPointerException that the catch below does not handle.
            final String page = pageTemplate.replace("{{title}}", TextUtils.htmlEncode(title)).replace("{{article}}", article).replace("{{reply}}", reply);
            // With a null base URL the page loads under about:blank.
            acComplaintsDetailsWv.loadDataWithBaseURL(null, page, mimeType, encoding, "");
        } catch (IOException e) {
            // If the template cannot be read, the WebView stays empty and the error is only
            // printed.
            e.printStackTrace();
        }
    }


    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the activity is destroyed before initViews ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
