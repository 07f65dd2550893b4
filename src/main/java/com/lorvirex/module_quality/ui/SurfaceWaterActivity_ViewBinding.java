/*
 * Binds SurfaceWaterActivity's top bar and content frame by id, and clears both fields again on
 * unbind, which throws IllegalStateException if it is called a second time.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_quality.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class SurfaceWaterActivity_ViewBinding implements Unbinder {
  private SurfaceWaterActivity target;

  @UiThread
  public SurfaceWaterActivity_ViewBinding(SurfaceWaterActivity target) {
    // With no source given, the lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurfaceWaterActivity_ViewBinding(SurfaceWaterActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view found there is not a
    // TopBarLayout.
    target.acSurfaceWaterTopbar = Utils.findRequiredViewAsType(source, R.id.ac_surface_water_topbar, "field 'acSurfaceWaterTopbar'", TopBarLayout.class);
    target.acSurfaceWaterContent = Utils.findRequiredViewAsType(source, R.id.ac_surface_water_content, "field 'acSurfaceWaterContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurfaceWaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSurfaceWaterTopbar = null;
    target.acSurfaceWaterContent = null;
  }
}
