/*
 * Checks the rules behind the map tab's jobs under Robolectric, against the data the server holds.
 * The colour tests show city and water sheets straight from their newInstance factories, one per
 * level or grade. Expected nearby counts are computed here by great-circle distance from the
 * device in within, and filter counts by field matches in sources; the filter helper drives the
 * pollution panel. One test switches views and checks that the overlays come back.
 */
package com.lorvirex.module_quality.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;

import com.esri.arcgisruntime.mapping.view.Graphic;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.dialog.CityBottomDialog;
import com.lorvirex.module_quality.dialog.WaterBottomDialog;
import com.x.lib_common.utils.EntityUtils;
import com.x.main.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import gzapp.GzappServer;

import static com.lorvirex.module_quality.ui.MapTab.click;
import static com.lorvirex.module_quality.ui.MapTab.count;
import static com.lorvirex.module_quality.ui.MapTab.dialogWith;
import static com.lorvirex.module_quality.ui.MapTab.idle;
import static com.lorvirex.module_quality.ui.MapTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the map tab's jobs rest on: the levels and grades with their colours, the nearby
 * ranges and kinds, the pollution filter, and the views the tab switches between.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityRulesTest {
    /**
     * Index i of LEVELS pairs with cardColours[i] and index i of GRADES with gradeColours[i]; the
     * first three grades pass the standard.
     */
    private static final String[] LEVELS = {"优", "良", "轻度", "中度", "重度", "严重"};
    private static final String[] GRADES = {"Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "劣Ⅴ"};

    private GzappServer server;

    @Before
    public void server() {
        server = TestApp.server();
    }

    /**
     * The cities' levels and the river points' grades are words the code colours; a sheet shows
     * each in its colour, and Ⅰ-Ⅲ pass, Ⅳ to 劣Ⅴ fail.
     */
    @Test
    public void levelsAndGradesInTheirColours() {
        MapTab app = MapTab.open();
        // Every city marker's LEVEL must be one of the six level words.
        for (Graphic city : app.tab.markerOverlay.getGraphics()) {
            assertTrue(Arrays.asList(LEVELS).contains(city.getAttributes().get("LEVEL")));
        }
        app.click(R.id.fm_quality_water);
        int points = 0;
        // The grades shown for the eight rivers, summed, must equal the number of waterPoints in
        // the data.
        for (int river : new int[]{R.id.fm_quality_water_changjiang, R.id.fm_quality_water_jialing, R.id.fm_quality_water_qujiang,
                R.id.fm_quality_water_minjiang, R.id.fm_quality_water_tuojiang, R.id.fm_quality_water_fujiang,
                R.id.fm_quality_water_qingyijiang, R.id.fm_quality_water_anningjiang}) {
            app.click(river);
            idle();
            for (Graphic point : app.tab.markerOverlay.getGraphics()) {
                assertTrue(Arrays.asList(GRADES).contains(point.getAttributes().get("level")));
                points++;
            }
        }
        assertEquals(server.data.getAsJsonArray("waterPoints").size(), points);
        // 轻度 and 中度 share a colour, as do 重度 and 严重.
        String[] cardColours = {"#45E27D", "#EDC444", "#EB6100", "#EB6100", "#E60012", "#E60012"};
        for (int i = 0; i < LEVELS.length; i++) {
            // Only the level argument changes between iterations, so any change of card colour
            // comes from the level alone.
            CityBottomDialog.newInstance("成都市", null, "60", LEVELS[i], "", "", "24", "14", 30.67, 104.07).show(app.tab.getFragmentManager(), "CityAir");
            Dialog sheet = dialogWith(R.id.dialog_city_air_card);
            assertEquals(Color.parseColor(cardColours[i]), ((CardView) sheet.findViewById(R.id.dialog_city_air_card)).getCardBackgroundColor().getDefaultColor());
            sheet.dismiss();
        }
        String[] gradeColours = {"#3DC6F0", "#67B94A", "#F1E83A", "#F49531", "#EB232D", "#EB232D"};
        for (int i = 0; i < GRADES.length; i++) {
            WaterBottomDialog.newInstance("望江楼", "成都市", GRADES[i], "", "0", "", 30.63, 104.09).show(app.tab.getFragmentManager(), "Water");
            Dialog sheet = dialogWith(R.id.dialog_water_standard);
            // Grades at indexes 0 to 2 (Ⅰ to Ⅲ) read 达标 and the rest 不达标.
            assertEquals(i < 3 ? "达标情况：达标" : "达标情况：不达标", text(sheet, R.id.dialog_water_standard));
            assertEquals(Color.parseColor(gradeColours[i]), ((CardView) sheet.findViewById(R.id.dialog_water_card)).getCardBackgroundColor().getDefaultColor());
            sheet.dismiss();
        }
    }

    /** 附近: within 10, 20 and 30 km (great-circle) of the device, only the kinds ticked. */
    @Test
    public void nearbyRangesAndKinds() {
        MapTab app = MapTab.at(MapTab.LNG, MapTab.LAT);
        app.click(R.id.fm_quality_nearby);
        idle();
        // For each radius the panel is opened, the range ticked and confirmed; km runs 10, 20, 30.
        int[] ranges = {R.id.dialog_nearby_filter_range_10, R.id.dialog_nearby_filter_range_20, R.id.dialog_nearby_filter_range_30};
        int[] sources = new int[3];
        for (int i = 0; i < 3; i++) {
            app.click(R.id.fm_quality_nearby_filter);
            click(dialogWith(R.id.dialog_nearby_filter_sure).findViewById(ranges[i]));
            click(dialogWith(R.id.dialog_nearby_filter_sure).findViewById(R.id.dialog_nearby_filter_sure));
            idle();
            int km = 10 * (i + 1);
            assertEquals(within("airStations", km), count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_AIR_STATION));
            assertEquals(within("waterPoints", km), count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_WATER));
            sources[i] = count(app.tab.markerOverlay, QualityFragment.MARKER_DATA_TYPE_POLLUTION);
            assertEquals(within("pollutionSources", km), sources[i]);
        }
        // Pollution counts must rise strictly with the radius, so the data tells the three ranges
        // apart.
        assertTrue(sources[0] < sources[1] && sources[1] < sources[2]);

        // Unticking air and water leaves only the 30 km pollution sources, so the overlay's total
        // must equal sources[2].
        app.click(R.id.fm_quality_nearby_filter);
        click(dialogWith(R.id.dialog_nearby_filter_sure).findViewById(R.id.dialog_nearby_filter_type_air));
        click(dialogWith(R.id.dialog_nearby_filter_sure).findViewById(R.id.dialog_nearby_filter_type_water));
        click(dialogWith(R.id.dialog_nearby_filter_sure).findViewById(R.id.dialog_nearby_filter_sure));
        idle();
        assertEquals(sources[2], app.tab.markerOverlay.getGraphics().size());
    }

    /** Without a location 附近 finds nothing and says so. */
    @Test
    public void nothingIsNearWithoutALocation() {
        // Opened without MapTab.at, the tab has no device location, so 附近 shows a toast and draws
        // no markers.
        MapTab app = MapTab.open();
        app.click(R.id.fm_quality_nearby);
        TestApp.waitForToast("无法获取到定位信息！");
        assertEquals(0, app.tab.markerOverlay.getGraphics().size());
    }

    /** The pollution filter: by control level, by enterprise type, and back to all of them. */
    @Test
    public void pollutionFilter() {
        MapTab app = MapTab.open();
        app.click(R.id.fm_quality_pollution);
        app.click(R.id.fm_quality_map_zoom_in);
        app.click(R.id.fm_quality_map_zoom_in);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 41);
        // National control only; each remaining marker must carry controllevel 国控, and the count
        // must match the data's 国控 sources.
        filter(app, R.id.dialog_pollution_filter_control_type_gk, -1);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == sources("control", "国控"));
        for (Graphic source : app.tab.markerStationOverlay.getGraphics()) {
            assertEquals("国控", source.getAttributes().get("controllevel"));
            // A tap builds the source's sheet from these attributes, double fields too.
            PollutionBean bean = EntityUtils.mapToEntity(source.getAttributes(), PollutionBean.class);
            assertEquals((double) source.getAttributes().get("lng"), bean.getLng(), 0);
        }
        // Back to all control levels with enterprise chip 2, the count must match the 医院 sources;
        // chip 0 then restores all 41.
        filter(app, R.id.dialog_pollution_filter_control_type_all, 2);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == sources("type", "医院"));
        filter(app, -1, 0);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 41);
    }

    /** Back from another tab, the air view shows the cities, and zooming in the stations again. */
    @Test
    public void zoomingInAfterAnotherTabShowsTheStations() {
        MapTab app = MapTab.open();
        // Two zoom-ins fill the station overlay; water then air must redraw the 21 cities, and one
        // more zoom-in, from the scale already reached, must show the 65 stations again.
        app.click(R.id.fm_quality_map_zoom_in);
        app.click(R.id.fm_quality_map_zoom_in);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 65);
        app.click(R.id.fm_quality_water);
        idle();
        app.click(R.id.fm_quality_air);
        TestApp.waitFor(() -> app.tab.markerOverlay.getGraphics().size() == 21);
        app.click(R.id.fm_quality_map_zoom_in);
        TestApp.waitFor(() -> app.tab.markerStationOverlay.getGraphics().size() == 65);
        assertTrue(app.tab.markerStationOverlay.isVisible() && !app.tab.markerOverlay.isVisible());
    }

    /** In the filter panel: ticks a control level (-1: none) and an enterprise type chip (-1: none), and confirms. */
    private static void filter(MapTab app, int control, int type) {
        // -1 skips a step; the panel is found by its confirm button, which is clicked last.
        app.click(R.id.fm_quality_nearby_filter);
        Dialog panel = dialogWith(R.id.dialog_pollution_filter_sure);
        if (control != -1) {
            click(panel.findViewById(control));
        }
        if (type != -1) {
            click(((RecyclerView) panel.findViewById(R.id.dialog_pollution_filter_ent_type_rv)).findViewHolderForAdapterPosition(type).itemView);
        }
        click(panel.findViewById(R.id.dialog_pollution_filter_sure));
    }

    /** The entries of data.json's list within km of the device. */
    private int within(String key, double km) {
        // Haversine with an earth radius of 6371 km: a point 0.1° north of the device gives about
        // 2·6371·asin(0.000873) ≈ 11.1 km, counted for 20 and 30 but not for 10.
        int n = 0;
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            double lat1 = Math.toRadians(MapTab.LAT);
            double lat2 = Math.toRadians(o.get("lat").getAsDouble());
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                    * Math.pow(Math.sin(Math.toRadians(o.get("lng").getAsDouble() - MapTab.LNG) / 2), 2);
            n += 2 * 6371 * Math.asin(Math.sqrt(a)) <= km ? 1 : 0;
        }
        return n;
    }

    /**
     * Counts the pollutionSources whose field, read as a string, equals value exactly.
     */
    private int sources(String field, String value) {
        int n = 0;
        for (JsonElement e : server.data.getAsJsonArray("pollutionSources")) {
            n += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }
}
