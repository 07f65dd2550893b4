/*
 * Looks up the activity's top bar and map view by id in the given root, which defaults to the
 * window's decor view, and assigns them to the activity's fields; a missing view makes
 * construction fail. unbind nulls both fields and drops the target reference.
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

public class ArroudPollutionActivity_ViewBinding implements Unbinder {
  private ArroudPollutionActivity target;

  @UiThread
  public ArroudPollutionActivity_ViewBinding(ArroudPollutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArroudPollutionActivity_ViewBinding(ArroudPollutionActivity target, View source) {
    this.target = target;

    target.acArroudPollutionTopbar = Utils.findRequiredViewAsType(source, R.id.ac_arroud_pollution_topbar, "field 'acArroudPollutionTopbar'", TopBarLayout.class);
    target.acArroudPollutionMapView = Utils.findRequiredViewAsType(source, R.id.ac_arroud_pollution_mapView, "field 'acArroudPollutionMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArroudPollutionActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acArroudPollutionTopbar = null;
    target.acArroudPollutionMapView = null;
  }
}
