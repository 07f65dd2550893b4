/*
 * Drives the quality module's map tab through each job under Robolectric, one test per job,
 * opening every screen from the one before and checking what it shows. Expected values come from
 * the server fetched before each test, either from its data or from api calls made during the
 * test. The static helpers imported from MapTab open the tab, tap graphics, find dialogs and wait
 * for the main looper. The helpers at the end read charts, fragments, the month picker, top bars
 * and the basemap, mostly through ReflectionHelpers on private fields.
 */
package com.lorvirex.module_quality.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.AirBean;
import com.x.main.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import gzapp.AirData;
import gzapp.GzappServer;

import static com.lorvirex.module_quality.ui.MapTab.api;
import static com.lorvirex.module_quality.ui.MapTab.assertWhole;
import static com.lorvirex.module_quality.ui.MapTab.click;
import static com.lorvirex.module_quality.ui.MapTab.clickSheet;
import static com.lorvirex.module_quality.ui.MapTab.count;
import static com.lorvirex.module_quality.ui.MapTab.dialogWith;
import static com.lorvirex.module_quality.ui.MapTab.idle;
import static com.lorvirex.module_quality.ui.MapTab.marker;
import static com.lorvirex.module_quality.ui.MapTab.open;
import static com.lorvirex.module_quality.ui.MapTab.tap;
import static com.lorvirex.module_quality.ui.MapTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab's jobs, each from the tab in MainActivity through the screens the code opens,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityJobsTest {
    /**
     * Set before every test; its data supplies today's readings for city() and AirData.reading.
     */
    private GzappServer server;

    @Before
    public void server() {
        server = TestApp.server();
    }

    /** Job 1: a marker per city with its level; zoomed in, the stations; a marker opens its sheet. */
    @Test
    public void cityAirOnTheMap() {
        MapTab app = MapTab.open();
        // The expected reading comes from today's day ranking in the server data, matched by exact
        // city name.
        AirData.Reading chengdu = city("成都市");
        Graphic city = marker(app.tab.markerOverlay, "city", "成都市");
        // The marker's LEVEL attribute must be the same level string as the reading's.
        assertEquals(chengdu.airQualityLevel, city.getAttributes().get("LEVEL"));
        tap(app.tab.fmQualityMapView, city);
        // dialogWith finds the sheet by a view it contains; a city sheet shows the rank line,
        // while the station sheet below hides it.
        Dialog sheet = dialogWith(R.id.dialog_city_air_rank);
        assertEquals("成都市", text(sheet, R.id.dialog_city_air_name));
        // The rank line is built as prefix, rank and " >>", so a rank of 3 reads "四川省排名 3 >>".
        assertEquals("四川省排名 " + chengdu.rankSichuanDay + " >>", text(sheet, R.id.dialog_city_air_rank));
        sheet.dismiss();

        // After four zoom-in clicks the city overlay must be hidden and the station overlay must
        // fill up to 65 graphics; waitFor polls because the stations arrive later.
        for (int i = 0; i < 4; i++) {
            app.click(R.id.fm_quality_map_zoom_in);
        }
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 65);
        assertFalse(app.tab.markerOverlay.isVisible());
        tap(app.tab.fmQualityMapView, marker(app.tab.markerStationOverlay, "city", "锦江区监测站"));
        sheet = dialogWith(R.id.dialog_city_air_name);
        assertEquals("锦江区监测站", text(sheet, R.id.dialog_city_air_name));
        assertFalse(sheet.findViewById(R.id.dialog_city_air_rank).isShown());
        sheet.dismiss();
        // Five zoom-out clicks, one more than the zoom-ins, must bring back the city overlay and
        // hide the stations.
        for (int i = 0; i < 5; i++) {
            app.click(R.id.fm_quality_map_zoom_out);
        }
        assertTrue(app.tab.markerOverlay.isVisible() && !app.tab.markerStationOverlay.isVisible());
    }

    /** Job 2: a city's and a station's details, their charts and ranking, 我的周边 and 附近污染源. */
    @Test
    public void cityAndStationAirDetails() {
        MapTab app = MapTab.open();
        tap(app.tab.fmQualityMapView, marker(app.tab.markerOverlay, "city", "成都市"));
        // The city sheet's click opens CityAirDetailsActivity on top of the main activity.
        clickSheet(dialogWith(R.id.dialog_city_air_rank));
        CityAirDetailsActivity city = open(CityAirDetailsActivity.class, app.main);
        idle();
        assertEquals(city("成都市").airQualityLevel, city.acCityAirLevel.getText().toString());
        // The city page charts 12 points and lists 5 stations; the loop checks each neighbouring
        // pair, so the list must be sorted by AQI ascending.
        assertEquals(12, entries(city.acCityAirChart).size());
        assertEquals(5, city.data.size());
        for (int i = 1; i < city.data.size(); i++) {
            assertTrue(city.data.get(i - 1).getAqi() <= city.data.get(i).getAqi());
        }
        // PM2.5 by day: today's is the chart's last point.
        city.acCityAirTab.getTabAt(3).select();
        // Tab index 3 with the day button is the PM2.5 series; its point 11, the last of 12, must
        // equal today's pm25 exactly (delta 0).
        click(city.acCityAirRbDay);
        idle();
        AirData.Reading today = AirData.reading(AirData.city(server.data, "成都市"), "day", System.currentTimeMillis());
        assertEquals(today.pm25, entries(city.acCityAirChart).get(11).getY(), 0);

        // From a city page, 我的周边 shows one air-station marker for each of the 5 listed stations.
        click(city.acCityAirMyAround);
        MyAroundActivity around = open(MyAroundActivity.class, city);
        assertEquals(5, count(around.markerOverlay, MyAroundActivity.MARKER_DATA_TYPE_AIR_STATION));
        AirBean first = city.data.get(0);
        // A click on the first station row opens the surroundings map again; that station's marker
        // leads, through its sheet, to the station's own details page.
        click(city.acCityAirStationRv.findViewHolderForAdapterPosition(0).itemView);
        around = open(MyAroundActivity.class, city);
        tap(around.acMyAroundMapView, marker(around.markerOverlay, "city", first.getStationName()));
        clickSheet(dialogWith(R.id.dialog_city_air_name));
        CityAirDetailsActivity station = open(CityAirDetailsActivity.class, around);
        idle();
        // The station variant of the details page hides the station list but still charts 12
        // points.
        assertFalse(station.acCityAirStationLl.isShown());
        assertEquals(12, entries(station.acCityAirChart).size());
        click(station.acCityAirMyAround);
        ArroudPollutionActivity sources = open(ArroudPollutionActivity.class, station);
        idle();
        // The expected pollution count comes from a 30 km nearby query at the first station's
        // coordinates; the sources screen must draw one pollution marker per returned source.
        JsonObject near = api("api/common/nearbyPOI", "lon", "" + first.getLng(), "lat", "" + first.getLat(), "R", "30").getAsJsonObject();
        assertEquals(near.getAsJsonArray("pollutionSource").size(), count(sources.markerOverlay, ArroudPollutionActivity.MARKER_DATA_TYPE_POLLUTION));
    }

    /** Job 3: a river's points; a point's sheet, its details and chart, the grade page and the sources around it. */
    @Test
    public void surfaceWaterByRiver() {
        MapTab app = MapTab.open();
        // Water mode, then the 岷江 button; pageSize 100 fetches the whole list in one page, so the
        // overlay must hold exactly as many markers as the list has points.
        app.click(R.id.fm_quality_water);
        idle();
        app.click(R.id.fm_quality_water_minjiang);
        idle();
        JsonArray points = api("api/wp/waterPointList", "name", "岷江", "pageSize", "100").getAsJsonObject().getAsJsonArray("list");
        assertEquals(points.size(), app.tab.markerOverlay.getGraphics().size());
        // The third point in the list is used; the length of its pollutionsource array is the
        // count expected on its sheet and its sources screen.
        JsonObject point = points.get(2).getAsJsonObject();
        String name = point.get("pointName").getAsString();
        int around = point.getAsJsonArray("pollutionsource").size();
        tap(app.tab.fmQualityMapView, marker(app.tab.markerOverlay, "POINT_NAME", name));
        Dialog sheet = dialogWith(R.id.dialog_water_around);
        // The grade label is the point's latest measuredwater value followed by " 级".
        assertEquals(point.getAsJsonObject("lastmonitordata").get("measuredwater").getAsString() + " 级", text(sheet, R.id.dialog_water_level));
        // The surroundings line is filled in after the sheet opens, so the test polls until it
        // reads exactly this text with the point's source count.
        TestApp.waitFor(() -> ("周边：周边30公里 国控 污染源 " + around + "个").equals(text(sheet, R.id.dialog_water_around)));
        clickSheet(sheet);

        WaterDetailsActivity details = open(WaterDetailsActivity.class, app.main);
        idle();
        assertEquals(name, title(details.acWaterDetailsTopbar));
        // The chart runs in the reverse of the API's order: its first point must match the API's
        // twelfth element for factor gmsj.
        JsonArray readings = api("api/wp/waterPointLast12Data", "name", name, "factor", "gmsj").getAsJsonArray();
        assertEquals(12, entries(details.acWaterDetailsChart).size());
        assertEquals(readings.get(11).getAsJsonObject().get("factor").getAsFloat(), entries(details.acWaterDetailsChart).get(0).getY(), 0);
        // The help button opens WaterLevelActivity, whose WebView must load the explain page under
        // the URL in the gzapp.web system property.
        click(details.findViewById(R.id.quality_topbar_water_help_btn));
        assertEquals(System.getProperty("gzapp.web") + "static/waterLevelExplain/explain.html",
                shadowOf((android.webkit.WebView) open(WaterLevelActivity.class, details).findViewById(R.id.ac_water_level_wv)).getLastLoadedUrl());
        click(details.acWaterDetailsAround);
        ArroudPollutionActivity sources = open(ArroudPollutionActivity.class, details);
        idle();
        assertEquals(around, count(sources.markerOverlay, ArroudPollutionActivity.MARKER_DATA_TYPE_POLLUTION));
    }

    /** Job 4: 地表水: the months, the month's class pie, the twelve-month bars, another month. */
    @Test
    public void surfaceWaterStatistics() {
        MapTab app = MapTab.open();
        app.click(R.id.fm_quality_water);
        app.click(R.id.fm_quality_water_type_surface);
        // The statistics fragment sits in SurfaceWaterActivity; both the pie and the bar chart
        // must have data before any check.
        SurfaceWaterFragment surface = fragment(open(SurfaceWaterActivity.class, app.main), SurfaceWaterFragment.class);
        TestApp.waitFor(() -> surface.fmSurfaceWaterPie.getData() != null && surface.fmSurfaceWaterBar.getData() != null);
        JsonArray months = api("api/wp/waterQualityYearList", "type", "sw").getAsJsonArray();
        // The date label starts on the first month of the sw year list.
        assertEquals(months.get(0).getAsJsonObject().get("name").getAsString(), surface.fmSurfaceWaterDate.getText().toString());
        assertEquals(12, entries(surface.fmSurfaceWaterBar).size());
        String month = months.get(5).getAsJsonObject().get("name").getAsString();
        click(surface.fmSurfaceWaterDate);
        // pick(5) chooses the sixth month; the pie reloads later, so the test polls on slice 1
        // (pointno2) and then checks slices 0 and 2 against pointno1 and pointno3.
        pick(5);
        assertEquals(month, surface.fmSurfaceWaterDate.getText().toString());
        JsonObject figures = api("api/wp/waterQualityMonth", "type", "sw", "date", month).getAsJsonObject();
        TestApp.waitFor(() -> entries(surface.fmSurfaceWaterPie).get(1).getY() == figures.get("pointno2").getAsInt());
        assertEquals(figures.get("pointno1").getAsInt(), entries(surface.fmSurfaceWaterPie).get(0).getY(), 0);
        assertEquals(figures.get("pointno3").getAsInt(), entries(surface.fmSurfaceWaterPie).get(2).getY(), 0);

        // Offline, another month's request fails and the toast says why.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(surface.fmSurfaceWaterDate);
        pick(6);
        // waitForToast polls for the error message shown once the request made offline fails.
        TestApp.waitForToast("网络连接错误");
    }

    /** Job 5: 生活饮用水: the months, the gauge, the month's sections, another month, them on the map, a section's details. */
    @Test
    public void drinkingWater() {
        MapTab app = MapTab.open();
        app.click(R.id.fm_quality_water);
        app.click(R.id.fm_quality_water_type_drinking);
        DrinkingWaterActivity activity = open(DrinkingWaterActivity.class, app.main);
        DrinkingWaterFragment drinking = fragment(activity, DrinkingWaterFragment.class);
        // The fragment loads 22 sections for the current month.
        TestApp.waitFor(() -> drinking.data.size() == 22);
        JsonArray months = api("api/wp/waterQualityYearList", "type", "dw").getAsJsonArray();
        String now = months.get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(now, drinking.fmDrinkingWaterDate.getText().toString());
        String rate = api("api/wp/waterQualityMonth", "type", "dw", "date", now).getAsJsonObject().get("watqualstacha").getAsString();
        // The gauge is drawn by a javascript:loadEcharts( URL, which must contain the month's rate
        // without its percent sign, so "92.5%" is looked for as "92.5".
        TestApp.waitFor(() -> shadowOf(drinking.fmDrinkingWaterWv).getLastLoadedUrl().startsWith("javascript:loadEcharts("));
        assertTrue(shadowOf(drinking.fmDrinkingWaterWv).getLastLoadedUrl().contains(rate.replace("%", "")));
        // a month whose sections' grades differ from this month's
        int pick = 1;
        // Starting at the second month, the loop moves on while a month's level string equals the
        // current month's, so the picked month's list must visibly change.
        while (levels(api("api/wp/dringkingwaterQuality", "date", months.get(pick).getAsJsonObject().get("name").getAsString()))
                .equals(levels(api("api/wp/dringkingwaterQuality", "date", now)))) {
            pick++;
        }
        String month = months.get(pick).getAsJsonObject().get("name").getAsString();
        click(drinking.fmDrinkingWaterDate);
        pick(pick);
        String expected = levels(api("api/wp/dringkingwaterQuality", "date", month));
        // The fragment's data must list the same levels in the same order as the API gives for the
        // picked month.
        TestApp.waitFor(() -> expected.equals(levels(drinking.data)));

        click(drinking.fmDrinkingMyArroud);
        MyAroundActivity map = open(MyAroundActivity.class, activity);
        // The drinking-water map draws all 22 sections, under the title 饮用水监测站.
        TestApp.waitFor(() -> map.markerOverlay.getGraphics().size() == 22);
        assertEquals("饮用水监测站", title(map.acMyAroundTopbar));
        tap(map.acMyAroundMapView, marker(map.markerOverlay, "POINT_NAME", "老鹰水库"));
        clickSheet(dialogWith(R.id.dialog_water_card));
        WaterDetailsActivity details = open(WaterDetailsActivity.class, map);
        TestApp.waitFor(() -> details.data.size() == 12);
        // The drinking variant of the water details page shows its drinking view, hides the
        // surface-water view, and lists 12 records for the tapped section.
        assertTrue(details.acWaterDetailsDrinking.isShown() && !details.acWaterDetailsView.isShown());
        assertEquals("老鹰水库", details.data.get(0).getSection());

        // Turned, the screen shows its one list again, not a second one over it.
        DrinkingWaterActivity turned = Robolectric.buildActivity(DrinkingWaterActivity.class).setup().recreate().get();
        // After recreate(), the fragment manager must hold exactly one DrinkingWaterFragment.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DrinkingWaterFragment).count());
    }

    /** Job 6: 附近: what lies within 10 km of the device, then within 30 km without the pollution sources. */
    @Test
    public void nearby() {
        // MapTab.at places the device at LNG/LAT; 附近 starts at 10 km, so each kind's marker count
        // must match the API's 10 km arrays.
        MapTab app = MapTab.at(MapTab.LNG, MapTab.LAT);
        app.click(R.id.fm_quality_nearby);
        idle();
        JsonObject near = api("api/common/nearbyPOI", "lon", "" + MapTab.LNG, "lat", "" + MapTab.LAT, "R", "10").getAsJsonObject();
        assertEquals(near.getAsJsonArray("airStation").size(), count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_AIR_STATION));
        assertEquals(near.getAsJsonArray("pollutionSource").size(), count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_POLLUTION));
        assertEquals(near.getAsJsonArray("waterPoint").size(), count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_WATER));

        // The filter ticks the 30 km range and clicks the pollution kind, which unticks it: water
        // markers then match the 30 km query and pollution markers drop to 0.
        app.click(R.id.fm_quality_nearby_filter);
        Dialog filter = dialogWith(R.id.dialog_nearby_filter_sure);
        click(filter.findViewById(R.id.dialog_nearby_filter_range_30));
        click(filter.findViewById(R.id.dialog_nearby_filter_type_pollution));
        click(filter.findViewById(R.id.dialog_nearby_filter_sure));
        idle();
        near = api("api/common/nearbyPOI", "lon", "" + MapTab.LNG, "lat", "" + MapTab.LAT, "R", "30").getAsJsonObject();
        assertEquals(near.getAsJsonArray("waterPoint").size(), count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_WATER));
        assertEquals(0, count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_POLLUTION));
        // A water-point marker in 附近 opens the water-station sheet named after it.
        tap(app.tab.fmQualityMapView, marker(app.tab.markerOverlay, "POINT_NAME", "永安大桥"));
        assertEquals("永安大桥", text(dialogWith(R.id.dialog_water_station_name), R.id.dialog_water_station_name));
    }

    /** Job 7: the sources per city; zoomed in, the sources, filtered; a source's sheet, whole on a 360×640dp screen, its surroundings and details. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pollutionSources() {
        MapTab app = MapTab.open();
        app.click(R.id.fm_quality_pollution);
        // The pollution view starts with 21 count markers; two zoom-ins swap them for 41
        // individual sources.
        TestApp.waitFor(() -> count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_POLLUTION_NUM) == 21);
        app.click(R.id.fm_quality_map_zoom_in);
        app.click(R.id.fm_quality_map_zoom_in);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 41);
        app.click(R.id.fm_quality_nearby_filter);
        Dialog filter = dialogWith(R.id.dialog_pollution_filter_sure);
        // The sk control level together with the enterprise-type chip at adapter position 6
        // narrows the overlay to 3 sources.
        click(filter.findViewById(R.id.dialog_pollution_filter_control_type_sk));
        android.support.v7.widget.RecyclerView types = filter.findViewById(R.id.dialog_pollution_filter_ent_type_rv);
        click(types.findViewHolderForAdapterPosition(6).itemView);
        click(filter.findViewById(R.id.dialog_pollution_filter_sure));
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 3);

        tap(app.tab.fmQualityMapView, marker(app.tab.markerStationOverlay, "companyName", "锦城宾馆有限公司"));
        Dialog sheet = dialogWith(R.id.dialog_pollution_arroud);
        assertEquals("控制级别：省控", text(sheet, R.id.dialog_pollution_control_level));
        // The expected surroundings counts come from a 30 km query at 104.08, 30.65.
        JsonObject near = api("api/common/nearbyPOI", "lon", "104.08", "lat", "30.65", "R", "30").getAsJsonObject();
        TestApp.waitFor(() -> sheet.findViewById(R.id.dialog_pollution_arroud).isShown());
        // With native graphics on a 360×640dp xhdpi screen, assertWhole checks that the
        // surroundings line lies fully inside the sheet.
        assertWhole(sheet, R.id.dialog_pollution_arroud);
        assertEquals("周边：空气监测站" + near.getAsJsonArray("airStation").size() + " 个，水质监测站 "
                + near.getAsJsonArray("waterPoint").size() + " 个", text(sheet, R.id.dialog_pollution_arroud));
        click(sheet.findViewById(R.id.dialog_pollution_arroud));
        MyAroundActivity around = open(MyAroundActivity.class, app.main);
        idle();
        assertEquals(near.getAsJsonArray("airStation").size(), count(around.markerOverlay, MyAroundActivity.MARKER_DATA_TYPE_AIR_STATION));
        // the centre marker: a tap on it opens nothing
        tap(around.acMyAroundMapView, around.markerOverlay.getGraphics().get(around.markerOverlay.getGraphics().size() - 1));
        // a surface-water point there opens its chart
        tap(around.acMyAroundMapView, marker(around.markerOverlay, "POINT_NAME", "永安大桥"));
        // The water card opened from the surroundings map must also show its surroundings line in
        // full.
        assertWhole(dialogWith(R.id.dialog_water_card), R.id.dialog_water_around);
        clickSheet(dialogWith(R.id.dialog_water_card));
        // A surface-water point's details page shows the surface view with its chart.
        assertTrue(open(WaterDetailsActivity.class, around).acWaterDetailsView.isShown());

        // The source's sheet from earlier is clicked again; it leads to PollutionDetailsActivity
        // over the main activity.
        clickSheet(sheet);
        PollutionDetailsActivity details = open(PollutionDetailsActivity.class, app.main);
        TestApp.waitFor(() -> details.findViewById(R.id.fm_pollution_info_name) != null);
        assertEquals("锦城宾馆有限公司", text(details, R.id.fm_pollution_info_name));
        // Page 1 of the pager holds the monitoring records: 3 gas records, then 6 water records
        // after the water tab is clicked, all bound to the adapter.
        PollutionStationInfoFragment records = (PollutionStationInfoFragment) details.fragmentList.get(1).getFragment();
        details.acPollutionDetailVp.setCurrentItem(1);
        TestApp.waitFor(() -> records.gasData.size() == 3);
        click(records.fmPollutionStationInfoWater);
        TestApp.waitFor(() -> records.waterData.size() == 6);
        assertEquals(records.waterData.size(), records.fmPollutionStationInfoRv.getAdapter().getItemCount());
    }

    /** Job 8: the location button (without LOCATION_HARDWARE, which no phone grants), a drag, map type, zoom. */
    @Test
    public void mapControls() {
        // LOCATION_HARDWARE is denied, yet the location button must still centre the map on the
        // device at scale 387000.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.LOCATION_HARDWARE);
        MapTab app = MapTab.at(103.76, 29.55);
        app.click(R.id.fm_quality_map_location);
        // Zoom halves or doubles the scale: 387000 in gives 193500, and two zoom-outs from there
        // give 387000, then 774000.
        assertEquals(387000, app.tab.fmQualityMapView.getMapScale(), 0);
        Point centre = centre(app);
        assertEquals(103.76, centre.getX(), 0.01);
        assertEquals(29.55, centre.getY(), 0.01);
        // a sideways drag moves the map east and stays on the map tab
        TestApp.dragLeft(app.tab.fmQualityMapView);
        // The drag must leave the main ViewPager on item 1, the map tab, while the map's centre
        // moves east of 103.8.
        assertEquals(1, ((android.support.v4.view.ViewPager) app.main.findViewById(com.x.main.R.id.main_vp)).getCurrentItem());
        assertTrue(centre(app).getX() > 103.8);

        app.click(R.id.fm_quality_map_type);
        // Each map-type click toggles the base layer's template between the /img_c/ and /vec_c/
        // tile paths.
        assertTrue(baseLayer(app).contains("/img_c/"));
        app.click(R.id.fm_quality_map_type);
        assertTrue(baseLayer(app).contains("/vec_c/"));
        app.click(R.id.fm_quality_map_zoom_in);
        assertEquals(193500, app.tab.fmQualityMapView.getMapScale(), 0);
        app.click(R.id.fm_quality_map_zoom_out);
        app.click(R.id.fm_quality_map_zoom_out);
        assertEquals(774000, app.tab.fmQualityMapView.getMapScale(), 0);
    }

    /**
     * Converts the view's middle pixel (integer halves of width and height) to a map point in the
     * map's spatial reference.
     */
    static Point centre(MapTab app) {
        return app.tab.fmQualityMapView.screenToLocation(new android.graphics.Point(
                app.tab.fmQualityMapView.getWidth() / 2, app.tab.fmQualityMapView.getHeight() / 2));
    }

    /**
     * Scans today's day ranking for an exact cityName match; an absent name fails the test with an
     * AssertionError carrying that name.
     */
    AirData.Reading city(String name) {
        for (AirData.Reading r : AirData.ranked(server.data, "day", System.currentTimeMillis())) {
            if (r.cityName.equals(name)) {
                return r;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Reads the first data set's private mValues list; the chart's data must already be set.
     */
    static List<? extends Entry> entries(Chart<?> chart) {
        return ReflectionHelpers.getField(chart.getData().getDataSetByIndex(0), "mValues");
    }

    /**
     * Returns the first fragment in the activity's support manager that is an instance of type,
     * failing the test when none is.
     */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** Picks the month picker's item and confirms. */
    static void pick(int item) {
        // The newest dialog must be the AlertDialog of the picker; the item is clicked first, then
        // the positive button confirms it.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(item);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Turns either a JSON array of sections or a list of DrinkingStationBean into their levels,
     * each followed by a comma, so levels Ⅱ then Ⅲ give "Ⅱ,Ⅲ,"; the order counts when two results
     * are compared.
     */
    static String levels(Object sections) {
        StringBuilder s = new StringBuilder();
        if (sections instanceof JsonElement) {
            for (JsonElement e : ((JsonElement) sections).getAsJsonArray()) {
                s.append(e.getAsJsonObject().get("level").getAsString()).append(',');
            }
        } else {
            for (Object e : (List<?>) sections) {
                s.append(((com.lorvirex.module_quality.data.entity.DrinkingStationBean) e).getLevel()).append(',');
            }
        }
        return s.toString();
    }

    /**
     * Reads the top bar's private titleView field.
     */
    static String title(Object topbar) {
        return ((TextView) ReflectionHelpers.getField(topbar, "titleView")).getText().toString();
    }

    /**
     * Reads the map's private basemap, then the private templateUri of its first base layer.
     */
    static String baseLayer(MapTab app) {
        Object basemap = ReflectionHelpers.getField(app.tab.fmQualityMapView.getMap(), "basemap");
        return ReflectionHelpers.getField(((com.esri.arcgisruntime.mapping.Basemap) basemap).getBaseLayers().get(0), "templateUri");
    }
}
