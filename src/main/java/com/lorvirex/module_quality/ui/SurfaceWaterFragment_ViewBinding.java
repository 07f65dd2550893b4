/*
 * Binds the fragment's three view fields from a root view and sends clicks on the date label to
 * onViewClicked through a debouncing listener. unbind clears the fields and that listener, and a
 * second unbind throws IllegalStateException.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorvirex.module_quality.R;

public class SurfaceWaterFragment_ViewBinding implements Unbinder {
  private SurfaceWaterFragment target;

  private View fmSurfaceWaterDateView;

  @UiThread
  public SurfaceWaterFragment_ViewBinding(final SurfaceWaterFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.fm_surface_water_date, "field 'fmSurfaceWaterDate' and method 'onViewClicked'");
    target.fmSurfaceWaterDate = Utils.castView(view, R.id.fm_surface_water_date, "field 'fmSurfaceWaterDate'", TextView.class);
    // Kept so that unbind can remove the click listener.
    fmSurfaceWaterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fmSurfaceWaterPie = Utils.findRequiredViewAsType(source, R.id.fm_surface_water_pie, "field 'fmSurfaceWaterPie'", PieChart.class);
    target.fmSurfaceWaterBar = Utils.findRequiredViewAsType(source, R.id.fm_surface_water_bar, "field 'fmSurfaceWaterBar'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurfaceWaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the check above.
    this.target = null;

    target.fmSurfaceWaterDate = null;
    target.fmSurfaceWaterPie = null;
    target.fmSurfaceWaterBar = null;

    fmSurfaceWaterDateView.setOnClickListener(null);
    fmSurfaceWaterDateView = null;
  }
}
