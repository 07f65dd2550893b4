package com.lorvirex.module_weather.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.data.entity.AqiBean;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;
import com.x.module_ucenter.ui.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import gzapp.AirData;

import static com.lorvirex.module_weather.ui.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's jobs, each from the tab as a user starts it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {
    /**
     * Every test assigns this first, so it stays null only when Home.open itself throws.
     */
    private Home home;

    @After
    public void close() {
        // Skipped when opening failed, since then there is no controller to pause, stop and
        // destroy.
        if (home != null) {
            home.close();
        }
    }

    @Test
    public void todaysAirOfTheDefaultCity() {
        // Opened with an empty city list, the app saves 成都市 as the default, hence the trailing
        // comma in "成都市,".
        home = Home.open();
        AqiFragment page = home.page();
        assertEquals("成都市,", SettingUtility.getCitys());
        assertEquals("成都市", text(home.weather.fmWeatherCity));
        // hourReading tries the current hour first and falls back to the hour before when the AQI
        // differs, so the checks hold if an hour turns between the page's load and this line.
        AirData.Reading now = home.hourReading("成都市", Integer.parseInt(text(page.fmAqiNow)));
        assertEquals(now.airQualityLevel, text(page.fmAqiNowLevel));
        assertEquals(now.pm25 + " μg/m³", text(page.fmAqiQuality25Value));
        assertEquals(now.so2 + " μg/m³", text(page.fmAqiQualitySo2Value));
        assertEquals(now.co + " mg/m³", text(page.fmAqiQualityCoValue));
        assertEquals("首要污染物：" + now.primaryPollutants, text(page.fmAqiPollution));
        AirData.Reading day = null;
        // Keeps the 成都市 entry of the daily ranking, because the rank fields come from the day
        // series, not the hour one.
        for (AirData.Reading r : AirData.ranked(home.server.data, "day", System.currentTimeMillis())) {
            day = r.cityName.equals("成都市") ? r : day;
        }
        assertEquals("全国排名" + day.rankAllDay + "/" + day.rankAllTotal + " >", text(page.fmAqiCountryRanking));
        assertEquals("四川排名:" + day.rankSichuanDay, text(page.fmAqiSichuanRankingTv));
        // The limit text is picked by weekday in China's time zone. Calendar numbers Sunday 1 to
        // Saturday 7, so (DAY_OF_WEEK + 5) % 7 maps Monday (2) to index 0 and Sunday (1) to 6,
        // which means the weekdays array starts on Monday.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        String limit = home.server.data.getAsJsonArray("airLimits").get(0).getAsJsonObject()
                .getAsJsonArray("weekdays").get((c.get(Calendar.DAY_OF_WEEK) + 5) % 7).getAsString();
        assertEquals(limit, text(page.fmAqiLimit));
        assertTrue(text(page.fmAqiNotice).contains("成都市中心城区全年禁止燃放烟花爆竹"));
        assertTrue(text(page.fmAqiChinaDate).startsWith("农历"));
        assertEquals("今天", text(page.fmAqiForecastDay1));
        assertEquals(AirData.reading(home.place("成都市"), "day", System.currentTimeMillis() + 3 * AirData.DAY).airQualityLevel,
                text(page.fmAqiForecastLevel4));
        BarData trend = page.fmAqiChart.getData();
        // Bars are split over one data set per level, so the 24 hourly bars are counted across all
        // sets together.
        int bars = 0;
        for (int i = 0; i < trend.getDataSetCount(); i++) {
            bars += trend.getDataSetByIndex(i).getEntryCount();
        }
        assertEquals(24, bars);
        // the newest hour is the last bar, in its level's set
        String[] levels = {"优", "良", "轻度", "中度", "重度", "严重"};
        // The level names are in the same order as the chart's data sets, so the index of the
        // current level selects the set holding the newest bar. That bar sits at x 23, the 24th
        // hour counting from 0.
        int set = java.util.Arrays.asList(levels).indexOf(now.airQualityLevel);
        IBarDataSet hour = trend.getDataSetByIndex(set);
        assertEquals(23f, hour.getEntryForIndex(hour.getEntryCount() - 1).getX(), 0);
        assertEquals(now.aqi, hour.getEntryForIndex(hour.getEntryCount() - 1).getY(), 0);
    }

    @Test
    public void theCitysStations() {
        home = Home.open();
        AqiFragment page = home.page();
        List<AirData.Reading> stations = new ArrayList<>();
        for (JsonObject s : AirData.stations(home.server.data, "成都市")) {
            stations.add(AirData.reading(s, "hour", System.currentTimeMillis()));
        }
        // Ascending AQI, because the adapter's first row is compared with the lowest reading.
        stations.sort((a, b) -> a.aqi - b.aqi);
        assertEquals(stations.size(), page.stationAdapter.getItemCount());
        // Robolectric does no layout by itself; measuring and laying out the RecyclerView makes it
        // bind rows, so findViewByPosition returns a view instead of null.
        page.fmAqiStationRv.measure(0, 0);
        page.fmAqiStationRv.layout(0, 0, 1000, 2000);
        View first = page.fmAqiStationRv.getLayoutManager().findViewByPosition(0);
        assertEquals(stations.get(0).stationName, text(first.findViewById(R.id.item_station_name)));
        // The station date shown is the first 16 characters of the lowest-AQI station's
        // createDate.
        assertEquals(stations.get(0).createDate.substring(0, 16), text(page.fmAqiStationDate));
    }

    @Test
    public void swipeBetweenSavedCities() {
        home = Home.open();
        SettingUtility.setCitys("成都市,自贡市,");
        // The list was written straight into SettingUtility rather than through the city screen,
        // so the event is posted for the tab to rebuild its pages from it before the drag.
        EventBus.getDefault().post(new MessageEvent(19));
        TestApp.dragLeft(home.weather.fmWeatherVp);
        home.waitForPage();
        assertEquals("自贡市", text(home.weather.fmWeatherCity));
        AirData.Reading zigong = home.hourReading("自贡市", Integer.parseInt(text(home.page().fmAqiNow)));
        assertEquals(zigong.airQualityLevel, text(home.page().fmAqiNowLevel));
        home.weather.fmWeatherVp.setCurrentItem(0);
        assertEquals("成都市", text(home.weather.fmWeatherCity));

        // Back on 成都市 before 自贡市's page answered: the share is 成都市's air.
        EventBus.getDefault().post(new MessageEvent(19));
        // Waits for 成都市's page again after the rebuild, then moves to 自贡市 and straight back, so
        // that page starts loading while 成都市 is the one shown.
        home.waitForPage();
        home.weather.fmWeatherVp.setCurrentItem(1);
        home.weather.fmWeatherVp.setCurrentItem(0);
        AqiFragment zigongPage = (AqiFragment) home.weather.fragmentList.get(1).getFragment();
        // 自贡市's data arrives while 成都市 is current; the share must still carry the current page's
        // city, not the city of the page that answered last.
        TestApp.waitFor(() -> zigongPage.getData() != null);
        home.weather.fmWeatherShare.performClick();
        Intent share = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(home.page().getData().getCityName(), ((AqiBean) share.getParcelableExtra(ShareActivity.DATA)).getCityName());

        // On 自贡市's page the list shrinks to 成都市: the share is the one page left.
        home.weather.fmWeatherVp.setCurrentItem(1);
        // The list shrinks while the second page is current. after(0) runs what is queued on the
        // main looper, so the pager drops that page before share is clicked.
        SettingUtility.setCitys("成都市,");
        EventBus.getDefault().post(new MessageEvent(19));
        Home.after(0);
        home.weather.fmWeatherShare.performClick();
        // Here the intent is checked through the CITY extra rather than the DATA parcel.
        assertEquals("成都市", shadowOf(home.activity).getNextStartedActivity().getStringExtra(ShareActivity.CITY));
    }

    @Test
    public void addACityFromTheGridAndDeleteOneByLongPress() {
        home = Home.open();
        // Tapping the city name opens the city list, which holds one row: the default city.
        CityActivity cities = home.tap(home.weather.fmWeatherCity, CityActivity.class);
        assertEquals(1, cities.acCityRv.getAdapter().getItemCount());
        cities.acCityAdd.performClick();
        AllCityActivity all = Home.next(cities, AllCityActivity.class);
        all.acAllCityRv.measure(0, 0);
        // A tall layout, so the grid binds the row of 绵阳市 at its index in all.data.
        all.acAllCityRv.layout(0, 0, 1000, 3000);
        View mianyang = all.acAllCityRv.getLayoutManager().findViewByPosition(all.data.indexOf("绵阳市"));
        mianyang.performClick();
        // Choosing a city finishes the grid and appends to the saved list; the home pager follows
        // without the test posting any event.
        assertTrue(all.isFinishing());
        assertEquals("成都市,绵阳市,", SettingUtility.getCitys());
        // the pages follow
        assertEquals(2, home.weather.fmWeatherVp.getAdapter().getCount());
        assertEquals("绵阳市", home.weather.fmWeatherVp.getAdapter().getPageTitle(1));

        // CityActivity is not moved through its lifecycle here, so onResume is called by hand
        // before the row count is checked again.
        cities.onResume();
        assertEquals(2, cities.acCityRv.getAdapter().getItemCount());
        cities.acCityRv.measure(0, 0);
        cities.acCityRv.layout(0, 0, 1000, 2000);
        // Long pressing row 0, which is 成都市, brings up the confirmation dialog; its positive
        // button deletes the city.
        cities.acCityRv.getLayoutManager().findViewByPosition(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the deletion posted to the main looper before the list, adapter and pager
        // are checked.
        Home.after(0);
        assertEquals("绵阳市,", SettingUtility.getCitys());
        assertEquals(1, cities.acCityRv.getAdapter().getItemCount());
        assertEquals(1, home.weather.fmWeatherVp.getAdapter().getCount());
        home.waitForPage();
        assertEquals("绵阳市", text(home.weather.fmWeatherCity));
        assertEquals(AirData.reading(home.place("绵阳市"), "hour", System.currentTimeMillis()).cityName,
                home.page().getData().getCityName());

        // the last city deleted, its row goes too
        cities.acCityRv.getLayoutManager().findViewByPosition(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checks the RecyclerView's child views, not the adapter count, so after 100 ms on the
        // looper the row view itself must be gone.
        Home.after(100);
        assertEquals(0, cities.acCityRv.getChildCount());
    }

    @Test
    public void messagesAfterTheLimitAndAdviceRows() {
        home = Home.open();
        // sug and limit are read from the page before the message screen opens; they become the
        // local rows placed ahead of the server's messages.
        String sug = home.page().sug;
        String limit = home.page().limit;
        MsgActivity msg = home.tap(home.weather.fmWeatherMsg, MsgActivity.class);
        // The message screen loads after a delay, so the looper is advanced 500 ms before polling.
        Home.after(500);
        TestApp.waitFor(() -> msg.data.size() > 0);
        // Local rows are the limit row, only when limit is non-empty, plus the advice row. For
        // example, a non-empty limit gives local 2, so the server's first page of 10 makes 12
        // rows, with the advice at index 1 and the first server message at index 2.
        int local = (limit.isEmpty() ? 0 : 1) + 1;
        assertEquals(local + 10, msg.data.size());
        if (!limit.isEmpty()) {
            assertEquals(limit, msg.data.get(0).getContent());
        }
        assertEquals(sug, msg.data.get(local - 1).getContent());
        assertEquals("成都市启动重污染天气黄色预警，建议减少户外活动。", msg.data.get(local).getContent());
        // the second page comes when the list is scrolled to its end, and it is the last
        msg.acMsgRv.measure(0, 0);
        // An 800-pixel viewport keeps the list taller than the screen, so scrolling past the end
        // reaches the last row and asks for the next page.
        msg.acMsgRv.layout(0, 0, 1000, 800);
        msg.acMsgRv.scrollToPosition(msg.acMsgRv.getAdapter().getItemCount() - 1);
        msg.acMsgRv.scrollBy(0, 10000);
        TestApp.waitFor(() -> msg.data.size() > local + 10);
        // The second page adds 4 messages and nothing follows, so there are 14 server messages in
        // all; local + 13 is the last of them.
        assertEquals(local + 14, msg.data.size());
        assertEquals("成都市发布重污染天气蓝色预警，请减少机动车出行。", msg.data.get(local + 13).getContent());

        // offline, a refresh ends with the network's message
        shadowOf((ConnectivityManager) msg.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With the shadow ConnectivityManager reporting no active network, the refresh must show
        // the network error toast and leave the refresh indicator stopped.
        msg.acMsgPtr.autoRefresh();
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        assertFalse(msg.acMsgPtr.isRefreshing());
    }

    @Test
    public void nationalRankingScrolledToTheCity() {
        home = Home.open();
        // Tapping the national ranking opens RankingActivity, whose list loads after a delay.
        RankingActivity ranking = home.tap(home.page().fmAqiCountryRanking, RankingActivity.class);
        Home.after(500);
        TestApp.waitFor(() -> ranking.data.size() > 0);
        List<AirData.Reading> expected = AirData.ranked(home.server.data, "hour", System.currentTimeMillis());
        assertEquals(expected.size(), ranking.data.size());
        int chengdu = -1;
        for (int i = 0; i < expected.size(); i++) {
            chengdu = expected.get(i).cityName.equals("成都市") ? i : chengdu;
        }
        assertEquals("成都市", ranking.data.get(chengdu).getCityName());
        ranking.acRankingRv.measure(0, 0);
        // A 600-pixel viewport: findViewByPosition returns a view only for rows laid out on
        // screen, so the non-null check proves the list was scrolled to 成都市.
        ranking.acRankingRv.layout(0, 0, 1000, 600);
        assertNotNull(ranking.acRankingRv.getLayoutManager().findViewByPosition(chengdu));
        // The hour/day switch is hidden on the national ranking; the Sichuan ranking below uses
        // it.
        assertEquals(View.GONE, ranking.acRankingTypeRg.getVisibility());
    }

    @Test
    public void sichuanRankingByHourAndByDay() {
        home = Home.open();
        // Opened from the Sichuan ranking item, the same activity shows its hour/day switch.
        RankingActivity ranking = home.tap(home.page().fmAqiSichuanRanking, RankingActivity.class);
        Home.after(500);
        TestApp.waitFor(() -> ranking.siChuanData.size() > 0);
        // Both sides are name+AQI strings such as "成都市52", so one equality checks membership,
        // order and values.
        assertEquals(sichuan("hour"), names(ranking));
        ranking.acRankingTypeDay.performClick();
        // Switching to day reloads asynchronously, so the test polls until the list equals the day
        // ranking, which holds 21 cities.
        TestApp.waitFor(() -> names(ranking).equals(sichuan("day")));
        assertEquals(21, ranking.siChuanData.size());
    }

    private List<String> sichuan(String type) {
        List<String> names = new ArrayList<>();
        for (AirData.Reading r : AirData.ranked(home.server.data, type, System.currentTimeMillis())) {
            if (r.rankSichuanDay != null) {
                names.add(r.cityName + r.aqi);
            }
        }
        return names;
    }

    /**
     * The same name+AQI form, built from the activity's list.
     */
    private static List<String> names(RankingActivity ranking) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ranking.siChuanData.size(); i++) {
            names.add(ranking.siChuanData.get(i).getCityName() + ranking.siChuanData.get(i).getAqi());
        }
        return names;
    }

    @Test
    public void shareTodaysAirWithTheNearestStation() {
        home = Home.open();
        ShareActivity share = home.tap(home.weather.fmWeatherShare, ShareActivity.class);
        assertEquals("成都市", text(share.facShareCity));
        // The share screen copies the AQI of the home page shown.
        assertEquals(text(home.page().fmAqiNow), text(share.acShareAqi));
        AirData.Reading first = null;
        for (JsonObject s : AirData.stations(home.server.data, "成都市")) {
            AirData.Reading r = AirData.reading(s, "hour", System.currentTimeMillis());
            // Picks the station with the lowest hour AQI, keeping the earlier one on ties, which
            // matches the first row of the page's station list.
            first = first == null || r.aqi < first.aqi ? r : first;
        }
        // The station line fills in after its own load; the prefix appearing shows it has arrived.
        TestApp.waitFor(() -> text(share.facShareStation).startsWith("最近监测站："));
        assertEquals("最近监测站：" + first.stationName, text(share.facShareStation));
        share.findViewById(R.id.weather_topbar_share_right_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share top bar's right button starts a chooser that wraps an intent typed image/png.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }

    @Test
    public void theAqiExplanationPage() {
        home = Home.open();
        AqiExplainActivity explain = home.tap(home.page().fmAqiExplain, AqiExplainActivity.class);
        assertEquals(home.server.baseUrl() + "static/airLevelExplain/explain.html",
                shadowOf(explain.acAqiExplainWv).getLastLoadedUrl());
    }

    @Test
    public void theTuoJiangPage() {
        home = Home.open();
        TuoJiangActivity tuojiang = home.tap(home.page().fmAqiTuojiang, TuoJiangActivity.class);
        // isShown is true only when the view and all its ancestors are visible, so the top bar is
        // really on screen.
        assertTrue(tuojiang.getWindow().getDecorView().findViewById(R.id.ac_tuojiang_topbar).isShown());
    }

    @Test
    public void settingsAndTheMessageSwitch() {
        home = Home.open();
        home.weather.fmWeatherSetting.performClick();
        // TestApp.started returns the SettingActivity that the settings button's click started.
        SettingActivity settings = TestApp.started(SettingActivity.class);
        // the settings' message switch hides and shows the notice row
        settings.findViewById(com.x.module_ucenter.R.id.ac_setting_msg_switch).performClick();
        // Home saved the message switch as on, so the first click hides the home page's notice row
        // and the second shows it again, while the settings screen is in front.
        assertEquals(View.GONE, home.page().fmAqiNoticeLl.getVisibility());
        settings.findViewById(com.x.module_ucenter.R.id.ac_setting_msg_switch).performClick();
        assertEquals(View.VISIBLE, home.page().fmAqiNoticeLl.getVisibility());
    }
}
