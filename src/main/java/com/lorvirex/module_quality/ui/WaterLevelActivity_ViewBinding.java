/*
 * Binds the top bar and the WebView of WaterLevelActivity by id under a root view, failing at once
 * if either is missing or has another type. unbind nulls both fields once; calling it again
 * throws.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_quality.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class WaterLevelActivity_ViewBinding implements Unbinder {
  private WaterLevelActivity target;

  @UiThread
  public WaterLevelActivity_ViewBinding(WaterLevelActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterLevelActivity_ViewBinding(WaterLevelActivity target, View source) {
    this.target = target;

    target.acWaterLevelTopbar = Utils.findRequiredViewAsType(source, R.id.ac_water_level_topbar, "field 'acWaterLevelTopbar'", TopBarLayout.class);
    target.acWaterLevelWv = Utils.findRequiredViewAsType(source, R.id.ac_water_level_wv, "field 'acWaterLevelWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.acWaterLevelTopbar = null;
    target.acWaterLevelWv = null;
  }
}
