/*
 * Connects CityAirDetailsActivity's view fields to the views with matching ids in a layout tree,
 * and routes clicks on the my-around view to the activity's onClick. Construction does the lookups
 * and sets the listener. unbind reverses both by clearing the fields and removing the listener. A
 * lookup fails with an exception naming the field when its view is missing or has the wrong type.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lorvirex.module_quality.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class CityAirDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private CityAirDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View acCityAirMyAroundView;

  @UiThread
  public CityAirDetailsActivity_ViewBinding(CityAirDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityAirDetailsActivity_ViewBinding(final CityAirDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must succeed. The quoted text names the field in the error if it does not.
    target.acCityAirTopbar = Utils.findRequiredViewAsType(source, R.id.ac_city_air_topbar, "field 'acCityAirTopbar'", TopBarLayout.class);
    target.acCityAirStationRv = Utils.findRequiredViewAsType(source, R.id.ac_city_air_station_rv, "field 'acCityAirStationRv'", RecyclerView.class);
    target.acCityAirTab = Utils.findRequiredViewAsType(source, R.id.ac_city_air_tab, "field 'acCityAirTab'", TabLayout.class);
    target.acCityAirChart = Utils.findRequiredViewAsType(source, R.id.ac_city_air_chart, "field 'acCityAirChart'", LineChart.class);
    target.acCityAirRbHour = Utils.findRequiredViewAsType(source, R.id.ac_city_air_rb_hour, "field 'acCityAirRbHour'", RadioButton.class);
    target.acCityAirRbDay = Utils.findRequiredViewAsType(source, R.id.ac_city_air_rb_day, "field 'acCityAirRbDay'", RadioButton.class);
    target.acCityAirRg = Utils.findRequiredViewAsType(source, R.id.ac_city_air_rg, "field 'acCityAirRg'", RadioGroup.class);
    target.acCityAirAqi = Utils.findRequiredViewAsType(source, R.id.ac_city_air_aqi, "field 'acCityAirAqi'", TextView.class);
    target.acCityAirLevel = Utils.findRequiredViewAsType(source, R.id.ac_city_air_level, "field 'acCityAirLevel'", TextView.class);
    target.acCityAirNationalRankings = Utils.findRequiredViewAsType(source, R.id.ac_city_air_national_rankings, "field 'acCityAirNationalRankings'", TextView.class);
    target.acCityAirSichuanRankings = Utils.findRequiredViewAsType(source, R.id.ac_city_air_sichuan_rankings, "field 'acCityAirSichuanRankings'", TextView.class);
    target.acCityAirRankingsLl = Utils.findRequiredViewAsType(source, R.id.ac_city_air_rankings_ll, "field 'acCityAirRankingsLl'", LinearLayout.class);
    target.acCityAirStationLl = Utils.findRequiredViewAsType(source, R.id.ac_city_air_station_ll, "field 'acCityAirStationLl'", LinearLayout.class);
    // Looked up once as a plain View so the same object can be stored for its listener and then
    // cast for the TextView field.
    view = Utils.findRequiredView(source, R.id.ac_city_air_my_around, "field 'acCityAirMyAround' and method 'onClick'");
    target.acCityAirMyAround = Utils.castView(view, R.id.ac_city_air_my_around, "field 'acCityAirMyAround'", TextView.class);
    acCityAirMyAroundView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAirDetailsActivity target = this.target;
    // Unbinding twice is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state counts as unbound once the fields below are released.
    this.target = null;

    target.acCityAirTopbar = null;
    target.acCityAirStationRv = null;
    target.acCityAirTab = null;
    target.acCityAirChart = null;
    target.acCityAirRbHour = null;
    target.acCityAirRbDay = null;
    target.acCityAirRg = null;
    target.acCityAirAqi = null;
    target.acCityAirLevel = null;
    target.acCityAirNationalRankings = null;
    target.acCityAirSichuanRankings = null;
    target.acCityAirRankingsLl = null;
    target.acCityAirStationLl = null;
    target.acCityAirMyAround = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    acCityAirMyAroundView.setOnClickListener(null);
    acCityAirMyAroundView = null;
  }
}
