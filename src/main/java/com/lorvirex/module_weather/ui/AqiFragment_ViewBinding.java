/*
 * Binds the views of an AqiFragment's layout to the fragment's fields, wires three of them to its
 * click handlers, and then undoes all of it in unbind. The constructor looks up each view by id
 * under the given source view, casts it to the field's type and assigns it straight into the
 * target's fields, so those fields must be reachable from this package. Three clickable views are
 * also kept in fields here so that unbind can detach their listeners. unbind may be called only
 * once; afterwards the fragment's view fields and this object's references are all null.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorvirex.module_weather.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;

/**
 * Implements Butter Knife's Unbinder. An instance lives from view binding until unbind and holds
 * this class's only reference to the fragment.
 */
public class AqiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null as the sign
   * that the bindings were already cleared.
   */
  private AqiFragment target;

  /**
   * Holds the explain view so unbind can remove the click listener set on it; that listener
   * captures the fragment.
   */
  private View view2131427438;

  /**
   * Holds the country ranking view so unbind can remove its listener in the same way.
   */
  private View view2131427435;

  /**
   * Holds the Sichuan ranking view so unbind can remove its listener in the same way.
   */
  private View view2131427485;

  /**
   * UiThread: this looks up views and attaches listeners, so call it on the main thread after the
   * fragment's layout has been inflated into source.
   */
  @UiThread
  public AqiFragment_ViewBinding(final AqiFragment target, View source) {
    // Stored before any lookup so that unbind can reach the target. If a lookup below throws, the
    // constructor fails and the target may already have some fields set.
    this.target = target;

    // Reused for each view that is both a field and a click target, because the raw view must also
    // be kept for unbind.
    View view;
    // findRequiredViewAsType searches source for the id and throws IllegalStateException if the
    // view is missing or is not a TextView, naming the field from the description string. Every
    // binding below fails the same way, so a layout that lacks any of these ids cannot be bound.
    target.fmAqiQuality25Value = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_2_5_value, "field 'fmAqiQuality25Value'", TextView.class);
    target.fmAqiQuality25Pb = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_2_5_pb, "field 'fmAqiQuality25Pb'", ProgressBar.class);
    target.fmAqiQuality10Value = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_10_value, "field 'fmAqiQuality10Value'", TextView.class);
    target.fmAqiQuality10Pb = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_10_pb, "field 'fmAqiQuality10Pb'", ProgressBar.class);
    target.fmAqiQualityO3Value = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_o3_value, "field 'fmAqiQualityO3Value'", TextView.class);
    target.fmAqiQualityO3Pb = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_o3_pb, "field 'fmAqiQualityO3Pb'", ProgressBar.class);
    target.fmAqiQualitySo2Value = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_so2_value, "field 'fmAqiQualitySo2Value'", TextView.class);
    target.fmAqiQualitySo2Pb = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_so2_pb, "field 'fmAqiQualitySo2Pb'", ProgressBar.class);
    target.fmAqiQualityNo2Value = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_no2_value, "field 'fmAqiQualityNo2Value'", TextView.class);
    target.fmAqiQualityNo2Pb = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_no2_pb, "field 'fmAqiQualityNo2Pb'", ProgressBar.class);
    target.fmAqiQualityCoValue = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_co_value, "field 'fmAqiQualityCoValue'", TextView.class);
    target.fmAqiQualityCoPb = Utils.findRequiredViewAsType(source, R.id.fm_aqi_quality_co_pb, "field 'fmAqiQualityCoPb'", ProgressBar.class);
    target.fmAqiAir = Utils.findRequiredViewAsType(source, R.id.fm_aqi_air, "field 'fmAqiAir'", LinearLayout.class);
    target.fmAqiDetails = Utils.findRequiredViewAsType(source, R.id.fm_aqi_details, "field 'fmAqiDetails'", LinearLayout.class);
    target.fmAqiChart = Utils.findRequiredViewAsType(source, R.id.fm_aqi_chart, "field 'fmAqiChart'", BarChart.class);
    target.fmAqiForecastDay1 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_day1, "field 'fmAqiForecastDay1'", TextView.class);
    target.fmAqiForecastDate1 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_date1, "field 'fmAqiForecastDate1'", TextView.class);
    target.fmAqiForecastLevel1 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_level1, "field 'fmAqiForecastLevel1'", TextView.class);
    target.fmAqiForecastAqi1 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_aqi1, "field 'fmAqiForecastAqi1'", TextView.class);
    target.fmAqiForecastDay2 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_day2, "field 'fmAqiForecastDay2'", TextView.class);
    target.fmAqiForecastDate2 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_date2, "field 'fmAqiForecastDate2'", TextView.class);
    target.fmAqiForecastLevel2 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_level2, "field 'fmAqiForecastLevel2'", TextView.class);
    target.fmAqiForecastAqi2 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_aqi2, "field 'fmAqiForecastAqi2'", TextView.class);
    target.fmAqiForecastDay3 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_day3, "field 'fmAqiForecastDay3'", TextView.class);
    target.fmAqiForecastDate3 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_date3, "field 'fmAqiForecastDate3'", TextView.class);
    target.fmAqiForecastLevel3 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_level3, "field 'fmAqiForecastLevel3'", TextView.class);
    target.fmAqiForecastAqi3 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_aqi3, "field 'fmAqiForecastAqi3'", TextView.class);
    target.fmAqiForecastDay4 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_day4, "field 'fmAqiForecastDay4'", TextView.class);
    target.fmAqiForecastDate4 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_date4, "field 'fmAqiForecastDate4'", TextView.class);
    target.fmAqiForecastLevel4 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_level4, "field 'fmAqiForecastLevel4'", TextView.class);
    target.fmAqiForecastAqi4 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_aqi4, "field 'fmAqiForecastAqi4'", TextView.class);
    target.fmAqiNow = Utils.findRequiredViewAsType(source, R.id.fm_aqi_now, "field 'fmAqiNow'", TextView.class);
    target.fmAqiNowLevel = Utils.findRequiredViewAsType(source, R.id.fm_aqi_now_level, "field 'fmAqiNowLevel'", TextView.class);
    // Split into findRequiredView plus castView because the raw view is used three times: cast
    // into the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.fm_aqi_explain, "field 'fmAqiExplain' and method 'onViewClicked'");
    target.fmAqiExplain = Utils.castView(view, R.id.fm_aqi_explain, "field 'fmAqiExplain'", ImageView.class);
    view2131427438 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier one, so a fast
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload. The two ranking views below call the
        // overload that takes the clicked view instead.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_aqi_country_ranking, "field 'fmAqiCountryRanking' and method 'onViewClicked'");
    target.fmAqiCountryRanking = Utils.castView(view, R.id.fm_aqi_country_ranking, "field 'fmAqiCountryRanking'", TextView.class);
    view2131427435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment can tell which ranking view was tapped, because
        // the Sichuan ranking view goes to the same overload.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_aqi_sichuan_ranking, "field 'fmAqiSichuanRanking' and method 'onViewClicked'");
    target.fmAqiSichuanRanking = Utils.castView(view, R.id.fm_aqi_sichuan_ranking, "field 'fmAqiSichuanRanking'", TextView.class);
    view2131427485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no listeners, so unbind only has to null them.
    target.fmAqiLimit = Utils.findRequiredViewAsType(source, R.id.fm_aqi_limit, "field 'fmAqiLimit'", TextView.class);
    target.fmAqiUpdataDate = Utils.findRequiredViewAsType(source, R.id.fm_aqi_updata_date, "field 'fmAqiUpdataDate'", TextView.class);
    target.fmAqiCountryRankingTv = Utils.findRequiredViewAsType(source, R.id.fm_aqi_country_ranking_tv, "field 'fmAqiCountryRankingTv'", TextView.class);
    target.fmAqiPollution = Utils.findRequiredViewAsType(source, R.id.fm_aqi_pollution, "field 'fmAqiPollution'", TextView.class);
    target.fmAqiSichuanRankingTv = Utils.findRequiredViewAsType(source, R.id.fm_aqi_sichuan_ranking_tv, "field 'fmAqiSichuanRankingTv'", TextView.class);
    target.fmAqiStationRv = Utils.findRequiredViewAsType(source, R.id.fm_aqi_station_rv, "field 'fmAqiStationRv'", RecyclerView.class);
    target.fmAqiOval = Utils.findRequiredViewAsType(source, R.id.fm_aqi_oval, "field 'fmAqiOval'", RelativeLayout.class);
    target.fmAqiSuggestLevel = Utils.findRequiredViewAsType(source, R.id.fm_aqi_suggest_level, "field 'fmAqiSuggestLevel'", TextView.class);
    target.fmAqiMask = Utils.findRequiredViewAsType(source, R.id.fm_aqi_mask, "field 'fmAqiMask'", TextView.class);
    target.fmAqiNotice = Utils.findRequiredViewAsType(source, R.id.fm_aqi_notice, "field 'fmAqiNotice'", MarqueeView.class);
    target.fmAqiTuojiang = Utils.findRequiredViewAsType(source, R.id.fm_aqi_tuojiang, "field 'fmAqiTuojiang'", TextView.class);
    target.fmAqiNv = Utils.findRequiredViewAsType(source, R.id.fm_aqi_nv, "field 'fmAqiNv'", NestedScrollView.class);
    target.fmAqiStationDate = Utils.findRequiredViewAsType(source, R.id.fm_aqi_station_date, "field 'fmAqiStationDate'", TextView.class);
    // Both pie charts and both of their radio buttons must exist in the layout; nothing here links
    // a radio button to a chart.
    target.fmAqiPieChart1 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_pie_chart1, "field 'fmAqiPieChart1'", PieChart.class);
    target.fmAqiPieChart2 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_pie_chart2, "field 'fmAqiPieChart2'", PieChart.class);
    target.fmAqiPieChart1Year = Utils.findRequiredViewAsType(source, R.id.fm_aqi_pie_chart1_year, "field 'fmAqiPieChart1Year'", RadioButton.class);
    target.fmAqiPieChart2Year = Utils.findRequiredViewAsType(source, R.id.fm_aqi_pie_chart2_year, "field 'fmAqiPieChart2Year'", RadioButton.class);
    target.fmAqiChinaDate = Utils.findRequiredViewAsType(source, R.id.fm_aqi_china_date, "field 'fmAqiChinaDate'", TextView.class);
    target.fmAqiLimitDate = Utils.findRequiredViewAsType(source, R.id.fm_aqi_limit_date, "field 'fmAqiLimitDate'", TextView.class);
    target.fmAqiForecastPollution1 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_pollution1, "field 'fmAqiForecastPollution1'", TextView.class);
    target.fmAqiForecastPollution2 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_pollution2, "field 'fmAqiForecastPollution2'", TextView.class);
    target.fmAqiForecastPollution3 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_pollution3, "field 'fmAqiForecastPollution3'", TextView.class);
    target.fmAqiForecastPollution4 = Utils.findRequiredViewAsType(source, R.id.fm_aqi_forecast_pollution4, "field 'fmAqiForecastPollution4'", TextView.class);
    target.fmAqiNoticeLl = Utils.findRequiredViewAsType(source, R.id.fm_aqi_notice_ll, "field 'fmAqiNoticeLl'", LinearLayout.class);
  }

  /**
   * CallSuper: a subclass that overrides unbind must still call this one, or its fragment fields
   * and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment can still be reached
    // for the nulling below.
    AqiFragment target = this.target;
    // A second unbind call throws here rather than failing later with a NullPointerException on
    // the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's hold on the view hierarchy. Any later use of
    // these fields in the fragment gets null and must be guarded.
    target.fmAqiQuality25Value = null;
    target.fmAqiQuality25Pb = null;
    target.fmAqiQuality10Value = null;
    target.fmAqiQuality10Pb = null;
    target.fmAqiQualityO3Value = null;
    target.fmAqiQualityO3Pb = null;
    target.fmAqiQualitySo2Value = null;
    target.fmAqiQualitySo2Pb = null;
    target.fmAqiQualityNo2Value = null;
    target.fmAqiQualityNo2Pb = null;
    target.fmAqiQualityCoValue = null;
    target.fmAqiQualityCoPb = null;
    target.fmAqiAir = null;
    target.fmAqiDetails = null;
    target.fmAqiChart = null;
    target.fmAqiForecastDay1 = null;
    target.fmAqiForecastDate1 = null;
    target.fmAqiForecastLevel1 = null;
    target.fmAqiForecastAqi1 = null;
    target.fmAqiForecastDay2 = null;
    target.fmAqiForecastDate2 = null;
    target.fmAqiForecastLevel2 = null;
    target.fmAqiForecastAqi2 = null;
    target.fmAqiForecastDay3 = null;
    target.fmAqiForecastDate3 = null;
    target.fmAqiForecastLevel3 = null;
    target.fmAqiForecastAqi3 = null;
    target.fmAqiForecastDay4 = null;
    target.fmAqiForecastDate4 = null;
    target.fmAqiForecastLevel4 = null;
    target.fmAqiForecastAqi4 = null;
    target.fmAqiNow = null;
    target.fmAqiNowLevel = null;
    target.fmAqiExplain = null;
    target.fmAqiCountryRanking = null;
    target.fmAqiSichuanRanking = null;
    target.fmAqiLimit = null;
    target.fmAqiUpdataDate = null;
    target.fmAqiCountryRankingTv = null;
    target.fmAqiPollution = null;
    target.fmAqiSichuanRankingTv = null;
    target.fmAqiStationRv = null;
    target.fmAqiOval = null;
    target.fmAqiSuggestLevel = null;
    target.fmAqiMask = null;
    target.fmAqiNotice = null;
    target.fmAqiTuojiang = null;
    target.fmAqiNv = null;
    target.fmAqiStationDate = null;
    target.fmAqiPieChart1 = null;
    target.fmAqiPieChart2 = null;
    target.fmAqiPieChart1Year = null;
    target.fmAqiPieChart2Year = null;
    target.fmAqiChinaDate = null;
    target.fmAqiLimitDate = null;
    target.fmAqiForecastPollution1 = null;
    target.fmAqiForecastPollution2 = null;
    target.fmAqiForecastPollution3 = null;
    target.fmAqiForecastPollution4 = null;
    target.fmAqiNoticeLl = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener. The view fields are then nulled so this object holds no views.
    view2131427438.setOnClickListener(null);
    view2131427438 = null;
    view2131427435.setOnClickListener(null);
    view2131427435 = null;
    view2131427485.setOnClickListener(null);
    view2131427485 = null;
  }
}
