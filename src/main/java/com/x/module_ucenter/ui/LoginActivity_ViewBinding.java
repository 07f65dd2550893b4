/*
 * Binds LoginActivity's eight views into its fields and sends taps on six of them to
 * onViewClicked(). For each clickable view, the constructor finds it by id, casts it into the
 * activity field, keeps the raw View in a private field and installs a DebouncingOnClickListener.
 * The two text inputs are only bound. unbind() may be called at most once: it clears the
 * activity's fields, then removes each stored listener and drops the stored views.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x.module_ucenter.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Being null afterwards is what makes a second
   * unbind() throw.
   */
  private LoginActivity target;

  /**
   * These raw views are kept only so that unbind() can remove the click listeners installed on
   * them.
   */
  private View acLoginBackView;
  private View acLoginRegisterView;
  private View acLoginForgetPwdView;
  private View acLoginBtLoginView;
  private View acLoginQqView;
  private View acLoginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: look it up once, cast it into the field,
    // remember it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ac_login_back, "field 'acLoginBack' and method 'onViewClicked'");
    target.acLoginBack = Utils.castView(view, R.id.ac_login_back, "field 'acLoginBack'", ImageView.class);
    acLoginBackView = view;
    // Each listener forwards to target.onViewClicked, which tells the views apart by id. The
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_register, "field 'acLoginRegister' and method 'onViewClicked'");
    target.acLoginRegister = Utils.castView(view, R.id.ac_login_register, "field 'acLoginRegister'", TextView.class);
    acLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs have no click handler, so each is bound with a single typed lookup and
    // nothing is stored for unbind().
    target.acLoginUserName = Utils.findRequiredViewAsType(source, R.id.ac_login_user_name, "field 'acLoginUserName'", EditText.class);
    target.acLoginUserPw = Utils.findRequiredViewAsType(source, R.id.ac_login_user_pw, "field 'acLoginUserPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_login_forget_pwd, "field 'acLoginForgetPwd' and method 'onViewClicked'");
    target.acLoginForgetPwd = Utils.castView(view, R.id.ac_login_forget_pwd, "field 'acLoginForgetPwd'", TextView.class);
    acLoginForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_bt_login, "field 'acLoginBtLogin' and method 'onViewClicked'");
    target.acLoginBtLogin = Utils.castView(view, R.id.ac_login_bt_login, "field 'acLoginBtLogin'", Button.class);
    acLoginBtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_qq, "field 'acLoginQq' and method 'onViewClicked'");
    target.acLoginQq = Utils.castView(view, R.id.ac_login_qq, "field 'acLoginQq'", ImageView.class);
    acLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_wechat, "field 'acLoginWechat' and method 'onViewClicked'");
    target.acLoginWechat = Utils.castView(view, R.id.ac_login_wechat, "field 'acLoginWechat'", ImageView.class);
    acLoginWechatView = view;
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
    LoginActivity target = this.target;
    // Fails fast on a repeated unbind(), because the stored views would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acLoginBack = null;
    target.acLoginRegister = null;
    target.acLoginUserName = null;
    target.acLoginUserPw = null;
    target.acLoginForgetPwd = null;
    target.acLoginBtLogin = null;
    target.acLoginQq = null;
    target.acLoginWechat = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    acLoginBackView.setOnClickListener(null);
    acLoginBackView = null;
    acLoginRegisterView.setOnClickListener(null);
    acLoginRegisterView = null;
    acLoginForgetPwdView.setOnClickListener(null);
    acLoginForgetPwdView = null;
    acLoginBtLoginView.setOnClickListener(null);
    acLoginBtLoginView = null;
    acLoginQqView.setOnClickListener(null);
    acLoginQqView = null;
    acLoginWechatView.setOnClickListener(null);
    acLoginWechatView = null;
  }
}
