/*
 * Shows one swipeable air-quality page per saved city and keeps a title bar in step with the page
 * on screen. getData reads the comma-separated city setting and builds an AqiFragment for each
 * city into fragmentList, which TabAdapter reads directly. Each page reports its data and its
 * scrolling back through the two AqiFragment callbacks. position, city, todayAir, sug and limit
 * are shared state that the page-change and data callbacks write and the title-bar buttons read. A
 * city-change event on EventBus rebuilds all pages.
 */
package com.lorvirex.module_weather.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.R2;
import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.model.entity.TabBean;
import com.x.lib_common.utils.DisplayHelper;
import com.x.lib_common.utils.ViewHelper;
import com.x.lib_common.utils.setting.SettingUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter resolves the path "/weather/weatherFm" to this fragment, so callers can reach it without
 * referring to the class.
 */
@Route(path = "/weather/weatherFm")
public class WeatherFragment extends BaseLazyFragment implements ViewPager.OnPageChangeListener, AqiFragment.OnDataChangeLisenter, AqiFragment.OnScrollChangeListener {
    @BindView(R2.id.fm_weather_vp)
    ViewPager fmWeatherVp;
    @BindView(R2.id.fm_weather_setting)
    ImageView fmWeatherSetting;
    @BindView(R2.id.fm_weather_msg)
    ImageView fmWeatherMsg;
    @BindView(R2.id.fm_weather_share)
    ImageView fmWeatherShare;
    @BindView(R2.id.fm_weather_city)
    TextView fmWeatherCity;
    @BindView(R2.id.fm_weather_city_indicator)
    CircleIndicator fmWeatherCityIndicator;
    @BindView(R2.id.fm_weather_title_bg)
    LinearLayout fmWeatherTitleBg;
    /**
     * Index of the page on screen. onPageSelected sets it, the share button reads it, and
     * onDataChangeLisenter uses it to drop data from other pages.
     */
    int position = 0;
    List<TabBean> fragmentList;
    TabAdapter tabAdapter;
    /**
     * Air data of the page on screen, passed to ShareActivity. It stays null until a page reports
     * data or is selected.
     */
    AqiBean todayAir;
    String city;
    /**
     * These start empty, so the message button passes empty strings until a page has reported.
     */
    String sug = "";
    String limit = "";
    int distanceY;

    @Override
    protected void initViews() {
        initTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weather_fragment_weather;
    }

