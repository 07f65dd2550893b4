/*
 * Binds UpdataPwdActivity's top bar, three password fields and confirm button from a root view,
 * which is the window's decor view by default. Clicks on the button are debounced and routed to
 * onViewClicked, which takes no argument. unbind is allowed once; it nulls all five fields and
 * removes the button's listener.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class UpdataPwdActivity_ViewBinding implements Unbinder {
  private UpdataPwdActivity target;

  /**
   * Keeps the confirm button only so unbind can clear its click listener.
   */
  private View view2131427335;

  @UiThread
  public UpdataPwdActivity_ViewBinding(UpdataPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPwdActivity_ViewBinding(final UpdataPwdActivity target, View source) {
    this.target = target;

    View view;
    target.acUpdataPwdTopbar = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_topbar, "field 'acUpdataPwdTopbar'", TopBarLayout.class);
    target.acUpdataPwdOldUserPwd = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_old_user_pwd, "field 'acUpdataPwdOldUserPwd'", EditText.class);
    target.acUpdataPwdUserPwd = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_user_pwd, "field 'acUpdataPwdUserPwd'", EditText.class);
    target.acUpdataPwdUserPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_updata_pwd_user_pwd_sure, "field 'acUpdataPwdUserPwdSure'", EditText.class);
    // The button is looked up as a plain view first, then cast, so a missing id and a wrong type
    // each give their own exception.
    view = Utils.findRequiredView(source, R.id.ac_forget_pwd_btn_sure, "field 'acForgetPwdBtnSure' and method 'onViewClicked'");
    target.acForgetPwdBtnSure = Utils.castView(view, R.id.ac_forget_pwd_btn_sure, "field 'acForgetPwdBtnSure'", Button.class);
    view2131427335 = view;
    // Debouncing keeps a fast double tap from sending two password change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed because onViewClicked has no parameter and serves only
        // this button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPwdActivity target = this.target;
    // A second unbind throws instead of clearing an activity that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acUpdataPwdTopbar = null;
    target.acUpdataPwdOldUserPwd = null;
    target.acUpdataPwdUserPwd = null;
    target.acUpdataPwdUserPwdSure = null;
    target.acForgetPwdBtnSure = null;

    // Clearing the listener drops the anonymous class that captures the activity, so the button
    // stops referencing it.
    view2131427335.setOnClickListener(null);
    view2131427335 = null;
  }
}
