/*
 * Connects WaterDetailsActivity's annotated fields to the views of its layout and clears them
 * again. The constructor looks up each view by id under a root view and writes it into the target.
 * The around view also gets a click listener that calls the activity's onClick. unbind reverses
 * all of this once, and a second call throws because the target reference is already gone.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorvirex.module_quality.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class WaterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; its being null is how unbind detects a repeated
   * call.
   */
  private WaterDetailsActivity target;

  /**
   * Keeps the around view so that unbind can remove its click listener.
   */
  private View view2131427356;

  @UiThread
  public WaterDetailsActivity_ViewBinding(WaterDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterDetailsActivity_ViewBinding(final WaterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout mismatch fails here instead of leaving a null field.
    target.acWaterDetailsTopbar = Utils.findRequiredViewAsType(source, R.id.ac_water_details_topbar, "field 'acWaterDetailsTopbar'", TopBarLayout.class);
    target.acWaterDetailsLevel = Utils.findRequiredViewAsType(source, R.id.ac_water_details_level, "field 'acWaterDetailsLevel'", TextView.class);
    target.acWaterDetailsAddress = Utils.findRequiredViewAsType(source, R.id.ac_water_details_address, "field 'acWaterDetailsAddress'", TextView.class);
    target.acWaterDetailsDate = Utils.findRequiredViewAsType(source, R.id.ac_water_details_date, "field 'acWaterDetailsDate'", TextView.class);
    target.acWaterDetailsLevelText = Utils.findRequiredViewAsType(source, R.id.ac_water_details_level_text, "field 'acWaterDetailsLevelText'", TextView.class);
    target.acWaterDetailsPollutants = Utils.findRequiredViewAsType(source, R.id.ac_water_details_pollutants, "field 'acWaterDetailsPollutants'", TextView.class);
    target.acWaterDetailsLevelBg = Utils.findRequiredViewAsType(source, R.id.ac_water_details_level_bg, "field 'acWaterDetailsLevelBg'", CardView.class);
    target.acWaterDetailsChart = Utils.findRequiredViewAsType(source, R.id.ac_water_details_chart, "field 'acWaterDetailsChart'", LineChart.class);
    // Looked up as a plain View first, so one reference can carry the listener and be stored, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ac_water_details_around, "field 'acWaterDetailsAround' and method 'onClick'");
    target.acWaterDetailsAround = Utils.castView(view, R.id.ac_water_details_around, "field 'acWaterDetailsAround'", TextView.class);
    view2131427356 = view;
    // The debouncing listener ignores taps that come in quick succession before it re-enables
    // itself, then calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acWaterDetailsView = Utils.findRequiredViewAsType(source, R.id.ac_water_details_view, "field 'acWaterDetailsView'", LinearLayout.class);
    target.fmDrinkingWaterRv = Utils.findRequiredViewAsType(source, R.id.fm_drinking_water_rv, "field 'fmDrinkingWaterRv'", RecyclerView.class);
    target.acWaterDetailsDrinking = Utils.findRequiredViewAsType(source, R.id.ac_water_details_drinking, "field 'acWaterDetailsDrinking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    // Nulling each field stops the activity from referencing its views after unbind.
    target.acWaterDetailsTopbar = null;
    target.acWaterDetailsLevel = null;
    target.acWaterDetailsAddress = null;
    target.acWaterDetailsDate = null;
    target.acWaterDetailsLevelText = null;
    target.acWaterDetailsPollutants = null;
    target.acWaterDetailsLevelBg = null;
    target.acWaterDetailsChart = null;
    target.acWaterDetailsAround = null;
    target.acWaterDetailsView = null;
    target.fmDrinkingWaterRv = null;
    target.acWaterDetailsDrinking = null;

    // The listener holds the target, so it is removed from the view too.
    view2131427356.setOnClickListener(null);
    view2131427356 = null;
  }
}
