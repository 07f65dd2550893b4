/*
 * Assigns AllCityActivity's top bar and RecyclerView fields from views found by id, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class AllCityActivity_ViewBinding implements Unbinder {
  private AllCityActivity target;

  @UiThread
  public AllCityActivity_ViewBinding(AllCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCityActivity_ViewBinding(AllCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so the
    // layout must contain both ids.
    target.acAllCityTopbar = Utils.findRequiredViewAsType(source, R.id.ac_all_city_topbar, "field 'acAllCityTopbar'", TopBarLayout.class);
    target.acAllCityRv = Utils.findRequiredViewAsType(source, R.id.ac_all_city_rv, "field 'acAllCityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCityActivity target = this.target;
    // Nulling target makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acAllCityTopbar = null;
    target.acAllCityRv = null;
  }
}
