/*
 * Binds CityActivity's top bar and recycler view fields to the views with matching ids, and nulls
 * them again on unbind. The one-argument constructor searches from the activity's decor view, and
 * the lookup throws if either view is missing or has the wrong type.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_interaction.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.acCityTopbar = Utils.findRequiredViewAsType(source, R.id.ac_city_topbar, "field 'acCityTopbar'", TopBarLayout.class);
    target.acCityRv = Utils.findRequiredViewAsType(source, R.id.ac_city_rv, "field 'acCityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acCityTopbar = null;
    target.acCityRv = null;
  }
}