    /**
     * Runs from initViews and creates fragmentList, so getData must not run before it.
     */
    private void initTab() {
        fragmentList = new ArrayList<>();
        // The adapter keeps this same list object, so the clear and add calls in getData change
        // what the pager shows once notifyDataSetChanged is called.
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragmentList);
        fmWeatherVp.setAdapter(tabAdapter);
        fmWeatherVp.setOnPageChangeListener(this);
        fmWeatherCityIndicator.setViewPager(fmWeatherVp);
        // Lets the indicator redraw its dots when the page count changes after a reload.
        tabAdapter.registerDataSetObserver(fmWeatherCityIndicator.getDataSetObserver());
    }

    @Override
    public void loadData() {
        getData();
    }

    /**
     * Rebuilds every page from the saved cities and shows the first city in the title.
     */
    private void getData() {
        fragmentList.clear();
        String citys = SettingUtility.getCitys();
        if (!TextUtils.isEmpty(citys)) {
            // String.split drops trailing empty pieces, so a stored "A,B," gives the two cities A
            // and B.
            List<String> stringList = Arrays.asList(citys.split(","));
            for (String string : stringList) {
                AqiFragment aqiFragment = AqiFragment.newInstance("" + string);
                fragmentList.add(new TabBean("" + string, aqiFragment));
                aqiFragment.setOnDataChangeLisenter(this);
                aqiFragment.setOnScrollChangeListener(this);
            }
            city = stringList.get(0);
            fmWeatherCity.setText("" + city);
            tabAdapter.notifyDataSetChanged();
            fmWeatherVp.setCurrentItem(0);
        } else {
            // No saved cities yet: store a default one and reload
            SettingUtility.setCitys("成都市,");
            getData();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity() is non-null at this point in the lifecycle, so the host window can be
        // handed to ViewHelper.
        ViewHelper.requestApplyInsets(getActivity().getWindow());
    }

    /**
     * Handles all four title-bar buttons. The message button passes the city, advice and limit
     * that were last stored for the page on screen.
     */
    @OnClick({R2.id.fm_weather_setting, R2.id.fm_weather_msg, R2.id.fm_weather_share, R2.id.fm_weather_city})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fm_weather_setting) {
            MobclickAgent.onEvent(getActivity(), "home_set");
            ARouter.getInstance().build("/ucenter/setting").navigation();
        } else if (id == R.id.fm_weather_msg) {
            MobclickAgent.onEvent(getActivity(), "home_message");
            MsgActivity.start(getActivity(), city, sug, limit);
        } else if (id == R.id.fm_weather_share) {
            // Uses position, so it shares the page the user is looking at. The data sent is the
            // todayAir field, not data read again from the fragment.
            TabBean tabBean = fragmentList.get(position);
            AqiFragment aqiFragment = (AqiFragment) tabBean.getFragment();
            String cityName = tabBean.getName();
            if (aqiFragment != null) {
                goShare(cityName);
            }
        } else if (id == R.id.fm_weather_city) {
            MobclickAgent.onEvent(getActivity(), "home_addCity");
            CityActivity.start(getActivity());
        }
    }


    public void goShare(String cityName) {


        ShareActivity.start(getActivity(), cityName, todayAir);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Copies the new page's city, data, advice and limit into the shared fields and resets the
        // title background to transparent until that page scrolls.
        position = i;
        TabBean tabBean = fragmentList.get(position);
        todayAir = ((AqiFragment) tabBean.getFragment()).getData();
        city = tabBean.getName();
        // The message button passes the shown page's advice and limit.
        sug = ((AqiFragment) tabBean.getFragment()).sug;
        limit = ((AqiFragment) tabBean.getFragment()).limit;
        fmWeatherCity.setText("" + city);
        fmWeatherTitleBg.setBackgroundColor(0x00000000);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Reads the outer fragmentList through its own reference to the same list. It has no copy of
     * its own.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        List<TabBean> fragmentList;

        public TabAdapter(FragmentManager fm, List<TabBean> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i).getFragment();
        }


        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getName();
        }

        // getData builds new pages: none of the old ones is kept.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


    }

    /**
     * Maps the reported air-quality level to an advice text and builds the traffic-limit text. It
     * returns early when the data belongs to another page or is null.
     */
    @Override
    public void onDataChangeLisenter(TodayBean todayAir) {
        // A neighbouring page may answer after the shown one: only the shown page's data is kept.
        if (todayAir.getTodayAir() != ((AqiFragment) fragmentList.get(position).getFragment()).getData()) {
            return;
        }
        this.todayAir = todayAir.getTodayAir();
        Log.e("onDataChangeLisenter: ", (this.todayAir == null) + "");
        if (this.todayAir == null) {
            return;
        }
        // If the level is empty, sug keeps its previous value. Any unlisted level clears it.
        if (!TextUtils.isEmpty(todayAir.getTodayAir().getAirQualityLevel())) {
            switch (todayAir.getTodayAir().getAirQualityLevel()) {
                case "优":
                case "良":
                    sug = "今天天气不错,享受户外好时光吧!";
                    break;
                case "轻度":
                    sug = "今天轻度污染,请适当减少户外活动哟!";
                    break;
                case "中度":
                    sug = "今天中度污染,避免户外活动或者口罩戴起来!";
                    break;
                case "重度":
                    sug = "天重度污染,停止户外活动或者口罩戴起来!";
                    break;
                case "严重":
                    sug = "天重度污染,停止户外活动或者口罩戴起来!";
                    break;
                default:
                    sug = "";
                    break;
            }
        }
        // If there is no limit, limit keeps whatever was stored before.
        if (!TextUtils.isEmpty(todayAir.getTodayAir().getLimit())) {

            limit = "今日尾号：" + todayAir.getTodayAir().getLimit() + " 限行，限行时间：" + todayAir.getTodayAir().getLimittimeinterval();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so city-change events only arrive
        // while the fragment is started, and each register is matched by one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void subscribe(MessageEvent event) {
        // Only a city change reloads the city pages.
        if (event.getCode() == MessageEvent.CODE_CITY_CHANGED) {
            getData();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        distanceY = scrollY;
        // Past 80dp of scroll the title gets the accent colour, with alpha equal to scroll divided
        // by 100dp. For example, if 80dp and 100dp are 160 and 200 px, a scroll of 180 px gives
        // 0.9.
        if (distanceY > DisplayHelper.dp2px(getActivity(), 80)) {
            fmWeatherTitleBg.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            // View.setAlpha exists only from API 11, hence the version check.
            if (Build.VERSION.SDK_INT > 10) {
                fmWeatherTitleBg.setAlpha(distanceY * 1.0f / DisplayHelper.dp2px(getActivity(), 100));

            }
        } else {
            fmWeatherTitleBg.setBackgroundColor(0x00000000);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls are paired in onResume and onPause under the same
        // class-name key, so analytics count the time spent on this fragment.
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }
}
