/*
 * Binds the two views of GuideActivity's layout into its fields and clears them again. A
 * constructor looks up the top bar and the view pager by id inside a root view, which defaults to
 * the window's decor view. unbind() nulls both fields and may run only once, because a second call
 * finds target already null and throws.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.acGuideTopbar = Utils.findRequiredViewAsType(source, R.id.ac_guide_topbar, "field 'acGuideTopbar'", TopBarLayout.class);
    target.acGuideVp = Utils.findRequiredViewAsType(source, R.id.ac_guide_vp, "field 'acGuideVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acGuideTopbar = null;
    target.acGuideVp = null;
  }
}
