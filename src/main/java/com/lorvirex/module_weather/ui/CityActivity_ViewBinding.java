/*
 * Binds CityActivity's top bar, list and add row to its fields and sends clicks on the add row to
 * onViewClicked. unbind clears the fields and that listener, and throws if it is called twice.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.RecyclerViewEmptySupport;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view2131427333;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.acCityTopbar = Utils.findRequiredViewAsType(source, R.id.ac_city_topbar, "field 'acCityTopbar'", TopBarLayout.class);
    target.acCityRv = Utils.findRequiredViewAsType(source, R.id.ac_city_rv, "field 'acCityRv'", RecyclerViewEmptySupport.class);
    view = Utils.findRequiredView(source, R.id.ac_city_add, "field 'acCityAdd' and method 'onViewClicked'");
    target.acCityAdd = Utils.castView(view, R.id.ac_city_add, "field 'acCityAdd'", LinearLayout.class);
    // Kept so unbind can remove the listener, which captures the activity.
    view2131427333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acCityTopbar = null;
    target.acCityRv = null;
    target.acCityAdd = null;

    view2131427333.setOnClickListener(null);
    view2131427333 = null;
  }
}
