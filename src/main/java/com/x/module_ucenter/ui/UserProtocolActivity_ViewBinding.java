/*
 * Binds UserProtocolActivity's top bar and WebView to its fields by finding them under the given
 * root view, which for the one-argument constructor is the window's decor view. unbind clears both
 * fields. A second call to unbind throws IllegalStateException, because target is set to null on
 * the first call.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type.
    target.acUserProtocolTopbar = Utils.findRequiredViewAsType(source, R.id.ac_user_protocol_topbar, "field 'acUserProtocolTopbar'", TopBarLayout.class);
    target.acUserProtocolWv = Utils.findRequiredViewAsType(source, R.id.ac_user_protocol_wv, "field 'acUserProtocolWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acUserProtocolTopbar = null;
    target.acUserProtocolWv = null;
  }
}
