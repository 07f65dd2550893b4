/*
 * Shows one water monitoring point. The launch extras fill the header, and a level code picks the
 * label and colors. The presenter is then asked for either the drinking-water station list or the
 * point's time series. initViews builds the chart and the list before it sends the request, so the
 * presenter's callbacks showDetails and showWaterStation find them ready. showDetails feeds
 * setChartData, which stores the list that the x-axis formatter reads back at draw time, so each
 * plotted point and its date label share one index.
 */
package com.lorvirex.module_quality.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.lorvirex.module_quality.adapter.DrinkingWaterAdapter;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.WaterDetailsBean;
import com.lorvirex.module_quality.presenter.WaterDetailsContract;
import com.lorvirex.module_quality.presenter.WaterDetailsPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.TimeUtil;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 水质详情
 */
public class WaterDetailsActivity extends BaseBackActivity implements WaterDetailsContract.View {


    /**
     * The generated binding class fills the BindView fields from the layout; they are usable only
     * between binding and unbind.
     */
    @BindView(R2.id.ac_water_details_topbar)
    TopBarLayout acWaterDetailsTopbar;
    @BindView(R2.id.ac_water_details_level)
    TextView acWaterDetailsLevel;
    @BindView(R2.id.ac_water_details_address)
    TextView acWaterDetailsAddress;
    @BindView(R2.id.ac_water_details_date)
    TextView acWaterDetailsDate;
    @BindView(R2.id.ac_water_details_level_text)
    TextView acWaterDetailsLevelText;
    @BindView(R2.id.ac_water_details_pollutants)
    TextView acWaterDetailsPollutants;
    @BindView(R2.id.ac_water_details_level_bg)
    CardView acWaterDetailsLevelBg;
    @BindView(R2.id.ac_water_details_chart)
    LineChart acWaterDetailsChart;
    @BindView(R2.id.ac_water_details_around)
    TextView acWaterDetailsAround;
    @BindView(R2.id.ac_water_details_view)
    LinearLayout acWaterDetailsView;
    @BindView(R2.id.fm_drinking_water_rv)
    RecyclerView fmDrinkingWaterRv;
    @BindView(R2.id.ac_water_details_drinking)
    LinearLayout acWaterDetailsDrinking;
    /**
     * Created and attached in initViews and detached in onDestroy; it is null until initViews
     * runs.
     */
    WaterDetailsPresenter presenter;

    /**
     * Extra keys shared by the two launch helpers and initViews; LON carries the longitude and LNT
     * the latitude.
     */
    public static final String POINT_NAME = "POINT_NAME";
    public static final String DRINKING = "DRINKING";
    public static final String LEVEL = "level";
    public static final String POLLUTANTS = "pollutants";
    public static final String POLLUTANTS_NUM = "POLLUTANTS_NUM";
    public static final String ADDRESS = "address";
    public static final String DATE = "date";
    public static final String LON = "lon";
    public static final String LNT = "lnt";
    /**
     * Copies of the launch extras, set once in initViews; each string is null when its extra was
     * not supplied.
     */
    String pointName;
    String level;
    String date;
    String pollutants;
    String address;
    boolean isDrinking;

    /**
     * 跳转
     */
    public static void start(Context context, String pointName, String address, String level, String pollutants, String date, double lng, double lat) {
        // Launches in point mode: DRINKING is left out, so initViews reads it as false and
        // requests the point's series.
        Intent intent = new Intent(context, WaterDetailsActivity.class);
        intent.putExtra(POINT_NAME, pointName);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(LEVEL, level);
        intent.putExtra(POLLUTANTS, pollutants);
        intent.putExtra(DATE, date);
        intent.putExtra(LON, lng);
        intent.putExtra(LNT, lat);
        context.startActivity(intent);
    }

