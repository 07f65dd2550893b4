/*
 * Shows a city's air quality: the current AQI and pollutant readings, a bar chart of the day's AQI
 * trend colored by level, a four-day forecast, rankings, traffic-restriction text and a list of
 * monitoring stations. initViews creates the presenter and configures the bar chart, the station
 * list and the pie chart. loadData then asks the presenter for today's data and the station list,
 * which come back through showToday and showStation. showToday passes the TodayBean to showAqi,
 * showTodayAirTrend and the forecast cards, and finally to an optional listener. The bar-entry
 * lists that showTodayAirTrend fills are created in initChart, so initViews must run before any
 * data arrives.
 */
package com.lorvirex.module_weather.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.adapter.StationAdapter;
import com.lorvirex.module_weather.data.entity.AirForecastBean;
import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.lorvirex.module_weather.presenter.AqiContract;
import com.lorvirex.module_weather.presenter.AqiPresenter;
import com.lorvirex.module_weather.utils.ChinaDate;
import com.lorvirex.module_weather.widget.AqiMarkerView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.TimeUtil;
import com.x.lib_common.utils.setting.SettingUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AqiFragment extends BaseLazyFragment implements AqiContract.View {

    /**
     * Views bound by ButterKnife from the layout returned by getLayoutId; they are usable only
     * once the base fragment has bound the view, which is why initViews and the show methods may
     * touch them directly.
     */
    @BindView(R2.id.fm_aqi_pie_chart1_year)
    RadioButton fmAqiPieChart1Year;
    @BindView(R2.id.fm_aqi_pie_chart2_year)
    RadioButton fmAqiPieChart2Year;
    @BindView(R2.id.fm_aqi_air)
    LinearLayout fmAqiAir;
    @BindView(R2.id.fm_aqi_details)
    LinearLayout fmAqiDetails;
    @BindView(R2.id.fm_aqi_china_date)
    TextView fmAqiChinaDate;
    @BindView(R2.id.fm_aqi_now)
    TextView fmAqiNow;
    @BindView(R2.id.fm_aqi_now_level)
    TextView fmAqiNowLevel;
    @BindView(R2.id.fm_aqi_mask)
    TextView fmAqiMask;
    @BindView(R2.id.fm_aqi_suggest_level)
    TextView fmAqiSuggestLevel;
    @BindView(R2.id.fm_aqi_forecast_day1)
    TextView fmAqiForecastDay1;
    @BindView(R2.id.fm_aqi_forecast_level1)
    TextView fmAqiForecastLevel1;
    @BindView(R2.id.fm_aqi_forecast_pollution1)
    TextView fmAqiForecastPollution1;
    @BindView(R2.id.fm_aqi_forecast_aqi1)
    TextView fmAqiForecastAqi1;
    @BindView(R2.id.fm_aqi_forecast_date1)
    TextView fmAqiForecastDate1;
    @BindView(R2.id.fm_aqi_forecast_day2)
    TextView fmAqiForecastDay2;
    @BindView(R2.id.fm_aqi_forecast_level2)
    TextView fmAqiForecastLevel2;
    @BindView(R2.id.fm_aqi_forecast_pollution2)
    TextView fmAqiForecastPollution2;
    @BindView(R2.id.fm_aqi_forecast_aqi2)
    TextView fmAqiForecastAqi2;
    @BindView(R2.id.fm_aqi_forecast_date2)
    TextView fmAqiForecastDate2;
    @BindView(R2.id.fm_aqi_forecast_day3)
    TextView fmAqiForecastDay3;
    @BindView(R2.id.fm_aqi_forecast_level3)
    TextView fmAqiForecastLevel3;
    @BindView(R2.id.fm_aqi_forecast_pollution3)
    TextView fmAqiForecastPollution3;
    @BindView(R2.id.fm_aqi_forecast_aqi3)
    TextView fmAqiForecastAqi3;
    @BindView(R2.id.fm_aqi_forecast_date3)
    TextView fmAqiForecastDate3;
    @BindView(R2.id.fm_aqi_forecast_day4)
    TextView fmAqiForecastDay4;
    @BindView(R2.id.fm_aqi_forecast_level4)
    TextView fmAqiForecastLevel4;
    @BindView(R2.id.fm_aqi_forecast_pollution4)
    TextView fmAqiForecastPollution4;
    @BindView(R2.id.fm_aqi_forecast_aqi4)
    TextView fmAqiForecastAqi4;
    @BindView(R2.id.fm_aqi_forecast_date4)
    TextView fmAqiForecastDate4;
    /**
     * Text cells for the six pollutant readings; showAqi writes each value with its unit, μg/m³
     * for five of them and mg/m³ for CO.
     */
    @BindView(R2.id.fm_aqi_quality_2_5_value)
    TextView fmAqiQuality25Value;
    @BindView(R2.id.fm_aqi_quality_10_value)
    TextView fmAqiQuality10Value;
    @BindView(R2.id.fm_aqi_quality_o3_value)
    TextView fmAqiQualityO3Value;
    @BindView(R2.id.fm_aqi_quality_so2_value)
    TextView fmAqiQualitySo2Value;
    @BindView(R2.id.fm_aqi_quality_no2_value)
    TextView fmAqiQualityNo2Value;
    @BindView(R2.id.fm_aqi_quality_co_value)
    TextView fmAqiQualityCoValue;
    @BindView(R2.id.fm_aqi_country_ranking)
    TextView fmAqiCountryRanking;
    @BindView(R2.id.fm_aqi_sichuan_ranking)
    TextView fmAqiSichuanRanking;
    @BindView(R2.id.fm_aqi_updata_date)
    TextView fmAqiUpdataDate;
    @BindView(R2.id.fm_aqi_explain)
    ImageView fmAqiExplain;
    /**
     * Bars that mirror the pollutant readings; showAqi passes the raw reading as the progress
     * value, so the bar's fill depends on each ProgressBar's max set in the layout.
     */
    @BindView(R2.id.fm_aqi_quality_2_5_pb)
    ProgressBar fmAqiQuality25Pb;
    @BindView(R2.id.fm_aqi_quality_10_pb)
    ProgressBar fmAqiQuality10Pb;
    @BindView(R2.id.fm_aqi_quality_o3_pb)
    ProgressBar fmAqiQualityO3Pb;
    @BindView(R2.id.fm_aqi_quality_so2_pb)
    ProgressBar fmAqiQualitySo2Pb;
    @BindView(R2.id.fm_aqi_quality_no2_pb)
    ProgressBar fmAqiQualityNo2Pb;
    @BindView(R2.id.fm_aqi_quality_co_pb)
    ProgressBar fmAqiQualityCoPb;
    @BindView(R2.id.fm_aqi_country_ranking_tv)
    TextView fmAqiCountryRankingTv;
    @BindView(R2.id.fm_aqi_sichuan_ranking_tv)
    TextView fmAqiSichuanRankingTv;
    @BindView(R2.id.fm_aqi_limit_date)
    TextView fmAqiLimitDate;
    @BindView(R2.id.fm_aqi_limit)
    TextView fmAqiLimit;
    @BindView(R2.id.fm_aqi_tuojiang)
    TextView fmAqiTuojiang;
    @BindView(R2.id.fm_aqi_station_date)
    TextView fmAqiStationDate;
    @BindView(R2.id.fm_aqi_nv)
    NestedScrollView fmAqiNv;
    @BindView(R2.id.fm_aqi_pollution)
    TextView fmAqiPollution;

    @BindView(R2.id.fm_aqi_station_rv)
    RecyclerView fmAqiStationRv;
    @BindView(R2.id.fm_aqi_notice)
    MarqueeView fmAqiNotice;
    /**
     * Circle behind the current AQI whose background drawable both switchAqiBackground overloads
     * swap to match a quality level.
     */
    @BindView(R2.id.fm_aqi_oval)
    RelativeLayout fmAqiOval;
    @BindView(R2.id.fm_aqi_chart)
    BarChart fmAqiChart;
    @BindView(R2.id.fm_aqi_pie_chart1)
    PieChart fmAqiPieChart1;
    @BindView(R2.id.fm_aqi_pie_chart2)
    PieChart fmAqiPieChart2;
    @BindView(R2.id.fm_aqi_notice_ll)
    LinearLayout fmAqiNoticeLl;

    /**
     * Created in initViews and detached in onDestroyView; loadData depends on it, so it must not
     * run before initViews.
     */
    AqiPresenter presenter;
    /**
     * Optional receiver of the whole TodayBean after showToday has updated the views; null means
     * nobody is told.
     */
    OnDataChangeLisenter onDataChangeLisenter;
    /**
     * Optional receiver of the scroll position of fmAqiNv, set by the host through
     * setOnScrollChangeListener.
     */
    OnScrollChangeListener onScrollChangeListener;

    /**
     * Bundle key shared by newInstance, which writes the city, and onCreate, which reads it back.
     */
    private static final String ARG_CITY = "param1";

    private String mCity;
    /**
     * Current air record from the last showToday; null until the first reply, and returned as is
     * by getData.
     */
    private AqiBean todayAir;

    /**
     * Same signature as NestedScrollView's own listener, so the anonymous listener in initViews
     * can hand its arguments straight through.
     */
    interface OnScrollChangeListener{
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                            int oldScrollX, int oldScrollY) ;
    }

    /**
     * Raw list shared with stationAdapter; showStation empties and refills this same instance
     * instead of replacing it, so the adapter keeps pointing at the live data.
     */
    List stationData;

    /**
     * 显示门站数据的Adapter
     */
    StationAdapter stationAdapter;

    public AqiFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment AqiFragment.
     */
    public static AqiFragment newInstance(String city) {
        // Stores the city in the arguments Bundle so it is restored with the fragment; onCreate
        // copies it into mCity.
        AqiFragment fragment = new AqiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CITY, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mCity stays null, and loadData then sends null to the presenter.
        if (getArguments() != null) {
            mCity = getArguments().getString(ARG_CITY);
        }

    }


    @Override
    protected void initViews() {

        // Presenter setup comes first because loadData and its callbacks need an attached
        // presenter.
        presenter = new AqiPresenter();
        presenter.attachView(this, getActivity());

        // initChart also creates the six bar-entry lists, so it must run before showTodayAirTrend
        // clears and fills them.
        initChart();

        initStation();

        initPie();

        // Forwards every scroll of the page to the host's listener when one is set; without a
        // listener the scroll is simply ignored here.
        fmAqiNv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (onScrollChangeListener!=null){
                    onScrollChangeListener.onScrollChange(v,scrollX,scrollY,oldScrollX,oldScrollY);
                }

            }
        });

        // Both year toggles start checked, so the pie sections open in their year view.
        fmAqiPieChart1Year.setChecked(true);
        fmAqiPieChart2Year.setChecked(true);

        // Shows today's lunar date text from ChinaDate; the empty-string prefix turns whatever it
        // returns into text.
        fmAqiChinaDate.setText(""+ChinaDate.getCurrentLunarDate());
        // The notice row follows the message switch from the start, as CODE_MSG_SWITCH does later.
        fmAqiNoticeLl.setVisibility(SettingUtility.getMsgSwitch() ? View.VISIBLE : View.GONE);

        fmAqiTuojiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TuoJiangActivity.start(getActivity());
            }
        });

        // Opens the message screen with the city plus the sug and limit strings last built by
        // showAqi; before any data arrives both are still empty strings.
        fmAqiNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgActivity.start(getActivity(),mCity,sug,limit);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding in initViews.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_fragment_aqi;
    }

    /**
     * The adapter wraps stationData itself, so later changes to that list show up after
     * notifyDataSetChanged; a divider line is drawn between vertical rows.
     */
    private void initStation() {
        stationData  = new ArrayList();
        stationAdapter = new StationAdapter(getActivity(),stationData);

        fmAqiStationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fmAqiStationRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fmAqiStationRv.setAdapter(stationAdapter);

    }

    /**
     * Starts both requests back to back; their replies land separately in showToday and
     * showStation, in whatever order the presenter delivers them.
     */
    @Override
    public void loadData() {
        presenter.getToday(mCity);
        presenter.getStation(mCity);
    }

    /**
     * Configures the first pie chart only, as a ring with white text and legend on a transparent
     * hole, then fills it through setData.
     */
    private void initPie() {

        fmAqiPieChart1.setUsePercentValues(true);
        fmAqiPieChart1.getDescription().setEnabled(false);
        fmAqiPieChart1.setExtraOffsets(5, 10, 5, 5);

        fmAqiPieChart1.setDragDecelerationFrictionCoef(0.95f);

        // The center text is a fixed string and does not depend on any loaded data.
        fmAqiPieChart1.setCenterText("优良天数：40天\n同比减少4天");
        fmAqiPieChart1.setCenterTextColor(Color.WHITE);

        fmAqiPieChart1.setDrawHoleEnabled(true);
        fmAqiPieChart1.setHoleColor(Color.TRANSPARENT);

        fmAqiPieChart1.setTransparentCircleColor(Color.WHITE);
        fmAqiPieChart1.setTransparentCircleAlpha(110);

        // The hole covers 58% of the radius and the translucent ring reaches 61%, leaving a thin
        // band of 3% between hole and slices.
        fmAqiPieChart1.setHoleRadius(58f);
        fmAqiPieChart1.setTransparentCircleRadius(61f);

        fmAqiPieChart1.setDrawCenterText(true);

        fmAqiPieChart1.setRotationAngle(0);

        fmAqiPieChart1.setRotationEnabled(true);
        fmAqiPieChart1.setHighlightPerTapEnabled(true);

        // Animates slices in over 1400 ms on the Y axis with an ease-in-out curve.
        fmAqiPieChart1.animateY(1400, Easing.EaseInOutQuad);
        Legend l = fmAqiPieChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        l.setTextColor(Color.WHITE);

        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);


        fmAqiPieChart1.setEntryLabelColor(Color.WHITE);

        setData(6,100);
    }

    /**
     * Builds count slices with random sizes and draws them on fmAqiPieChart1; with
     * setUsePercentValues on, each slice shows its share of the total rather than its raw value.
     */
    private void setData(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.

        for (int i = 0; i < count ; i++) {
            // Each value lies between range/5 and range*1.2; initPie calls this with 6 and 100,
            // giving six slices sized 20 to under 120.
            float value = (float) ((Math.random() * range) + range / 5);
            entries.add(new PieEntry(value, "优"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        // Both the label and the value are drawn outside their slice, at the end of a connecting
        // line.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Color lists from several templates are joined into one list; the data set takes colors
        // by slice index, so six slices use the first six entries.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // PercentFormatter appends a percent sign to the share values produced by the percent mode
        // set in initPie.
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        fmAqiPieChart1.setData(data);

        // undo all highlights
        fmAqiPieChart1.highlightValues(null);

        fmAqiPieChart1.invalidate();
    }

    /**
     * Shows the presenter's failure text as a short toast; the empty-string prefix makes a null
     * message print as "null".
     */
    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(getActivity(),""+msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * The error code is not used; only the message is shown.
     */
    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(getActivity(),""+msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * sug and limit carry text from showAqi to the notice click handler; notice holds the marquee
     * text.
     */
    String sug = "";
    String limit = "";
    String notice;
    /**
     * Writes the current AQI, level, pollutant values and bars, and rebuilds the advice,
     * restriction and notice text; a null bean leaves every view and field unchanged.
     */
    public void showAqi(AqiBean data){
        if (data != null){
            fmAqiNow.setText(""+data.getAqi());
            fmAqiNowLevel.setText(""+data.getAirQualityLevel());

            fmAqiQuality25Value.setText(data.getPm25()+" μg/m³");
            fmAqiQuality10Value.setText(data.getPm10()+" μg/m³");
            fmAqiQualityO3Value.setText(data.getO3()+" μg/m³");
            fmAqiQualitySo2Value.setText(data.getSo2()+" μg/m³");
            fmAqiQualityNo2Value.setText(data.getNo2()+" μg/m³");
            fmAqiQualityCoValue.setText(data.getCo()+" mg/m³");

            fmAqiQuality25Pb.setProgress(data.getPm25());
            fmAqiQuality10Pb.setProgress(data.getPm10());
            fmAqiQualityO3Pb.setProgress(data.getO3());
            fmAqiQualitySo2Pb.setProgress(data.getSo2());
            fmAqiQualityNo2Pb.setProgress(data.getNo2());
            // CO is a fractional reading and the cast truncates it, so 0.9 mg/m³ gives a progress
            // of 0 and 1.8 gives 1.
            fmAqiQualityCoPb.setProgress((int) data.getCo());

            // The advice text is chosen by the level name; an empty or null level skips the switch
            // and keeps the previous sug, while an unknown name clears it.
            if (!TextUtils.isEmpty(data.getAirQualityLevel())) {
                switch (data.getAirQualityLevel()) {
                    case "优":
                    case "良":
                        sug="今天天气不错,享受户外好时光吧!";
                        break;
                    case "轻度":
                        sug="今天轻度污染,请适当减少户外活动哟!";
                        break;
                    case "中度":
                        sug="今天中度污染,避免户外活动或者口罩戴起来!";
                        break;
                    case "重度":
                        sug="天重度污染,停止户外活动或者口罩戴起来!";
                        break;
                    case "严重":
                        sug="天重度污染,停止户外活动或者口罩戴起来!";
                        break;
                    default:
                        sug="";
                        break;
                }
            }

            // limit is rebuilt only when a plate restriction is present; otherwise the previous
            // limit string stays. Both branches take the notice text.
            if (!TextUtils.isEmpty(data.getLimit())){
                limit = "今日尾号："+data.getLimit()+" 限行，限行时间："+data.getLimittimeinterval();
                notice = data.getNotices();
            }else {
                notice = data.getNotices();
            }
            // The marquee gets the notice through string concatenation, so a null notice is shown
            // as the text "null".
            fmAqiNotice.setContent(""+notice);

        }
    }

    /**
     * Trend records in chart order; the x-axis formatter reads their dates by bar index, so it
     * must be the same list the bars were built from.
     */
    List<AqiBean> hourData;
    /**
     * 显示当天空气质量变化
     * @param todayAir_trends
     */
    public void showTodayAirTrend(List<AqiBean> todayAir_trends){
        // A null list leaves the chart and hourData as they were.
        if (todayAir_trends != null){

            // Reverses the caller's list in place, so bar x positions run opposite to the order
            // received, and hourData points at that reversed list.
            Collections.reverse(todayAir_trends);
            hourData = todayAir_trends;
            // A new trend replaces the bars of the last one.
            entries1.clear();
            entries2.clear();
            entries3.clear();
            entries4.clear();
            entries5.clear();
            entries6.clear();

            // Bar x is the record's index, which is what lets the x-axis formatter find the
            // matching date in hourData.
            for (int i = 0;i<todayAir_trends.size();i++){
                AqiBean bean = todayAir_trends.get(i);
                int aqi = bean.getAqi();

                BarEntry entry = new BarEntry(i,bean.getAqi());
                // Boundaries are inclusive on the upper side: AQI 50 goes to the first set, 51 and
                // 100 to the second, 150 to the third, 200 to the fourth, 300 to the fifth and 301
                // or above to the sixth. Values below 0 also fall in the first set.
                if (aqi<50||aqi==50){
                    entries1.add(entry);
                }else if (aqi>50&&(aqi<100||aqi==100)){
                    entries2.add(entry);
                }else if (aqi>100&&(aqi<150||aqi==150)){
                    entries3.add(entry);
                }else if (aqi>150&&(aqi<200||aqi==200)){
                    entries4.add(entry);
                }else if (aqi>200&&(aqi<300||aqi==300)){
                    entries5.add(entry);
                }else {
                    entries6.add(entry);
                }
            }

            // One data set per level gives each level its own color and legend entry; a level with
            // no hours yields an empty set that draws no bars.
            barDataSet1 = new BarDataSet(entries1,"优");
            styleBarDataSet(barDataSet1, Color.parseColor("#45E27D"));

            barDataSet2 = new BarDataSet(entries2,"良");
            styleBarDataSet(barDataSet2,Color.parseColor("#F7D255"));

            barDataSet3 = new BarDataSet(entries3,"轻度");
            styleBarDataSet(barDataSet3,Color.parseColor("#EF8D34"));

            barDataSet4 = new BarDataSet(entries4,"中度");
            styleBarDataSet(barDataSet4,Color.parseColor("#E93223"));

            barDataSet5 = new BarDataSet(entries5,"重度");
            styleBarDataSet(barDataSet5,Color.parseColor("#BC261A"));

            barDataSet6 = new BarDataSet(entries6,"严重");
            styleBarDataSet(barDataSet6,Color.parseColor("#8C1D55"));

            // Bars of different sets never share an x index, since each index went to exactly one
            // list, so they do not overlap.
            BarData data = new BarData(barDataSet1,barDataSet2,barDataSet3,
                    barDataSet4,barDataSet5,barDataSet6);
            //添加数据到图表中
            fmAqiChart.setData(data);
            fmAqiChart.invalidate();
        }
    }

    @Override
    public void showToday(TodayBean todayBean) {
        if (todayBean != null){
            List<AirForecastBean> airForecast = todayBean.getTodayAirForecast();
            todayAir = todayBean.getTodayAir();
            showAqi(todayAir);
            showTodayAirTrend(todayBean.getTodayAirTrend());

            // Needs at least four forecast days; with fewer, all four cards keep their old
            // content.
            if (airForecast != null&&airForecast.size()>3){
                //第一天
                fmAqiForecastDay1.setText(""+airForecast.get(0).getText());
                fmAqiForecastDate1.setText(""+airForecast.get(0).getDate());
                // An empty or null level is shown as an empty label.
                String l1 = TextUtils.isEmpty(airForecast.get(0).getLevel())?"":airForecast.get(0).getLevel();
                fmAqiForecastLevel1.setText(""+l1);
                fmAqiForecastPollution1.setText(""+airForecast.get(0).getPRIMARYPOLLUTANT());
                // An empty AQI clears the number instead of showing stale text.
                if (TextUtils.isEmpty(airForecast.get(0).getAQI())){
                    fmAqiForecastAqi1.setText("");
                }else {
                    fmAqiForecastAqi1.setText(""+airForecast.get(0).getAQI());
                }
                // Besides coloring this card, the call also resets the big circle, the advice and
                // the mask text to this day's level, so each card overwrites the previous one
                // until the today call below.
                switchAqiBackground(fmAqiForecastLevel1,fmAqiForecastAqi1,airForecast.get(0).getLevel());

                fmAqiForecastDay2.setText(""+airForecast.get(1).getText());
                fmAqiForecastDate2.setText(""+airForecast.get(1).getDate());
                String l2 = TextUtils.isEmpty(airForecast.get(1).getLevel())?"":airForecast.get(1).getLevel();
                fmAqiForecastLevel2.setText(""+l2);
                fmAqiForecastPollution2.setText(""+airForecast.get(1).getPRIMARYPOLLUTANT());
                if (TextUtils.isEmpty(airForecast.get(1).getAQI())){
                    fmAqiForecastAqi2.setText("");
                }else {
                    fmAqiForecastAqi2.setText(""+airForecast.get(1).getAQI());
                }
                switchAqiBackground(fmAqiForecastLevel2,fmAqiForecastAqi2,airForecast.get(1).getLevel());

                fmAqiForecastDay3.setText(""+airForecast.get(2).getText());
                fmAqiForecastDate3.setText(""+airForecast.get(2).getDate());
                String l3 = TextUtils.isEmpty(airForecast.get(2).getLevel())?"":airForecast.get(2).getLevel();
                fmAqiForecastLevel3.setText(""+l3);
                fmAqiForecastPollution3.setText(""+airForecast.get(2).getPRIMARYPOLLUTANT());
                if (TextUtils.isEmpty(airForecast.get(2).getAQI())){
                    fmAqiForecastAqi3.setText("");
                }else {
                    fmAqiForecastAqi3.setText(""+airForecast.get(2).getAQI());
                }
                switchAqiBackground(fmAqiForecastLevel3,fmAqiForecastAqi3,airForecast.get(2).getLevel());

                fmAqiForecastDay4.setText(""+airForecast.get(3).getText());
                fmAqiForecastDate4.setText(""+airForecast.get(3).getDate());
                String l4 = TextUtils.isEmpty(airForecast.get(3).getLevel())?"":airForecast.get(3).getLevel();
                fmAqiForecastLevel4.setText(""+l4);
                fmAqiForecastPollution4.setText(""+airForecast.get(3).getPRIMARYPOLLUTANT());
                if (TextUtils.isEmpty(airForecast.get(3).getAQI())){
                    fmAqiForecastAqi4.setText("");
                }else {
                    fmAqiForecastAqi4.setText(""+airForecast.get(3).getAQI());
                }
                switchAqiBackground(fmAqiForecastLevel4,fmAqiForecastAqi4,airForecast.get(3).getLevel());

            }


            // The same record handed to showAqi above; these lines add the rankings, restriction,
            // update time and primary pollutant.
            if (todayBean.getTodayAir() != null){
                fmAqiCountryRankingTv.setText("全国排名:"+todayBean.getTodayAir().getRankAllDay());
                fmAqiSichuanRankingTv.setText("四川排名:"+todayBean.getTodayAir().getRankSichuanDay());

                // Builds text such as "全国排名12/300 >" from the daily rank and the total count.
                fmAqiCountryRanking.setText("全国排名"+todayBean.getTodayAir().getRankAllDay()+"/"+todayBean.getTodayAir().getRankAllTotal()+" >");
                fmAqiSichuanRanking.setText("四川排名"+todayBean.getTodayAir().getRankSichuanDay()+"/"+todayBean.getTodayAir().getRankSichuanTotal()+" >");
                fmAqiLimit.setText(""+todayBean.getTodayAir().getLimit());
                fmAqiLimitDate.setText(""+todayBean.getTodayAir().getLimittimeinterval());

                // Parses the creation time in the "yyyy-MM-dd HH:mm:ss" form and shows it as
                // month-day hour:minute.
                String formartDate= TimeUtil.formartDate(TimeUtil.getDateFromFormatString(todayBean.getTodayAir().getCreateDate(),"yyyy-MM-dd HH:mm:ss"),"MM-dd HH:mm");
                fmAqiUpdataDate.setText("更新时间："+ formartDate);

                fmAqiPollution.setText("首要污染物："+todayBean.getTodayAir().getPrimaryPollutants());

                // Runs after the four forecast calls so the circle, advice and mask reflect
                // today's level; if today's level is empty or unknown they keep the values set by
                // the fourth forecast day.
                switchAqiBackground(todayAir.getAirQualityLevel());
            }

            // Called last so the listener sees the fragment already updated.
            if (onDataChangeLisenter != null) {
                onDataChangeLisenter.onDataChangeLisenter(todayBean);
            }

        }
    }

    @Override
    public void showStation(List<AqiBean> station) {
        // The list is emptied before the null check, so a null reply still leaves no stations in
        // the data.
        stationData.clear();
        if (station != null){

            // The header time comes from the first station's creation time, shown down to the
            // minute.
            if (station.size()>0){
                String formartDate= TimeUtil.formartDate(TimeUtil.getDateFromFormatString(station.get(0).getCreateDate(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm");
                fmAqiStationDate.setText(""+formartDate);
            }


            // Refilling the shared list and notifying redraws the RecyclerView with the new
            // stations.
            stationData.addAll(station);
            stationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the air record from the latest showToday, or null before the first reply.
     */
    public AqiBean getData(){
        return todayAir;
    }

    /**
     * @desc  根据空气质量不同，设置不同颜色
     * @param view_bg
     * @param view_color
     * @param data
     */
    private void switchAqiBackground(TextView view_bg,TextView view_color,String data) {
        // Colors one forecast card and also sets the big circle, the advice and the long mask text
        // ("无需佩戴" or "需要佩戴") for the given level; an empty or unknown level changes nothing.
        if (!TextUtils.isEmpty(data)) {
            switch (data) {
                case "优":
                    //优
                    view_bg.setBackgroundResource(R.drawable.weather_shape_aqi_1);
                    view_color.setTextColor(Color.parseColor("#45E27D"));
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval);
                    fmAqiSuggestLevel.setText("比较适宜");
                    fmAqiMask.setText("无需佩戴");
                    break;
                case "良":
                    //良
                    view_bg.setBackgroundResource(R.drawable.weather_shape_aqi_2);
                    view_color.setTextColor(Color.parseColor("#F7D255"));
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval1);
                    fmAqiSuggestLevel.setText("比较适宜");
                    fmAqiMask.setText("无需佩戴");
                    break;
                case "轻度":
                    //轻度
                    view_bg.setBackgroundResource(R.drawable.weather_shape_aqi_3);
                    view_color.setTextColor(Color.parseColor("#EF8D34"));
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval2);
                    fmAqiSuggestLevel.setText("减少外出");
                    fmAqiMask.setText("无需佩戴");
                    break;
                case "中度":
                    //中度
                    view_bg.setBackgroundResource(R.drawable.weather_shape_aqi_4);
                    view_color.setTextColor(Color.parseColor("#E93223"));
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval3);
                    fmAqiSuggestLevel.setText("不宜外出");
                    fmAqiMask.setText("无需佩戴");
                    break;
                case "重度":
                    //重度
                    view_bg.setBackgroundResource(R.drawable.weather_shape_aqi_5);
                    view_color.setTextColor(Color.parseColor("#BC261A"));
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval4);
                    fmAqiSuggestLevel.setText("停止外出");
                    fmAqiMask.setText("需要佩戴");
                    break;
                case "严重":
                    //严重
                    view_bg.setBackgroundResource(R.drawable.weather_shape_aqi_6);
                    view_color.setTextColor(Color.parseColor("#8C1D55"));
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval5);
                    fmAqiSuggestLevel.setText("停止外出");
                    fmAqiMask.setText("需要佩戴");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets only the big circle, advice and the short mask text ("无需" or "需要") for today's level;
     * the card colors are left alone. An empty or unknown level changes nothing.
     */
    private void switchAqiBackground(String data) {
        if (!TextUtils.isEmpty(data)) {
            switch (data) {
                case "优":
                    //优
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval);
                    fmAqiSuggestLevel.setText("比较适宜");
                    fmAqiMask.setText("无需");
                    break;
                case "良":
                    //良
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval1);
                    fmAqiSuggestLevel.setText("比较适宜");
                    fmAqiMask.setText("无需");
                    break;
                case "轻度":
                    //轻度
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval2);
                    fmAqiSuggestLevel.setText("减少外出");
                    fmAqiMask.setText("无需");
                    break;
                case "中度":
                    //中度
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval3);
                    fmAqiSuggestLevel.setText("不宜外出");
                    fmAqiMask.setText("无需");
                    break;
                case "重度":
                    //重度
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval4);
                    fmAqiSuggestLevel.setText("停止外出");
                    fmAqiMask.setText("需要");
                    break;
                case "严重":
                    //严重
                    fmAqiOval.setBackgroundResource(R.drawable.weather_shape_oval5);
                    fmAqiSuggestLevel.setText("停止外出");
                    fmAqiMask.setText("需要");
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Data sets rebuilt on each trend update, one per AQI level.
     */
    BarDataSet barDataSet1,barDataSet2,barDataSet3,barDataSet4,barDataSet5,barDataSet6;
    /**
     * Created once in initChart and reused; showTodayAirTrend clears them before each fill so bars
     * don't pile up across updates.
     */
    ArrayList<BarEntry> entries1,entries2,entries3,entries4,entries5,entries6;
    /**
     * Sets up the bar chart's look, axes, marker and legend once, and creates the entry lists the
     * trend code fills.
     */
    private void initChart() {

        fmAqiChart.setNoDataText("暂未相关数据");//设置没有数据时显示的文字
        fmAqiChart.getDescription().setEnabled(false);
        // Returning false means the listener consumes nothing, so the chart still handles taps and
        // shows its marker.
        fmAqiChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        entries1 = new ArrayList<>();
        entries2 = new ArrayList<>();
        entries3 = new ArrayList<>();
        entries4 = new ArrayList<>();
        entries5 = new ArrayList<>();
        entries6 = new ArrayList<>();

        fmAqiChart.setDrawBorders(false);//设置无边框
        fmAqiChart.setDrawGridBackground(false);//不显示表格背景
        fmAqiChart.setFitBars(true);
        // Bars grow in from zero over one second on both axes when the chart first draws.
        fmAqiChart.animateY(1000, Easing.Linear);
        fmAqiChart.animateX(1000, Easing.Linear);
        fmAqiChart.setScaleEnabled(false);


        //x轴设置setXAxis()
        XAxis xAxis = fmAqiChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置
        xAxis.setDrawGridLines(false);//不设置x轴的网格线
        xAxis.setDrawAxisLine(false);//不显示x坐标轴
        // A granularity of 1 keeps x labels on whole indexes, each of which matches a position in
        // hourData.
        xAxis.setGranularity(1f);//设置x轴坐标之间的最小间隔
        xAxis.setLabelCount(6);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));//设置字体颜色


        xAxis.setLabelRotationAngle(30);

        // Turns a bar index into "MM-dd HH时" from that record's date; before any trend has loaded,
        // hourData is null and the bare index is shown.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (hourData!=null){
                    return TimeUtil.formartDate(TimeUtil.getDateFromFormatString(hourData.get(index).getDate(),"yyyy-MM-dd HH:mm:ss"),"MM-dd HH时");

                }
                return index+"";
            }
        });

        // Only the left axis is shown; the right one is disabled.
        YAxis rightAxis = fmAqiChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = fmAqiChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);//不显示左侧的坐标轴线
        leftAxis.setDrawGridLines(false);//不显示网格线
        // Asks for about six labels without forcing exactly six, and drops fractions from each
        // label.
        leftAxis.setLabelCount(6,false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return index+"";
            }
        });

        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15% headroom above the tallest bar, and the axis starts at 0 so short bars stay
        // visible.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0);


        // The marker view is tied to the chart so it can stay within the chart's bounds when
        // drawn.
        MarkerView mv = new AqiMarkerView(getActivity());
        mv.setChartView(fmAqiChart); // For bounds control
        fmAqiChart.setMarker(mv); // Set the marker to the chart

        // Legend sits below the chart on the left, with white square swatches for the six level
        // sets.
        Legend l = fmAqiChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(Color.parseColor("#FFFFFF"));
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);
    }



    /**
     * Shared styling for the level sets: the given color, a legend swatch size, and no value
     * labels drawn on the bars.
     */
    private void styleBarDataSet(BarDataSet barDataSet,int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Records an analytics event before opening the AQI explanation screen.
     */
    @OnClick(R2.id.fm_aqi_explain)
    public void onViewClicked() {

        MobclickAgent.onEvent(getContext(), "home_airLevelExplain");

        AqiExplainActivity.start(getActivity());
    }

    /**
     * Replaces any earlier listener; showToday calls it after each successful update.
     */
    public void setOnDataChangeLisenter(OnDataChangeLisenter onDataChangeLisenter) {
        this.onDataChangeLisenter = onDataChangeLisenter;
    }

    /**
     * Page start and resume tracking are paired with the end and pause calls in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume( getActivity() );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause( getActivity() );
        MobclickAgent.onPageEnd(getClass().getName());
    }

    /**
     * Registering in onStart and unregistering in onStop keeps one EventBus registration per
     * visible period, so the subscriber only gets events while started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Handles only the message-switch code; other event codes fall through the switch and are
     * ignored.
     */
    @Subscribe
    public void subscribe(MessageEvent msEvent) {
        switch (msEvent.getCode()) {
            // CODE_MSG_SWITCH re-reads the message switch and shows or hides the notice row to match.
            case MessageEvent.CODE_MSG_SWITCH:
                if (SettingUtility.getMsgSwitch()){
                    fmAqiNoticeLl.setVisibility(View.VISIBLE);
                }else {
                    fmAqiNoticeLl.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Detaches the presenter when the view goes away so replies no longer reach these views; the
     * null check covers a view destroyed before initViews ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null){presenter.detachView();}
    }


    /**
     * Lets a host receive the complete TodayBean after the fragment has shown it.
     */
    public interface OnDataChangeLisenter {
        void onDataChangeLisenter(TodayBean todayBean);
    }

    /**
     * Both ranking links open the same ranking screen for this city; the boolean is false for the
     * national ranking and true for the provincial one, and each logs its own analytics event
     * first.
     */
    @OnClick({R2.id.fm_aqi_country_ranking, R2.id.fm_aqi_sichuan_ranking})
    public void onViewClicked(View view) {
        // An if-chain, as R ids in a library module are not constants and can't be case labels.
        int id = view.getId();
        if (id == R.id.fm_aqi_country_ranking) {
            MobclickAgent.onEvent(getContext(), "home_allCityRank");

            RankingActivity.start(getActivity(),mCity,false);
        } else if (id == R.id.fm_aqi_sichuan_ranking) {
            MobclickAgent.onEvent(getContext(), "home_chuanRank");

            RankingActivity.start(getActivity(),mCity,true);
        }
    }
}
