/*
 * Binds RegisterActivity's seven views into its fields and sends taps on the send-code view and
 * the submit button to onViewClicked(). Those two views are also kept in private fields, because
 * unbind() must later remove their DebouncingOnClickListener. The other five are only typed
 * lookups. unbind() clears all seven activity fields, then the two listeners, and throws if called
 * a second time.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(). Its null state is what blocks a second
   * unbind().
   */
  private RegisterActivity target;

  private View acRegisterSendCodeView;
  private View acRegisterBtnSureView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.acRegisterTopbar = Utils.findRequiredViewAsType(source, R.id.ac_register_topbar, "field 'acRegisterTopbar'", TopBarLayout.class);
    target.acRegisterUserName = Utils.findRequiredViewAsType(source, R.id.ac_register_user_name, "field 'acRegisterUserName'", EditText.class);
    target.acRegisterUserCode = Utils.findRequiredViewAsType(source, R.id.ac_register_user_code, "field 'acRegisterUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_register_send_code, "field 'acRegisterSendCode' and method 'onViewClicked'");
    target.acRegisterSendCode = Utils.castView(view, R.id.ac_register_send_code, "field 'acRegisterSendCode'", TextView.class);
    acRegisterSendCodeView = view;
    // Forwards to onViewClicked, where the id picks between sending a code and submitting. The
    // activity's phone-field watcher may also make these two views unclickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acRegisterUserPwd = Utils.findRequiredViewAsType(source, R.id.ac_register_user_pwd, "field 'acRegisterUserPwd'", EditText.class);
    target.acRegisterUserPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_register_user_pwd_sure, "field 'acRegisterUserPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_register_btn_sure, "field 'acRegisterBtnSure' and method 'onViewClicked'");
    target.acRegisterBtnSure = Utils.castView(view, R.id.ac_register_btn_sure, "field 'acRegisterBtnSure'", Button.class);
    acRegisterBtnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled right after this check, so a repeated call fails here instead of reaching
    // the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acRegisterTopbar = null;
    target.acRegisterUserName = null;
    target.acRegisterUserCode = null;
    target.acRegisterSendCode = null;
    target.acRegisterUserPwd = null;
    target.acRegisterUserPwdSure = null;
    target.acRegisterBtnSure = null;

    // Removing the listeners ends the views' references to the anonymous listeners that capture
    // the activity.
    acRegisterSendCodeView.setOnClickListener(null);
    acRegisterSendCodeView = null;
    acRegisterBtnSureView.setOnClickListener(null);
    acRegisterBtnSureView = null;
  }
}
