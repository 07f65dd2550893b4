/*
 * Shows a fixed list of city names in a four-column grid and, when one is tapped, adds it to the
 * comma-separated city list kept by SettingUtility, logs an analytics event, posts a city-changed
 * MessageEvent on EventBus and closes. initViews sets the title and back button, then calls initRv
 * to fill the list that the adapter reads. onItemClickListener reads and rewrites the shared saved
 * string before notifying anyone. onResume and onPause bracket the page for MobclickAgent.
 */
package com.lorvirex.module_weather.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.adapter.AllCityAdapter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AllCityActivity extends BaseBackActivity implements AllCityAdapter.OnItemClickListener {
    @BindView(R2.id.ac_all_city_topbar)
    TopBarLayout acAllCityTopbar;
    @BindView(R2.id.ac_all_city_rv)
    RecyclerView acAllCityRv;
    /**
     * The same list instance is handed to the adapter, so rows and click positions both index into
     * it.
     */
    List<String> data;
    AllCityAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AllCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        acAllCityTopbar.setTitle("城市");
        View tvLeft = acAllCityTopbar.addLeftBackImageButton();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRv();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_activity_all_city;
    }

    /**
     * The adapter keeps a reference to data, so entries added after setAdapter only appear through
     * the final notifyDataSetChanged; the 21 names in a grid of 4 columns make five full rows and
     * a sixth with one cell.
     */
    private void initRv() {
        data = new ArrayList<>();
        adapter = new AllCityAdapter(this, data);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        acAllCityRv.setLayoutManager(manager);
        acAllCityRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        data.add("阿坝州");
        data.add("巴中市");
        data.add("成都市");
        data.add("德阳市");
        data.add("达州市");
        data.add("广安市");
        data.add("广元市");
        data.add("甘孜州");

        data.add("凉山州");
        data.add("泸州市");
        data.add("眉山市");
        data.add("绵阳市");
        data.add("南充市");
        data.add("内江市");
        data.add("攀枝花市");
        data.add("遂宁市");

        data.add("雅安市");
        data.add("宜宾市");
        data.add("乐山市");
        data.add("资阳市");
        data.add("自贡市");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(int position) {
        //1，    获取城市
        String citys = SettingUtility.getCitys();
        // The position comes from the adapter, so it indexes the same list the grid shows.
        String city = data.get(position);
        if (!TextUtils.isEmpty(citys)) {
            // The duplicate test is a substring search over the whole saved string; for a saved
            // value of "X,Y," tapping Y leaves the setting unchanged.
            if (!citys.contains(city)) {
                // Each name is followed by a comma, so the stored value always ends with one, e.g.
                // "X," then "X,Y,".
                citys = citys + city + ",";
                SettingUtility.setCitys(citys);
            }
        } else {
            // 本地没有数据
            citys = citys + city + ",";
            // For an empty saved string this stores just the tapped city and its comma.
            SettingUtility.setCitys(citys);
        }
        // The "" + prefix turns a null into the text "null" rather than putting null into the
        // event map.
        Map<String, String> map = new HashMap();
        map.put("city", "" + city);
        map.put("citys", "" + citys);
        MobclickAgent.onEvent(this, "home_addCity", map);
        // The event is posted only after the setting is written, so any subscriber that rereads
        // the saved cities sees the new entry; finish then returns to the previous screen.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_CITY_CHANGED));
        finish();
    }


    /**
     * The page start is reported after super.onResume and ended in onPause in the reverse order,
     * so each page span encloses its session calls.
     */
    @Override
    public void onResume() {
        super.onResume();

        /**
         * 友盟统计
         */
        MobclickAgent.onPageStart("" + this.getClass().getName());
        MobclickAgent.onResume(AllCityActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("" + this.getClass().getName());
    }
}
