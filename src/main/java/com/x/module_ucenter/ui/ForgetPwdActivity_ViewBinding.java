/*
 * Binds seven views of the reset-password screen to the activity's fields. Two of them, the
 * send-code text and the submit button, get debounced click listeners that both call
 * onViewClicked(View) with the clicked view, so the activity can branch on its id. Those two raw
 * views are also kept in this binding so unbind can remove their listeners. Unbind clears the
 * activity's fields first and the listeners afterwards, and a second unbind throws.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept separately because unbind nulls the activity's acForgetPwdSendCode before removing this
   * view's listener.
   */
  private View acForgetPwdSendCodeView;

  /**
   * Kept for the same reason as the send-code view: the listener is removed after the activity's
   * field is cleared.
   */
  private View acForgetPwdBtnSureView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the decor view as the search root, so the content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.acForgetPwdTopbar = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_topbar, "field 'acForgetPwdTopbar'", TopBarLayout.class);
    target.acForgetPwdUserName = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_user_name, "field 'acForgetPwdUserName'", EditText.class);
    target.acForgetPwdUserCode = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_user_code, "field 'acForgetPwdUserCode'", EditText.class);
    View view;
    // The lookup and the cast are separate steps because the raw view is also needed for the
    // listener and for unbind. The message names both the field and the method, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.ac_forget_pwd_send_code, "field 'acForgetPwdSendCode' and method 'onViewClicked'");
    target.acForgetPwdSendCode = Utils.castView(view, R.id.ac_forget_pwd_send_code, "field 'acForgetPwdSendCode'", TextView.class);
    acForgetPwdSendCodeView = view;
    // Debouncing drops extra clicks until the current one has been handled, so a quick double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, whose id onViewClicked compares to choose between
        // sending a code and submitting.
        target.onViewClicked(p0);
      }
    });
    target.acForgetPwdUserPwd = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_user_pwd, "field 'acForgetPwdUserPwd'", EditText.class);
    target.acForgetPwdUserPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_forget_pwd_user_pwd_sure, "field 'acForgetPwdUserPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_forget_pwd_btn_sure, "field 'acForgetPwdBtnSure' and method 'onViewClicked'");
    target.acForgetPwdBtnSure = Utils.castView(view, R.id.ac_forget_pwd_btn_sure, "field 'acForgetPwdBtnSure'", Button.class);
    acForgetPwdBtnSureView = view;
    // The submit button shares the same handler; the id check in the activity separates it from
    // the send-code view.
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
    ForgetPwdActivity target = this.target;
    // Unbind is allowed only once; target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acForgetPwdTopbar = null;
    target.acForgetPwdUserName = null;
    target.acForgetPwdUserCode = null;
    target.acForgetPwdSendCode = null;
    target.acForgetPwdUserPwd = null;
    target.acForgetPwdUserPwdSure = null;
    target.acForgetPwdBtnSure = null;

    // Removing both listeners drops the views' references to the anonymous classes, which capture
    // the activity as target.
    acForgetPwdSendCodeView.setOnClickListener(null);
    acForgetPwdSendCodeView = null;
    acForgetPwdBtnSureView.setOnClickListener(null);
    acForgetPwdBtnSureView = null;
  }
}
