/*
 * Binds the drinking-water activity's top bar and content frame to its fields through Butter
 * Knife, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up both views under the given root and fails at once if
 * either id is missing or holds the wrong view type.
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

public class DrinkingWaterActivity_ViewBinding implements Unbinder {
  private DrinkingWaterActivity target;

  @UiThread
  public DrinkingWaterActivity_ViewBinding(DrinkingWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkingWaterActivity_ViewBinding(DrinkingWaterActivity target, View source) {
    this.target = target;

    target.acDrinkingWaterTopbar = Utils.findRequiredViewAsType(source, R.id.ac_drinking_water_topbar, "field 'acDrinkingWaterTopbar'", TopBarLayout.class);
    target.acDrinkingWaterContent = Utils.findRequiredViewAsType(source, R.id.ac_drinking_water_content, "field 'acDrinkingWaterContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkingWaterActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acDrinkingWaterTopbar = null;
    target.acDrinkingWaterContent = null;
  }
}
