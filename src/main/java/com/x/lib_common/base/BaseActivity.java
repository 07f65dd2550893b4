/*
 * Base for screens. onCreate sets the subclass layout, registers the activity with AppManager,
 * makes the status bar translucent in light mode, binds ButterKnife views, then calls initViews.
 * One lazily created ProgressDialog is shared by both show methods and is dismissed on destroy,
 * along with the view binding.
 */
package com.x.lib_common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.x.lib_common.R;
import com.x.lib_common.app.AppManager;
import com.x.lib_common.utils.ResHelper;
import com.x.lib_common.utils.statusbar.StatusBarHelper;

/***
 * 目前做了状态栏设置沉浸式
 */
public abstract class BaseActivity extends AppCompatActivity {

    ProgressDialog waitDialog;
    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        // Binding runs after setContentView so ButterKnife can find views in the inflated layout,
        // and initViews then sees bound fields.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 状态栏背景色
     */
    public int getStatusBarColor() {
        return ResHelper.getAttrColor(this, R.attr.colorPrimary);
    }

    public void showWaitingDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage("请稍等...");
        }
        waitDialog.show();
    }

    /**
     * Reuses the dialog from the no-argument version, so a custom message stays until replaced;
     * concatenating with an empty string turns a null msg into the text null.
     */
    public void showWaitingDialog(String msg) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
        }
        waitDialog.setMessage("" + msg);
        waitDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a showing dialog so it does not outlive the destroyed activity.
        dismissWaitingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
