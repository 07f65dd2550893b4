/*
 * Wires RegisterActivity's ten fields to views in its inflated layout. Clicks on the protocol text
 * and the confirm button are routed to the activity's onViewClicked. The binding keeps both
 * clickable views in its own fields so that unbind can remove their listeners after nulling the
 * activity's fields. Construction must happen on the UI thread once the content view is set, and
 * unbind may be called only once.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.module_interaction.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the protocol view so its listener can be removed in unbind after the activity's field is
   * nulled.
   */
  private View acRegisterUserProtocolView;

  private View acRegisterBtnSureView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in the error message.
    target.acRegisterUserTopbar = Utils.findRequiredViewAsType(source, R.id.ac_register_user_topbar, "field 'acRegisterUserTopbar'", TopBarLayout.class);
    target.acRegisterUserName = Utils.findRequiredViewAsType(source, R.id.ac_register_user_name, "field 'acRegisterUserName'", EditText.class);
    target.acRegisterUserPwd = Utils.findRequiredViewAsType(source, R.id.ac_register_user_pwd, "field 'acRegisterUserPwd'", EditText.class);
    target.acRegisterUserPwdSure = Utils.findRequiredViewAsType(source, R.id.ac_register_user_pwd_sure, "field 'acRegisterUserPwdSure'", EditText.class);
    target.acRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ac_register_phone, "field 'acRegisterPhone'", EditText.class);
    target.acRegisterEmail = Utils.findRequiredViewAsType(source, R.id.ac_register_email, "field 'acRegisterEmail'", EditText.class);
    target.acRegisterName = Utils.findRequiredViewAsType(source, R.id.ac_register_name, "field 'acRegisterName'", EditText.class);
    target.acRegisterAddress = Utils.findRequiredViewAsType(source, R.id.ac_register_address, "field 'acRegisterAddress'", EditText.class);
    // Lookup and cast are separate steps so the raw view can be kept for listener removal while
    // the activity still gets a typed TextView.
    view = Utils.findRequiredView(source, R.id.ac_register_user_protocol, "field 'acRegisterUserProtocol' and method 'onViewClicked'");
    target.acRegisterUserProtocol = Utils.castView(view, R.id.ac_register_user_protocol, "field 'acRegisterUserProtocol'", TextView.class);
    acRegisterUserProtocolView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.acRegisterUserTopbar = null;
    target.acRegisterUserName = null;
    target.acRegisterUserPwd = null;
    target.acRegisterUserPwdSure = null;
    target.acRegisterPhone = null;
    target.acRegisterEmail = null;
    target.acRegisterName = null;
    target.acRegisterAddress = null;
    target.acRegisterUserProtocol = null;
    target.acRegisterBtnSure = null;

    // Each listener captured the activity, so removing it stops the views from calling into an
    // unbound activity.
    acRegisterUserProtocolView.setOnClickListener(null);
    acRegisterUserProtocolView = null;
    acRegisterBtnSureView.setOnClickListener(null);
    acRegisterBtnSureView = null;
  }
}
