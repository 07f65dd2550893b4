/*
 * Shows air quality for one city or one monitoring station: header values from the launching
 * intent, a line chart of one pollutant over hourly or daily records, and, for a city, a ranked
 * list of its stations. initViews reads the extras, fills the header, builds the tabs and chart,
 * and sends the first requests through the presenter. Results come back through the show
 * callbacks. The fields airType, type, isStation, city and stationCode are state that every
 * request reads, so the tabs and the hour/day radio group only change one field and then request
 * again. isStation chooses between a reduced station layout and the full city layout with the
 * station list.
 */
package com.lorvirex.module_quality.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.adapter.StationAdapter;
import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.CityAirBean;
import com.lorvirex.module_quality.presenter.CityAirDetailsContract;
import com.lorvirex.module_quality.presenter.CityAirDetailsPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.TimeUtil;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CityAirDetailsActivity extends BaseBackActivity implements CityAirDetailsContract.View, RadioGroup.OnCheckedChangeListener, StationAdapter.OnItemClickLisenter {

    /**
     * Intent extra keys. start writes them and initViews reads them back, so each key must stay
     * the same on both sides.
     */
    public static final String CITY = "city";
    public static final String AQI = "AQI";
    public static final String LEVEL = "LEVEL";
    public static final String DATE = "DATE";
    public static final String POLLUTANT = "POLLUTANT";
    public static final String RANKING = "ranking";
    public static final String SICHUAN_RANKING = "SICHUAN_RANKING";
    public static final String IS_STATION = "isStation";
    public static final String STATION_CODE = "stationCode";
    public static final String LON = "lon";
    public static final String LNT = "lnt";

    @BindView(R2.id.ac_city_air_topbar)
    TopBarLayout acCityAirTopbar;
    @BindView(R2.id.ac_city_air_station_rv)
    RecyclerView acCityAirStationRv;
    @BindView(R2.id.ac_city_air_tab)
    TabLayout acCityAirTab;
    @BindView(R2.id.ac_city_air_chart)
    LineChart acCityAirChart;
    @BindView(R2.id.ac_city_air_rb_hour)
    RadioButton acCityAirRbHour;
    @BindView(R2.id.ac_city_air_rb_day)
    RadioButton acCityAirRbDay;
    @BindView(R2.id.ac_city_air_rg)
    RadioGroup acCityAirRg;
    @BindView(R2.id.ac_city_air_aqi)
    TextView acCityAirAqi;
    @BindView(R2.id.ac_city_air_level)
    TextView acCityAirLevel;
    @BindView(R2.id.ac_city_air_national_rankings)
    TextView acCityAirNationalRankings;
    @BindView(R2.id.ac_city_air_sichuan_rankings)
    TextView acCityAirSichuanRankings;
    @BindView(R2.id.ac_city_air_rankings_ll)
    LinearLayout acCityAirRankingsLl;
    @BindView(R2.id.ac_city_air_station_ll)
    LinearLayout acCityAirStationLl;
    @BindView(R2.id.ac_city_air_my_around)
    TextView acCityAirMyAround;

    /**
     * Created and attached in initViews and detached in onDestroy. Every data request goes through
     * it.
     */
    CityAirDetailsPresenter presenter;

    String city;
    String stationCode;
    String aqi;
    String level;
    String ranking;
    String sichuanRanking;
    /**
     * Pollutant key sent with every chart request. It starts as "aqi" to match the tab that is
     * selected first, and the tab listener keeps it in step with the selected tab.
     */
    String airType = "aqi";
    /**
     * Granularity sent with every request: "hour" or "day". initViews sets it first and
     * onCheckedChanged changes it.
     */
    String type;

    StationAdapter adapter;
    /**
     * Station rows for the list. The list is created only in initStation, so it stays null in
     * station mode. The adapter holds this same list instance.
     */
    List<AirBean> data;
    /**
     * The list most recently passed to setChartData. The x-axis formatter reads it for labels, so
     * it must be the same object that setChartData reverses.
     */
    List<CityAirBean> airData;
    boolean isStation;
    /**
     * Coordinates from the intent. They default to 0 when the extras are absent.
     */
    double lon;
    double lnt;


    /**
     * Packs every header value, the mode flag and the location into extras under the keys above.
     * initViews reads missing booleans as false and missing doubles as 0.
     */
    public static void start(Context context, String city, String stationCode, String aqi, String level, String ranking, String sichuanRanking, boolean isStation, double lon, double lnt) {
        Intent starter = new Intent(context, CityAirDetailsActivity.class);
        starter.putExtra(CITY, city);
        starter.putExtra(STATION_CODE, stationCode);
        starter.putExtra(AQI, aqi);
        starter.putExtra(LEVEL, level);
        starter.putExtra(RANKING, ranking);
        starter.putExtra(SICHUAN_RANKING, sichuanRanking);
        starter.putExtra(IS_STATION, isStation);
        starter.putExtra(LON, lon);
        starter.putExtra(LNT, lnt);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_city_air_details;
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before initAir, because initAir ends with getData, which
        // calls it right away.
        presenter = new CityAirDetailsPresenter();
        presenter.attachView(this, this);
        city = getIntent().getStringExtra(CITY);
        stationCode = getIntent().getStringExtra(STATION_CODE);
        aqi = getIntent().getStringExtra(AQI);
        level = getIntent().getStringExtra(LEVEL);
        ranking = getIntent().getStringExtra(RANKING);
        sichuanRanking = getIntent().getStringExtra(SICHUAN_RANKING);
        isStation = getIntent().getBooleanExtra(IS_STATION, false);
        lon = getIntent().getDoubleExtra(LON, 0);
        lnt = getIntent().getDoubleExtra(LNT, 0);
        // Appending "" means a missing extra shows as the text "null" instead of passing null to
        // setText.
        acCityAirTopbar.setTitle(city + "");
        acCityAirTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        acCityAirAqi.setText(aqi + "");
        acCityAirLevel.setText(level + "");
        acCityAirNationalRankings.setText(ranking + "");
        acCityAirSichuanRankings.setText(sichuanRanking + "");
        // Colours the AQI number and level text to match the level string read from the intent.
        switchAqiBackground(level);
        // type and isStation must be set before initAir. Its first getData uses both to pick the
        // request and its hour/day granularity.
        type = "hour";
        initAir();
        acCityAirRg.setOnCheckedChangeListener(this);
        if (isStation) {
            //简洁模式
            acCityAirRankingsLl.setVisibility(View.GONE);
            acCityAirStationLl.setVisibility(View.GONE);
            acCityAirMyAround.setText("附近污染源");
        } else {
            //复杂模式
            initStation();
            // First station ranking request for city mode. It uses the same "hour" type as the
            // first chart request.
            presenter.getAirStationRank(city, type, "");
            acCityAirRankingsLl.setVisibility(View.VISIBLE);
            acCityAirStationLl.setVisibility(View.VISIBLE);
            acCityAirMyAround.setText("我的周边");
        }


    }

    private void switchAqiBackground(CardView view, String level) {
        if (!TextUtils.isEmpty(level)) {
            switch (level) {
                case "优":
                    view.setCardBackgroundColor(Color.parseColor("#45E27D"));
                    break;
                case "良":
                    view.setCardBackgroundColor(Color.parseColor("#F7D255"));
                    break;
                case "轻度":
                    view.setCardBackgroundColor(Color.parseColor("#EF8D34"));
                    break;
                case "中度":
                    view.setCardBackgroundColor(Color.parseColor("#E93223"));
                    break;
                case "重度":
                    view.setCardBackgroundColor(Color.parseColor("#BC261A"));
                    break;
                case "严重":
                    view.setCardBackgroundColor(Color.parseColor("#8C1D55"));
                    break;
            }
        }
    }

    private void initAir() {
        /*--------------设置有几个tab--------------*/
        acCityAirTab.addTab(acCityAirTab.newTab().setText("AQI"), true);
        acCityAirTab.addTab(acCityAirTab.newTab().setText("SO2"), false);
        acCityAirTab.addTab(acCityAirTab.newTab().setText("NO2"), false);
        acCityAirTab.addTab(acCityAirTab.newTab().setText("PM2.5"), false);
        acCityAirTab.addTab(acCityAirTab.newTab().setText("PM10"), false);
        acCityAirTab.addTab(acCityAirTab.newTab().setText("CO"), false);
        acCityAirTab.addTab(acCityAirTab.newTab().setText("O3"), false);
        acCityAirTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map in order to the pollutant keys. Any other position keeps the
                // previous airType but still sends a request.
                switch (tab.getPosition()) {
                    case 0:
                        airType = "aqi";
                        break;
                    case 1:
                        airType = "so2";
                        break;
                    case 2:
                        airType = "no2";
                        break;
                    case 3:
                        airType = "pm25";
                        break;
                    case 4:
                        airType = "pm10";
                        break;
                    case 5:
                        airType = "co";
                        break;
                    case 6:
                        airType = "o3";
                        break;
                }
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        acCityAirChart.animateXY(2000, 2000);
        acCityAirChart.getDescription().setEnabled(false);
        acCityAirChart.setNoDataText("暂未相关数据");

        acCityAirChart.setDrawGridBackground(true);
        acCityAirChart.setDrawMarkers(true);

        XAxis xAxis = acCityAirChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setXOffset(30);
        xAxis.setYOffset(30);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ColorTemplate.getHoloBlue());
        // Labels x positions with record times. The positions are the entry indexes that
        // setChartData assigns: 0, 1, 2, and so on.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates a fractional axis value down to the record index before it.
                int position = (int) value;
                // The axis may run past the records (one record, or none): those labels stay empty.
                if (airData != null && (position < 0 || position >= airData.size())) {
                    return "";
                }
                // With records present, the label is that record's createDate, reparsed from a
                // full timestamp and shown as month, day and hour. Before any data arrives, the
                // raw index is shown.
                if (airData != null) {
                    Date date = TimeUtil.getDateFromFormatString(airData.get(position).getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                    return TimeUtil.formartDate(date, "MM月dd日 HH时");
                } else {
                    return position + "";
                }
            }
        });

        YAxis leftAxis = acCityAirChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setXOffset(10);
        leftAxis.setYOffset(10);
        leftAxis.setDrawGridLines(true);
        YAxis rightAxis = acCityAirChart.getAxisRight();
        // Only the left axis is drawn. setChartData binds its dataset to the left axis.
        rightAxis.setEnabled(false);
        Legend legend = acCityAirChart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        getData();
    }

    /**
     * Sends a chart request for the current type and airType: the station call in station mode,
     * otherwise the city call. The answer arrives in showStationAir or showCityAir.
     */
    private void getData() {
        if (isStation) {
            presenter.getStationAir(type, stationCode, airType + "");
        } else {
            presenter.getCityAir(type, city, airType + "");
        }
    }


    /**
     * The adapter is given the same list object that showAirStationRank later refills. Row taps
     * reach onItemClickLisenter with the row index.
     */
    private void initStation() {
        data = new ArrayList<>();
        adapter = new StationAdapter(this, data);
        acCityAirStationRv.setLayoutManager(new LinearLayoutManager(this));
        acCityAirStationRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        acCityAirStationRv.setAdapter(adapter);
        adapter.setOnItemClickLisenter(this);
    }

    /**
     * Gives the AQI number and the level text the same colour for each of the six recognised level
     * strings. An empty, null or unrecognised level leaves both colours unchanged.
     */
    private void switchAqiBackground(String level) {
        if (!TextUtils.isEmpty(level)) {
            switch (level) {
                case "优":
                    acCityAirAqi.setTextColor(Color.parseColor("#45E27D"));
                    acCityAirLevel.setTextColor(Color.parseColor("#45E27D"));
                    break;
                case "良":
                    acCityAirAqi.setTextColor(Color.parseColor("#F7D255"));
                    acCityAirLevel.setTextColor(Color.parseColor("#F7D255"));
                    break;
                case "轻度":
                    acCityAirAqi.setTextColor(Color.parseColor("#EF8D34"));
                    acCityAirLevel.setTextColor(Color.parseColor("#EF8D34"));
                    break;
                case "中度":
                    acCityAirAqi.setTextColor(Color.parseColor("#E93223"));
                    acCityAirLevel.setTextColor(Color.parseColor("#E93223"));
                    break;
                case "重度":
                    acCityAirAqi.setTextColor(Color.parseColor("#BC261A"));
                    acCityAirLevel.setTextColor(Color.parseColor("#BC261A"));
                    break;
                case "严重":
                    acCityAirAqi.setTextColor(Color.parseColor("#8C1D55"));
                    acCityAirLevel.setTextColor(Color.parseColor("#8C1D55"));
                    break;
            }
        }
    }


    @Override
    public void showAirStationRank(List<AirBean> data) {
        // The list is refilled in place rather than replaced, because the adapter keeps a
        // reference to this instance. A null result clears every row.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showCityAir(List<CityAirBean> data) {
        // airData is pointed at the list before it is plotted, so axis labels follow the order
        // that setChartData leaves it in.
        airData = data;
        setChartData(data);
    }

    @Override
    public void showStationAir(List<CityAirBean> data) {
        // Uses the same path as showCityAir, so station and city charts are labelled and plotted
        // the same way.
        airData = data;
        setChartData(data);
    }

    /**
     * Reverses the list in place, then plots each record's factor at x equal to its new index. For
     * a list [c, b, a], a lands at x = 0 and c at x = 2, and because airData is the same list, the
     * label for x = 0 also comes from a. A null list leaves the previous data on the chart and
     * only redraws it.
     */
    private void setChartData(List<CityAirBean> list) {
        if (list != null) {
            Collections.reverse(list);
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                values.add(new Entry(i, list.get(i).getFactor()));
            }

            LineDataSet set1;
            set1 = new LineDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setLineWidth(2f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.GREEN);
            data.setValueTextSize(9f);
            // Replaces the whole chart data, so the previous pollutant or granularity is not kept.
            acCityAirChart.setData(data);
        }

        // Redraws the chart in both cases, including when the list is null.
        acCityAirChart.invalidate();
    }

    @Override
    public void showFailsMsg(String msg) {
        // Appending "" shows "null" when there is no message, instead of passing null to the
        // toast.
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int status, String msg) {
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the view that initViews attached. The check covers a destroy in which
            // initViews never set the presenter.
            presenter.detachView();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Switching granularity stores the new type and requests data again with the current
        // pollutant. City mode reloads both the station ranking and the city chart, and station
        // mode reloads only the station chart.
        if (checkedId == R.id.ac_city_air_rb_hour) {
            type = "hour";
            if (!isStation) {
                presenter.getAirStationRank(city, type, "");
                presenter.getCityAir(type, city, airType + "");
            } else {
                presenter.getStationAir(type, stationCode, airType + "");
            }

        } else if (checkedId == R.id.ac_city_air_rb_day) {
            type = "day";
            if (!isStation) {
                presenter.getAirStationRank(city, type, "");
                presenter.getCityAir(type, city, airType + "");
            } else {
                presenter.getStationAir(type, stationCode, airType + "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported with the same class name, so the analytics session
        // for this screen opens in onResume and closes in onPause.
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

    @OnClick(R2.id.ac_city_air_my_around)
    public void onClick() {
        // Station mode opens nearby pollution sources around the launch coordinates, passing lnt
        // before lon. City mode opens the surroundings screen with the current station list.
        if (isStation) {
            Log.e("onClick: ", lnt + "  " + lon);
            ArroudPollutionActivity.start(this, lnt, lon);
        } else {
            MyAroundActivity.start(this, data);
        }

    }

    @Override
    public void onItemClickLisenter(int position) {
        // position indexes the shared data list that the adapter displays, so the tapped station's
        // coordinates are passed along with the full list.
        AirBean bean = data.get(position);
        MyAroundActivity.startAtStation(this, data, bean.getLat(), bean.getLng());
    }
}
