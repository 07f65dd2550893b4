/*
 * Binds the views of WeatherFragment's layout into the fragment's fields and wires its four
 * title-bar views to onViewClicked. The constructor looks up every view and attaches the click
 * listeners. unbind reverses this by clearing the fragment's fields and detaching the listeners,
 * and it can run only once per binding.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;

import me.relex.circleindicator.CircleIndicator;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View settingClickView;
  private View msgClickView;
  private View shareClickView;
  private View cityClickView;

  @UiThread
  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The text strings name the field in that error.
    target.fmWeatherVp = Utils.findRequiredViewAsType(source, R.id.fm_weather_vp, "field 'fmWeatherVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fm_weather_setting, "field 'fmWeatherSetting' and method 'onViewClicked'");
    target.fmWeatherSetting = Utils.castView(view, R.id.fm_weather_setting, "field 'fmWeatherSetting'", ImageView.class);
    settingClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_weather_msg, "field 'fmWeatherMsg' and method 'onViewClicked'");
    target.fmWeatherMsg = Utils.castView(view, R.id.fm_weather_msg, "field 'fmWeatherMsg'", ImageView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_weather_share, "field 'fmWeatherShare' and method 'onViewClicked'");
    target.fmWeatherShare = Utils.castView(view, R.id.fm_weather_share, "field 'fmWeatherShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_weather_city, "field 'fmWeatherCity' and method 'onViewClicked'");
    target.fmWeatherCity = Utils.castView(view, R.id.fm_weather_city, "field 'fmWeatherCity'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator and title background take no clicks, so they are only looked up.
    target.fmWeatherCityIndicator = Utils.findRequiredViewAsType(source, R.id.fm_weather_city_indicator, "field 'fmWeatherCityIndicator'", CircleIndicator.class);
    target.fmWeatherTitleBg = Utils.findRequiredViewAsType(source, R.id.fm_weather_title_bg, "field 'fmWeatherTitleBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmWeatherVp = null;
    target.fmWeatherSetting = null;
    target.fmWeatherMsg = null;
    target.fmWeatherShare = null;
    target.fmWeatherCity = null;
    target.fmWeatherCityIndicator = null;
    target.fmWeatherTitleBg = null;

    // Removing the listeners stops the views from calling back into the fragment after it is
    // unbound.
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
  }
}
