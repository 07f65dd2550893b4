/*
 * Binds ShareAppActivity's top bar and share view from a root view, which is the window's decor
 * view by default, and nulls both fields on unbind. No click listeners are set here because the
 * activity adds its top bar buttons itself. findRequiredViewAsType throws if either id is missing
 * or has another type. A second unbind throws IllegalStateException.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target, View source) {
    this.target = target;

    target.acShareAppTopbar = Utils.findRequiredViewAsType(source, R.id.ac_share_app_topbar, "field 'acShareAppTopbar'", TopBarLayout.class);
    target.acShareAppView = Utils.findRequiredViewAsType(source, R.id.ac_share_app_view, "field 'acShareAppView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acShareAppTopbar = null;
    target.acShareAppView = null;
  }
}
