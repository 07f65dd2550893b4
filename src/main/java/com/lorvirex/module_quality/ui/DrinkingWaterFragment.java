/*
 * Shows drinking-water quality for one date: a gauge of the compliance rate drawn by ECharts
 * inside a WebView, with a list of stations below it. Startup attaches the presenter, prepares the
 * WebView and the list, then asks for the dates of type "dw". showDate picks the first date and
 * requests the station list and the quality value, which come back through showWaterStation and
 * showWaterQuality. Tapping the date label opens a picker that repeats those two requests for the
 * chosen date, or fetches the dates again if none have arrived. The presenter is detached when the
 * view is destroyed.
 */
package com.lorvirex.module_quality.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Gauge;
import com.github.abel533.echarts.series.gauge.Detail;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.adapter.DrinkingWaterAdapter;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.lorvirex.module_quality.presenter.DrinkingWaterContract;
import com.lorvirex.module_quality.presenter.DrinkingWaterPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseFragment;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 饮用水fragment
 */

public class DrinkingWaterFragment extends BaseFragment implements DrinkingWaterContract.View, DrinkingWaterAdapter.OnItemClickListener {

    @BindView(R2.id.fm_drinking_water_date)
    TextView fmDrinkingWaterDate;
    @BindView(R2.id.fm_drinking_water_wv)
    WebView fmDrinkingWaterWv;
    @BindView(R2.id.fm_drinking_water_rv)
    RecyclerView fmDrinkingWaterRv;
    @BindView(R2.id.fm_drinking_my_arroud)
    TextView fmDrinkingMyArroud;

    DrinkingWaterPresenter presenter;
    /**
     * Backing list shared with the adapter. showWaterStation edits it in place rather than
     * replacing it, so the adapter keeps reading the same list.
     */
    List<DrinkingStationBean> data;
    DrinkingWaterAdapter adapter;
    /**
     * Data type code sent with every date request and quality request.
     */
    String type = "dw";
    /**
     * Date names in the order the presenter delivered them, so a picker index maps straight to an
     * entry here.
     */
    List<String> dateList = new ArrayList<>();
    List<WaterQualityDateBean> waterQualityDateBeanList;
    /**
     * Currently selected date: first the opening entry from showDate, then each picker choice.
     */
    String date;

    @Override
    protected void initViews() {
        // initRv has to run before any presenter request, because showWaterStation writes into
        // data and adapter.
        presenter=new DrinkingWaterPresenter();
        presenter.attachView(this,getActivity());
        initWebView();
        initRv();

        presenter.getDate(type);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_fragment_drinking_water;
    }

    @Override
    public void showDate(List<WaterQualityDateBean> waterQualityDateBeanList) {
        // A null or empty list is ignored, which leaves the previous dates and selection in place.
        if(waterQualityDateBeanList!=null&&waterQualityDateBeanList.size()>0){
            dateList.clear();
            this.waterQualityDateBeanList=waterQualityDateBeanList;
            for (WaterQualityDateBean bean:waterQualityDateBeanList) {
                dateList.add(""+bean.getName());
            }
            // Defaults to the first entry. For dates [A, B], the label shows A and both requests
            // use A.
            date=waterQualityDateBeanList.get(0).getName();
            fmDrinkingWaterDate.setText(""+date);
            presenter.getWaterStation(date);
            presenter.getWaterQuality(type,date);
        }
    }

    private void initRv(){
        data=new ArrayList<>();
        adapter=new DrinkingWaterAdapter(getActivity(),data);
        fmDrinkingWaterRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fmDrinkingWaterRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initWebView() {
        WebSettings settings = fmDrinkingWaterWv.getSettings();
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        // 加载html文件
        fmDrinkingWaterWv.loadUrl("file:///android_asset/gauge.html");

        // Installing a WebViewClient keeps navigation inside this WebView instead of handing URLs
        // to a browser app.
        fmDrinkingWaterWv.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Passes the option's text form, wrapped in a single-quoted JavaScript string, to the page
     * loaded in initWebView. A null option sends nothing.
     */
    public void refreshEchartsWithOption(GsonOption option) {
        if (option == null) {
            return;
        }
        // 调用js中的函数：loadEcharts(option)
        String call = "javascript:loadEcharts('" + option.toString() + "')";
        fmDrinkingWaterWv.loadUrl(call);
    }

    @Override
    public void showWaterQuality(WaterQualityBean bean) {
        setGuageDate(bean);
    }

    private void setGuageDate(WaterQualityBean bean){
        NumberFormat nFromat = NumberFormat.getPercentInstance() ;
        try {
            // The rate arrives as percent text. The percent parser divides by 100 and the next
            // lines multiply back, so "85%" parses to 0.85 and is sent as "85.0". Text the parser
            // rejects throws ParseException, which is only printed, so the gauge keeps its
            // previous value.
            Number percent= nFromat.parse(bean.getWatqualstacha()) ;
            float rate=percent.floatValue();
            GsonOption option=getGuageOptions(""+(rate*100));
            Log.e("setGuageDate: ",option.toPrettyString());
            refreshEchartsWithOption(option);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds one gauge series named for the compliance rate. The tooltip shows series name, data
     * name and value followed by %, and the centre detail shows the value followed by %. The value
     * is taken as a string, such as "85.0".
     */
    public static GsonOption getGuageOptions(String data) {
        GsonOption option = new GsonOption();
        Gauge gauge = new Gauge();
        gauge.tooltip().formatter("{a} <br/>{b} : {c}%");
        gauge.name("达标率");
        gauge.detail(new Detail().formatter("{value}%"));
        gauge.data(data);
        option.series(gauge);
        return option;
    }

    @Override
    public void showWaterStation(List<DrinkingStationBean> list) {
        // Clearing first means a null list empties the station rows instead of leaving stale ones.
        data.clear();
        if(list!=null){
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onItemClickListener(int position) {

    }


    @OnClick(R2.id.fm_drinking_water_date)
    public void onViewClicked() {
        // Dates have not arrived yet, so the tap asks for them again instead of opening an empty
        // picker.
        if(dateList.size()==0){
            presenter.getDate(type);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                date = dateList.get(options1);
                fmDrinkingWaterDate.setText(""+date);
                presenter.getWaterQuality(type,date);
                presenter.getWaterStation(date);
            }
        }).build();
        pvOptions.setPicker(dateList);//一级选择器
        pvOptions.show();
    }

    @OnClick(R2.id.fm_drinking_my_arroud)
    public void onClick() {
        MyAroundActivity.startWater(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onPageStart here matches onPageEnd in onPause, both keyed by
        // this class name.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(getActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against detaching a presenter that was never created.
        if(null!=presenter){
            presenter.detachView();
        }
    }

    /**
     * Exists only to give the WebView a client. The overrides that have a body just call the
     * defaults.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

}
