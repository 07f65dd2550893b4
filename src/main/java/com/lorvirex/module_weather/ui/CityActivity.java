/*
 * Shows the saved city list and lets the user add or remove cities. On each resume it rereads the
 * comma-separated city string from SettingUtility into a list shared with the CityAdapter, then
 * refreshes the adapter; the add row opens AllCityActivity. A long press on a row asks for
 * confirmation, then removes that name from the stored string, logs a remove_city analytics event,
 * reloads the list and posts CODE_CITY_CHANGED on EventBus.
 */
package com.lorvirex.module_weather.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.adapter.CityAdapter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.lib_common.widget.RecyclerViewEmptySupport;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseBackActivity implements CityAdapter.OnItemLongClickListener {


    /**
     * Both adapter and data are created in initRv. data is the same list the adapter shows, so it
     * is only ever changed in place.
     */
    CityAdapter adapter;
    List<String> data;
    @BindView(R2.id.ac_city_add)
    LinearLayout acCityAdd;
    @BindView(R2.id.ac_city_rv)
    RecyclerViewEmptySupport acCityRv;
    @BindView(R2.id.ac_city_topbar)
    TopBarLayout acCityTopbar;

    /**
     * Opens this screen from the caller's context with a plain explicit intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,CityActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initViews() {
        initRv();
        acCityTopbar.setTitle("城市");
        acCityTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_city;
    }



    /**
     * Must run before getData, which clears and refills this exact list object. If data were
     * replaced with a new list, the adapter would keep showing the old one.
     */
    private void initRv() {
        data = new ArrayList<>();
        adapter = new CityAdapter(this,data);
        acCityRv.setLayoutManager(new LinearLayoutManager(this));
        acCityRv.setAdapter(adapter);
        adapter.setOnItemLongClickListener(this);
    }

    @OnClick(R2.id.ac_city_add)
    public void onViewClicked() {
        AllCityActivity.start(this);
    }
    /**
     * Reloading on every resume picks up cities added while AllCityActivity was in front. The page
     * start here pairs with the page end in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("" + getClass().getName());
        MobclickAgent.onResume(this);
        getData();
    }

    /**
     * 获取缓存的各个城市数据
     */
    private void getData() {
        String citys = SettingUtility.getCitys();
        data.clear();
        // A null or empty stored string leaves the list empty. For "A,B" the split gives A and B,
        // in stored order.
        if(!TextUtils.isEmpty(citys)) {
            List<String> citylist = Arrays.asList(citys.split(","));
            data.addAll(citylist);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除城市
     */
    private void showCityDelDialog(final String city) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除城市嘛？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String citys = SettingUtility.getCitys();
                // Removes the whole name (between commas) from the stored string, not the tail of
                // another name.
                citys = ("," + citys).replace("," + city + ",", ",").substring(1);
                SettingUtility.setCitys(citys);
                Map<String,Object> map = new HashMap<>();
                map.put("city",""+city);
                MobclickAgent.onEventObject(CityActivity.this,"remove_city",map);
                getData();
                // Posted after the store is updated, so subscribers that reread the city list see
                // the removal.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_CITY_CHANGED));
            }
        });
        // The close button does nothing beyond the dialog's own dismissal, so the stored cities
        // stay unchanged.
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    @Override
    public void onItemLongClickListener(int pos) {
        // pos indexes data, which is the adapter's own list, so it names the row that was pressed.
        showCityDelDialog(data.get(pos));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("" + getClass().getName());
    }
}
