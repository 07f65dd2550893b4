/*
 * Binds MyAroundActivity's top bar and ArcGIS map view to its fields through Butter Knife. The
 * one-argument constructor uses the window's decor view as the search root, and a missing or
 * mistyped view fails at bind time. unbind clears both fields.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.lorvirex.module_quality.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class MyAroundActivity_ViewBinding implements Unbinder {
  private MyAroundActivity target;

  @UiThread
  public MyAroundActivity_ViewBinding(MyAroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAroundActivity_ViewBinding(MyAroundActivity target, View source) {
    this.target = target;

    target.acMyAroundTopbar = Utils.findRequiredViewAsType(source, R.id.ac_my_around_topbar, "field 'acMyAroundTopbar'", TopBarLayout.class);
    target.acMyAroundMapView = Utils.findRequiredViewAsType(source, R.id.ac_my_around_mapView, "field 'acMyAroundMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAroundActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acMyAroundTopbar = null;
    target.acMyAroundMapView = null;
  }
}
