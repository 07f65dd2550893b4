package com.lorvirex.module_quality;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.dialog.CityBottomDialog;
import com.lorvirex.module_quality.dialog.PollutionBottomDialog;
import com.lorvirex.module_quality.dialog.WaterBottomDialog;
import com.lorvirex.module_quality.ui.ArroudPollutionActivity;
import com.lorvirex.module_quality.ui.CityAirDetailsActivity;
import com.lorvirex.module_quality.ui.DrinkingWaterActivity;
import com.lorvirex.module_quality.ui.MyAroundActivity;
import com.lorvirex.module_quality.ui.PollutionDetailsActivity;
import com.lorvirex.module_quality.ui.QualityFragment;
import com.lorvirex.module_quality.ui.SurfaceWaterActivity;
import com.lorvirex.module_quality.ui.WaterDetailsActivity;
import com.lorvirex.module_quality.ui.WaterLevelActivity;
import com.x.lib_common.dialog.WaitingDialog;
import com.x.main.MainActivity;
import com.x.main.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab and every quality screen and dialog, opened the way the app opens them, whether the
 * server answers their requests or not.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityScreensTest {
    private MainActivity main;
    private QualityFragment tab;

    @Before
    public void openMapTab() {
        TestApp.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.x.main.R.id.main_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("地图".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QualityFragment) {
                tab = (QualityFragment) fragment;
            }
        }
    }

    @Test
    public void mapTabShowsItsButtonsViewsAndFilters() {
        View view = tab.getView();
        for (int id : new int[]{R.id.fm_quality_mapView, R.id.fm_quality_air, R.id.fm_quality_water,
                R.id.fm_quality_nearby, R.id.fm_quality_pollution, R.id.fm_quality_map_location,
                R.id.fm_quality_map_type, R.id.fm_quality_map_zoom_in, R.id.fm_quality_map_zoom_out}) {
            assertTrue(view.findViewById(id).isShown());
        }
        assertTrue(view.findViewById(R.id.fm_quality_air).isSelected());

        click(view.findViewById(R.id.fm_quality_water));
        assertTrue(view.findViewById(R.id.fm_quality_water_view).isShown());
        assertTrue(view.findViewById(R.id.fm_quality_water_changjiang).isSelected());
        click(view.findViewById(R.id.fm_quality_water_type_surface));
        SurfaceWaterActivity surface = open(SurfaceWaterActivity.class, main);
        assertTrue(surface.findViewById(R.id.fm_surface_water_pie).isShown());
        click(view.findViewById(R.id.fm_quality_water_type_drinking));
        assertTrue(hasText(open(MyAroundActivity.class, main).getWindow().getDecorView(), "饮用水监测站"));

        click(view.findViewById(R.id.fm_quality_nearby));
        TestApp.waitForToast("无法获取到定位信息！");
        click(view.findViewById(R.id.fm_quality_nearby_filter));
        click(dialogWith(R.id.dialog_nearby_filter_cancel).findViewById(R.id.dialog_nearby_filter_cancel));

        click(view.findViewById(R.id.fm_quality_pollution));
        assertFalse(view.findViewById(R.id.fm_quality_water_view).isShown());
        click(view.findViewById(R.id.fm_quality_nearby_filter));
        RecyclerView types = dialogWith(R.id.dialog_pollution_filter_ent_type_rv).findViewById(R.id.dialog_pollution_filter_ent_type_rv);
        TestApp.waitFor(() -> types.getChildCount() == 11);
        // 全部 comes first, chosen; the chips wrap into rows.
        assertEquals("全部", ((TextView) types.getChildAt(0).findViewById(R.id.item_ent_type)).getText());
        assertTrue(types.getChildAt(0).findViewById(R.id.item_ent_type).isSelected());
        assertTrue(types.getChildAt(10).getTop() > types.getChildAt(0).getTop());
    }

    @Test
    public void airSheetsOpenTheirDetailsAndSurroundings() {
        List<AirBean> stations = new Gson().fromJson("[{stationName:'金泉两河',stationCode:'1437A',cityName:'成都市',"
                + "aqi:62,airQualityLevel:'良',primaryPollutants:'PM10',createDate:'2018-12-13 10:00:00',lng:104.03,lat:30.71},"
                + "{stationName:'草堂寺',stationCode:'1432A',cityName:'成都市',aqi:48,airQualityLevel:'优',lng:104.04,lat:30.5}]",
                new TypeToken<ArrayList<AirBean>>() {
                }.getType());
        // As the city screen's station list opens the stations' map, centred on the one tapped.
        MyAroundActivity.start2(main, stations, stations.get(0).getLat(), stations.get(0).getLng());
        MyAroundActivity around = open(MyAroundActivity.class, main);
        tapCentre(around.findViewById(R.id.ac_my_around_mapView));
        Dialog sheet = dialogWith(R.id.dialog_city_air_name);
        assertEquals("金泉两河", text(sheet, R.id.dialog_city_air_name));
        assertFalse(sheet.findViewById(R.id.dialog_city_air_rank).isShown());
        clickSheet(sheet);
        CityAirDetailsActivity station = open(CityAirDetailsActivity.class, around);
        assertEquals("附近污染源", text(station, R.id.ac_city_air_my_around));
        assertFalse(station.findViewById(R.id.ac_city_air_station_ll).isShown());
        click(station.findViewById(R.id.ac_city_air_my_around));
        assertTrue(hasText(open(ArroudPollutionActivity.class, station).getWindow().getDecorView(), "附近污染源"));

        // A city marker's sheet, as the map tab shows it.
        CityBottomDialog.newInstance("成都市", null, "62", "良", "2018-12-13", "PM10", "120", "3", 30.67, 104.07)
                .show(tab.getFragmentManager(), "CityAir");
        sheet = dialogWith(R.id.dialog_city_air_rank);
        assertEquals("四川省排名 3 >>", text(sheet, R.id.dialog_city_air_rank));
        clickSheet(sheet);
        CityAirDetailsActivity city = open(CityAirDetailsActivity.class, main);
        assertTrue(city.findViewById(R.id.ac_city_air_station_ll).isShown());
        // Its history and station ranking are asked for behind a waiting dialog.
        TestApp.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof WaitingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        click(city.findViewById(R.id.ac_city_air_my_around));
        assertTrue(hasText(open(MyAroundActivity.class, city).getWindow().getDecorView(), "我的周边"));
    }

    @Test
    public void waterAndPollutionSheetsOpenTheirScreens() {
        // A water point's sheet, as the map tab shows it.
        WaterBottomDialog.newInstance("岷江大桥", "成都市", "Ⅱ", "总磷", "3", "2018-12-01 08:00:00", 30.6, 104.0)
                .show(tab.getFragmentManager(), "Water");
        Dialog sheet = dialogWith(R.id.dialog_water_standard);
        assertEquals("达标情况：达标", text(sheet, R.id.dialog_water_standard));
        clickSheet(sheet);
        WaterDetailsActivity details = open(WaterDetailsActivity.class, main);
        assertTrue(details.findViewById(R.id.ac_water_details_chart).isShown());
        click(details.findViewById(R.id.quality_topbar_water_help_btn));
        WebView page = open(WaterLevelActivity.class, details).findViewById(R.id.ac_water_level_wv);
        assertEquals(System.getProperty("gzapp.web") + "static/waterLevelExplain/explain.html", shadowOf(page).getLastLoadedUrl());
        click(details.findViewById(R.id.ac_water_details_around));
        open(ArroudPollutionActivity.class, details);

        // A drinking-water section's sheet opens the details in drinking mode.
        WaterBottomDialog.newInstance2("自来水六厂", "成都市", "Ⅱ", null, null, "2018-12-01", 30.7, 103.9)
                .show(tab.getFragmentManager(), "Water");
        clickSheet(dialogWith(R.id.dialog_water_card));
        assertTrue(open(WaterDetailsActivity.class, main).findViewById(R.id.ac_water_details_drinking).isShown());

        // A pollution source's sheet, as the map tab shows it.
        PollutionBean source = new Gson().fromJson("{standenterid:'5101001',companyName:'成都第一污水处理厂',"
                + "industryNew:'污水处理',controllevel:'国控',legalPerson:'王五',address:'成都市锦江区',lng:104.1,lat:30.62}",
                PollutionBean.class);
        PollutionBottomDialog.newInstance(source).show(tab.getFragmentManager(), "Pollution");
        sheet = dialogWith(R.id.dialog_pollution_name);
        assertEquals("控制级别：国控", text(sheet, R.id.dialog_pollution_control_level));
        clickSheet(sheet);
        PollutionDetailsActivity pollution = open(PollutionDetailsActivity.class, main);
        TestApp.waitFor(() -> pollution.findViewById(R.id.fm_pollution_info_name) != null);
        assertEquals("成都第一污水处理厂", text(pollution, R.id.fm_pollution_info_name));
        assertTrue(hasText(pollution.getWindow().getDecorView(), "监测点信息"));

        MyAroundActivity.startPollution(main, source.getLng(), source.getLat());
        assertTrue(hasText(open(MyAroundActivity.class, main).getWindow().getDecorView(), "我的周边"));
        DrinkingWaterActivity.start(main);
        WebView gauge = open(DrinkingWaterActivity.class, main).findViewById(R.id.fm_drinking_water_wv);
        assertEquals("file:///android_asset/gauge.html", shadowOf(gauge).getLastLoadedUrl());
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            // The location permissions the map asks the platform for.
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown dialog holding the view, once it shows. */
    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        TestApp.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void clickSheet(Dialog sheet) {
        click(((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A tap; ButterKnife's clicks are enabled again only once the main looper runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapCentre(View map) {
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    private static String text(Object holder, int id) {
        View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((Activity) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