    /**
     * Same extras as start plus DRINKING set to true, which makes initViews request the station
     * list and swap which container is shown.
     */
    public static void startDrinking(Context context, String pointName, String address, String level, String pollutants, String date, double lng, double lat) {
        Intent intent = new Intent(context, WaterDetailsActivity.class);
        intent.putExtra(POINT_NAME, pointName);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(LEVEL, level);
        intent.putExtra(POLLUTANTS, pollutants);
        intent.putExtra(DATE, date);
        intent.putExtra(LON, lng);
        intent.putExtra(LNT, lat);
        intent.putExtra(DRINKING, true);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Attached before any request below, so the presenter's results have a view to land on.
        presenter = new WaterDetailsPresenter();
        presenter.attachView(this,this);
        pointName = getIntent().getStringExtra(POINT_NAME);
        level = getIntent().getStringExtra(LEVEL);
        date = getIntent().getStringExtra(DATE);
        pollutants = getIntent().getStringExtra(POLLUTANTS);
        address = getIntent().getStringExtra(ADDRESS);
        isDrinking = getIntent().getBooleanExtra(DRINKING, false);
        lon = getIntent().getDoubleExtra(LON, 0);
        lnt = getIntent().getDoubleExtra(LNT, 0);
        // Concatenating with an empty string passes the text null instead of a null reference when
        // the name is missing.
        acWaterDetailsTopbar.setTitle(pointName + "");
        acWaterDetailsTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        acWaterDetailsTopbar.addRightImageButton(R.mipmap.icon_help, R.id.quality_topbar_water_help_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(WaterDetailsActivity.this,"map_water_levalExplain");
                        WaterLevelActivity.start(WaterDetailsActivity.this);
                    }
                });
        // Each header field keeps its layout text when its extra is null or empty; a missing
        // pollutant line hides that view instead.
        if (!TextUtils.isEmpty(level)) {
            acWaterDetailsLevel.setText(level + " 级");
        }
        if (!TextUtils.isEmpty(address)) {
            acWaterDetailsAddress.setText(address + "");
        }
        if (!TextUtils.isEmpty(date)) {
            acWaterDetailsDate.setText(date + "");
        }
        if (!TextUtils.isEmpty(pollutants)) {
            acWaterDetailsPollutants.setText("主要污染物：" + pollutants);
        } else {
            acWaterDetailsPollutants.setVisibility(View.GONE);
        }
        // The caller passes acWaterDetailsLevelText as textView, so the color and the label land on
        // the same view.
        switchWaterLevel(level, acWaterDetailsLevelText);
        // Both must run before the request, because results go straight into the chart and into
        // the list the adapter holds.
        initLineChart();
        initRv();
        // Only one container is visible: drinking mode shows the station list, point mode shows
        // the chart view.
        if (isDrinking){
            presenter.getDringkingWater(pointName+"");
            acWaterDetailsView.setVisibility(View.GONE);
            acWaterDetailsDrinking.setVisibility(View.VISIBLE);
        }else {
            // Asks for this point's series with the fixed second argument "gmsj"; the result
            // arrives in showDetails.
            presenter.getPointData(pointName+"","gmsj");
            acWaterDetailsView.setVisibility(View.VISIBLE);
            acWaterDetailsDrinking.setVisibility(View.GONE);
        }
    }

    private void initRv() {
        // The adapter keeps this list instance, so later updates must change it in place rather
        // than assign a new list.
        data = new ArrayList<>();
        adapter = new DrinkingWaterAdapter(this,data);
        fmDrinkingWaterRv.setLayoutManager(new LinearLayoutManager(this));
        fmDrinkingWaterRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_water_details;
    }


    /**
     * 更新水质等级的显示
     *
     * @param level
     * @param textView
     */
    private void switchWaterLevel(String level, TextView textView) {
        // A null or empty level leaves label and colors as the layout set them. Each known code
        // sets text color, label and card background together: the first three codes give the
        // first label, the fourth gives the second label with its own color, and the last seven
        // share one color and the second label. Any other code only replaces the label with a dash
        // placeholder and keeps the colors.
        if (!TextUtils.isEmpty(level)) {
            switch (level) {
                case "\u2160":
                    textView.setTextColor(Color.parseColor("#3DC6F0"));
                    acWaterDetailsLevelText.setText("达标");
                    acWaterDetailsLevelBg.setCardBackgroundColor(Color.parseColor("#3DC6F0"));
                    break;
                case "\u2161":
                    textView.setTextColor(Color.parseColor("#67B94A"));
                    acWaterDetailsLevelText.setText("达标");
                    acWaterDetailsLevelBg.setCardBackgroundColor(Color.parseColor("#67B94A"));
                    break;
                case "\u2162":
                    textView.setTextColor(Color.parseColor("#F1E83A"));
                    acWaterDetailsLevelText.setText("达标");
                    acWaterDetailsLevelBg.setCardBackgroundColor(Color.parseColor("#F1E83A"));
                    break;
                case "\u2163":
                    textView.setTextColor(Color.parseColor("#F49531"));
                    acWaterDetailsLevelText.setText("不达标");
                    acWaterDetailsLevelBg.setCardBackgroundColor(Color.parseColor("#F49531"));
                    break;
                case "\u2164":
                case "\u52a3\u2164":
                case "\u2165":
                case "\u2166":
                case "\u2167":
                case "\u2168":
                case "\u2169":
                    acWaterDetailsLevelText.setText("不达标");
                    textView.setTextColor(Color.parseColor("#EB232D"));
                    acWaterDetailsLevelBg.setCardBackgroundColor(Color.parseColor("#EB232D"));
                    break;
                default:
                    acWaterDetailsLevelText.setText(" -- ");
                    break;
            }
        }
    }

    @Override
    public void showDetails(List<WaterDetailsBean> data) {
        // The series is plotted under this one fixed dataset name.
        setChartData(data,"高锰酸钾");
    }

    /**
     * Both are created by initRv; showWaterStation refills the list and notifies the adapter.
     */
    DrinkingWaterAdapter adapter ;
    List<DrinkingStationBean> data;
    @Override
    public void showWaterStation(List<DrinkingStationBean> data) {
        // The old rows are dropped first; a non-null result then replaces them and the adapter
        // redraws.
        this.data.clear();
        if (data!=null){
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /*** * 初始化图表属性  */
    private void initLineChart() {

        // Each axis animates over 2000 ms.
        acWaterDetailsChart.animateXY(2000, 2000);
        // 不显示图表的说明
        acWaterDetailsChart.getDescription().setEnabled(false);
        // 没有数据的时候显示的提示文字
        acWaterDetailsChart.setNoDataText("暂未相关数据");
        XAxis xAxis = acWaterDetailsChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setLabelRotationAngle(30f);
        xAxis.setLabelCount(5);
        xAxis.setXOffset(10f);
        xAxis.setYOffset(10f);
        //X轴数据显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴字体颜色
        xAxis.setTextColor(ColorTemplate.getHoloBlue());
        // 不显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is truncated toward zero, so x values 2.0 and 2.9 both map to index 2,
                // the third entry of the stored list.
                int v = (int) value;
                // The axis may run past the points (one point, or none): those labels stay empty.
                if (waterDetailsBeanList != null && (v < 0 || v >= waterDetailsBeanList.size())) {
                    return "";
                }
                // With a list stored, the entry's monitor time is parsed with the pattern
                // yyyy-MM-dd HH:mm:ss and reformatted as month, day and hour; with no list, the
                // bare index is printed.
                if (waterDetailsBeanList!=null){
                    return TimeUtil.formartDate(TimeUtil.getDateFromFormatString(waterDetailsBeanList.get(v).getMonitorTime(),"yyyy-MM-dd HH:mm:ss"),"MM月dd日 HH时");
                }
                return v+"";
            }
        });

        // Only the left axis is shown, with grid lines; the dataset in setChartData is tied to it.
        YAxis left = acWaterDetailsChart.getAxisLeft();

        left.setTextColor(Color.parseColor("#333333"));

        left.setDrawGridLines(true);

        acWaterDetailsChart.getAxisRight().setEnabled(false);

        Legend mLegend = acWaterDetailsChart.getLegend();
        // 不显示图例(Lenend)层
        mLegend.setEnabled(false);

        mLegend.setXEntrySpace(15f);
        mLegend.setYEntrySpace(15f);
        mLegend.setYOffset(15);
        mLegend.setXOffset(15f);
        //图例形状与文字的间距
        mLegend.setFormToTextSpace(10f);
        //图例说明形状 line
        mLegend.setForm(Legend.LegendForm.LINE);

    }

    /**
     * Set by setChartData and read by the x-axis formatter on every redraw, so both use the same
     * order.
     */
    List<WaterDetailsBean> waterDetailsBeanList;

    private void setChartData(List<WaterDetailsBean> waterDetailsBeanList, String name) {
        // The reference is stored before the reversal, and Collections.reverse works in place, so
        // the formatter also sees the reversed order. A null list is stored too and leaves the
        // chart unchanged, and the formatter then prints bare indexes.
        this.waterDetailsBeanList = waterDetailsBeanList;
        if (waterDetailsBeanList != null) {
            // Reverses the presenter's list itself: [a, b, c] becomes [c, b, a], so a is drawn at
            // x = 2 and labeled with its own monitor time.
            Collections.reverse(waterDetailsBeanList);
            LineDataSet set1;
            ArrayList<Entry> mEntries = new ArrayList<>();
            // Each point's x is its index after reversal and its y is the factor cast to float, so
            // x runs from 0 to size minus 1 without gaps.
            for (int i = 0; i < waterDetailsBeanList.size(); i++) {
                WaterDetailsBean factor = waterDetailsBeanList.get(i);
                mEntries.add(new Entry(i, (float) factor.getFactor()));
            }
            // 创建线的集合
            set1 = new LineDataSet(mEntries, name + "");
            //设置每个直线的左右位置，也就是让直线从Y轴的左侧还是右侧开始绘制
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线的颜色
            set1.setColor(ColorTemplate.getHoloBlue());
            // 设置线宽
            set1.setLineWidth(2f);

            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            LineData data = new LineData(set1);
            data.setValueTextColor(0xFF00ff00);
            data.setValueTextSize(9f);
            // setData replaces any earlier series, and invalidate redraws with it.
            acWaterDetailsChart.setData(data);
            acWaterDetailsChart.invalidate();
        }
    }

    @Override
    public void showFailsMsg(String errorMsg) {
        // The message is shown as a short toast; concatenation turns a null message into the text
        // null.
        Toast.makeText(this,""+errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int errorCode, String errorMsg) {
        Toast.makeText(this,""+errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end both use the class name so the analytics service can pair them across
        // onResume and onPause.
        MobclickAgent.onPageStart(getClass().getName()+""); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName()+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips detaching when the presenter was never created.
        if (presenter!=null){
            presenter.detachView();
        }
    }

    /**
     * Filled from the LON and LNT extras in initViews; each is 0 when its extra is missing.
     */
    double lon;
    double lnt;
    @OnClick(R2.id.ac_water_details_around)
    public void onClick() {
        // The generated binding routes taps on the around view here; the latitude from LNT is
        // passed first, then the longitude from LON.
        ArroudPollutionActivity.start(this,lnt,lon);
    }
}
