/*
 * Shows surface-water quality as a pie chart of point counts per class for one chosen period and a
 * stacked bar chart of monthly class percentages, fed by a presenter through the contract's show
 * callbacks. initViews sets up both charts before asking the presenter for the period list and the
 * monthly series. showDate then picks the first period and requests its breakdown, and tapping the
 * date label opens a picker over the same dateList to request another period. The bar chart's axis
 * formatter reads the monthWaterQualityList field, so its labels follow whichever list setData
 * stored last.
 */
package com.lorvirex.module_quality.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.data.entity.MonthWaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.lorvirex.module_quality.presenter.SurfaceWaterContract;
import com.lorvirex.module_quality.presenter.SurfaceWaterPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseFragment;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SurfaceWaterFragment extends BaseFragment implements SurfaceWaterContract.View {

    /**
     * Created in initViews, so it stays null until then; onDestroyView checks for that before
     * detaching.
     */
    SurfaceWaterPresenter presenter;

    @BindView(R2.id.fm_surface_water_date)
    TextView fmSurfaceWaterDate;
    @BindView(R2.id.fm_surface_water_pie)
    PieChart fmSurfaceWaterPie;
    @BindView(R2.id.fm_surface_water_bar)
    BarChart fmSurfaceWaterBar;

    String type;//断面水质的参数，固定为sw
    List<WaterQualityDateBean> waterQualityDateBeanList;
    List<MonthWaterQualityBean> monthWaterQualityList;
    /**
     * Display names in the same order as the presenter's period list, so a picker index maps
     * straight back to a period.
     */
    List<String> dateList = new ArrayList<>();

    @Override
    protected void initViews() {
        presenter = new SurfaceWaterPresenter();
        // Attached before any request below, so the responses reach this view through the show
        // callbacks.
        presenter.attachView(this, getActivity());
        initPie();
        initBar();
        // Set before the first presenter call, because every request below passes it along.
        type = "sw";

        // The two requests are independent; their results arrive through showDate and
        // showLast12WaterQuality.
        presenter.getDate(type);
        presenter.getLast12WaterQuality();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_fragment_surface_water;
    }


    @Override
    public void showDate(List<WaterQualityDateBean> waterQualityDateBeanList) {


        // A null or empty response leaves the label and dateList as they were; if dateList is
        // still empty, the next tap on the label asks for the periods again.
        if (waterQualityDateBeanList == null || waterQualityDateBeanList.size() <= 0) {
        } else {
            // Cleared before refilling so that a repeated response does not add the same names
            // twice.
            dateList.clear();
            this.waterQualityDateBeanList = waterQualityDateBeanList;
            for (WaterQualityDateBean bean : waterQualityDateBeanList) {
                // String concatenation turns a null name into the text "null" instead of failing.
                dateList.add("" + bean.getName());
            }


            // The first period becomes the default, and its breakdown is requested at once so the
            // pie fills without user input.
            String name = waterQualityDateBeanList.get(0).getName();
            fmSurfaceWaterDate.setText("" + name);
            presenter.getWaterQuality(type, name);
        }

    }

    @Override
    public void showWaterQuality(WaterQualityBean bean) {
        setData(bean);
    }

    @Override
    public void showLast12WaterQuality(List<MonthWaterQualityBean> list) {
        setData(list);
    }

    //初始化饼状图
    private void initPie() {
        // Slices are shown as shares of the total, so with PercentFormatter counts of 6, 3 and 1
        // read 60%, 30% and 10%.
        fmSurfaceWaterPie.setUsePercentValues(true);
        fmSurfaceWaterPie.getDescription().setEnabled(false);
        fmSurfaceWaterPie.setExtraOffsets(5, 10, 5, 5);

        fmSurfaceWaterPie.setDragDecelerationFrictionCoef(0.95f);

        fmSurfaceWaterPie.setDrawHoleEnabled(false);
        fmSurfaceWaterPie.setHoleColor(Color.TRANSPARENT);

        fmSurfaceWaterPie.setTransparentCircleColor(Color.WHITE);
        fmSurfaceWaterPie.setTransparentCircleAlpha(110);

        fmSurfaceWaterPie.setHoleRadius(58f);
        fmSurfaceWaterPie.setTransparentCircleRadius(61f);

        fmSurfaceWaterPie.setDrawCenterText(true);

        fmSurfaceWaterPie.setRotationAngle(0);
        // enable rotation of the chart by touch
        fmSurfaceWaterPie.setRotationEnabled(true);
        fmSurfaceWaterPie.setHighlightPerTapEnabled(true);

        fmSurfaceWaterPie.animateY(1400, Easing.EaseInOutQuad);

        Legend l = fmSurfaceWaterPie.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(Color.BLACK);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);

        l.setForm(Legend.LegendForm.CIRCLE);
        fmSurfaceWaterPie.setEntryLabelColor(Color.BLACK);

    }


    /**
     * Builds the three slices in a fixed order that matches the bar stack labels and the getColors
     * indices, so each class has the same colour in both charts.
     */
    private void setData(WaterQualityBean bean) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        int pointno1 = bean.getPointno1();//Ⅰ-Ⅲ类点位数的个数
        int pointno2 = bean.getPointno2();//Ⅳ、Ⅴ类点位数的个数

        int pointno3 = bean.getPointno3();//劣Ⅴ类点位数的个数

        entries.add(new PieEntry(pointno1, "Ⅰ-Ⅲ类"));
        entries.add(new PieEntry(pointno2, "Ⅳ、Ⅴ类"));
        entries.add(new PieEntry(pointno3, "劣Ⅴ类"));

        PieDataSet dataSet = new PieDataSet(entries, "断面水质构成");
        // Slice names and values are drawn outside the slices.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setColors(getColors());

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // Each call replaces the whole pie data instead of updating the existing set.
        fmSurfaceWaterPie.setData(data);

        fmSurfaceWaterPie.invalidate();
    }


    //初始化柱状图
    private void initBar() {
        fmSurfaceWaterBar.getDescription().setEnabled(false);

        fmSurfaceWaterBar.setScaleEnabled(false);

        // Values are drawn only while fewer than this many entries are visible, which a
        // twelve-entry series stays well below.
        fmSurfaceWaterBar.setMaxVisibleValueCount(60);
        fmSurfaceWaterBar.setPinchZoom(false);

        fmSurfaceWaterBar.setDrawBarShadow(false);
        fmSurfaceWaterBar.setDrawGridBackground(false);

        XAxis xl = fmSurfaceWaterBar.getXAxis();
        // Only about three x labels are shown, so not every month gets a label.
        xl.setLabelCount(3);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {//value是柱子的序号，从0开始
                // The bar x value is the list position set in setData; before any series arrives
                // the list is null and the bare index is shown.
                int index = (int) value;
                if (monthWaterQualityList != null) {
                    return monthWaterQualityList.get(index).getCtime();
                }

                return "" + index;
            }
        });

        fmSurfaceWaterBar.getAxisLeft().setDrawGridLines(false);

        fmSurfaceWaterBar.animateY(1500);
        Legend l = fmSurfaceWaterBar.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(Color.BLACK);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);

        l.setForm(Legend.LegendForm.SQUARE);
    }

    /**
     * Reverses the received list in place, so its first element becomes the rightmost bar.
     */
    private void setData(List<MonthWaterQualityBean> monthWaterQualityList) {
        if (monthWaterQualityList != null) {
            Collections.reverse(monthWaterQualityList);//倒序后再画图
        }

        // Stored even when null so that the axis formatter falls back to index labels.
        this.monthWaterQualityList = monthWaterQualityList;

        if (monthWaterQualityList == null) {
            return;
        }


        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < monthWaterQualityList.size(); i++) {
            MonthWaterQualityBean bean = monthWaterQualityList.get(i);
            bean.getPointno();

            // Each class percentage string becomes an integer height for one segment of the
            // stacked bar.
            int standrate1 = format(bean.getStandrate1());
            int standrate2 = format(bean.getStandrate2());
            int standrate3 = format(bean.getStandrate3());

            // x equals the list position, which is what the axis formatter uses to look up the
            // month label.
            values.add(new BarEntry(i, new float[]{standrate1, standrate2, standrate3}));
        }

        BarDataSet set1;

        // On later calls the existing data set is reused, so the colours and stack labels set in
        // the else branch stay; the notify calls recompute the axis ranges for the new values.
        if (fmSurfaceWaterBar.getData() != null &&
                fmSurfaceWaterBar.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) fmSurfaceWaterBar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            fmSurfaceWaterBar.getData().notifyDataChanged();
            fmSurfaceWaterBar.notifyDataSetChanged();

        } else {
            // The empty label leaves the legend to the three stack labels.
            set1 = new BarDataSet(values, "");



            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"Ⅰ-Ⅲ类", "Ⅳ、Ⅴ类", "劣Ⅴ类"});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);


            BarData data = new BarData(dataSets);

            data.setValueTextColor(Color.WHITE);
            fmSurfaceWaterBar.setData(data);
        }
        // Pads the x range by half a bar so that the first and last bars are fully visible.
        fmSurfaceWaterBar.setFitBars(true);


        fmSurfaceWaterBar.invalidate();
    }

    //把字符串中的数值转换为整数，就是去除%号
    private int format(String src) {
        // Uses the default locale's percent format: "50%" parses to 0.5, which gives 50; the int
        // cast drops any fraction, and a string that fails to parse gives 0.
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        int i = 0;
        try {
            Number parse = percentInstance.parse(src);
            float value = parse.floatValue();
            i = (int) (value * 100);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;

    }

    /**
     * Takes the first three MATERIAL_COLORS, one for each class index used by both charts.
     */
    private int[] getColors() {
        int[] colors = new int[3];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ColorTemplate.MATERIAL_COLORS[i];
        }
        return colors;
    }

    @Override
    public void showFailsMsg(String msg) {
        // Concatenation shows the text "null" when no message is given.
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the class name as the page name, and pair with the session
        // resume and pause calls.
        MobclickAgent.onPageStart("" + getClass().getName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("" + getClass().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.detachView();
    }


    @OnClick(R2.id.fm_surface_water_date)
    public void onViewClicked() {

        // With no periods loaded, the periods are requested again instead of opening an empty
        // picker, and the user must tap again after they arrive.
        if (dateList.size() == 0) {
            presenter.getDate(type);
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes dateList, the same list handed to the picker below.
                String date = dateList.get(options1);

                fmSurfaceWaterDate.setText("" + date);
                presenter.getWaterQuality(type, date);
            }
        })
                .build();
        pvOptions.setPicker(dateList);//添加数据源
        pvOptions.show();
    }
}
