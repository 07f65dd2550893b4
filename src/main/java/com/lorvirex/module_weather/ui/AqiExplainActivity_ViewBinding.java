/*
 * Assigns AqiExplainActivity's top bar and WebView fields from views found by id, and clears them
 * in unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class AqiExplainActivity_ViewBinding implements Unbinder {
  private AqiExplainActivity target;

  @UiThread
  public AqiExplainActivity_ViewBinding(AqiExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AqiExplainActivity_ViewBinding(AqiExplainActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is of another type, so the layout must
    // hold both.
    target.acAqiExplainTopbar = Utils.findRequiredViewAsType(source, R.id.ac_aqi_explain_topbar, "field 'acAqiExplainTopbar'", TopBarLayout.class);
    target.acAqiExplainWv = Utils.findRequiredViewAsType(source, R.id.ac_aqi_explain_wv, "field 'acAqiExplainWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AqiExplainActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acAqiExplainTopbar = null;
    target.acAqiExplainWv = null;
  }
}
