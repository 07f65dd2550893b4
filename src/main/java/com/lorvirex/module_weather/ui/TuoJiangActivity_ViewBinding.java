/*
 * Binds TuoJiangActivity's single top bar field to its view by id and clears it on unbind. The
 * one-argument constructor searches the window decor view, so the content layout must already be
 * set, and unbinding twice throws IllegalStateException.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class TuoJiangActivity_ViewBinding implements Unbinder {
  private TuoJiangActivity target;

  @UiThread
  public TuoJiangActivity_ViewBinding(TuoJiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuoJiangActivity_ViewBinding(TuoJiangActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the top bar is missing or is not a TopBarLayout.
    target.acTuojiangTopbar = Utils.findRequiredViewAsType(source, R.id.ac_tuojiang_topbar, "field 'acTuojiangTopbar'", TopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuoJiangActivity target = this.target;
    // target is cleared first, so a repeat unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acTuojiangTopbar = null;
  }
}
