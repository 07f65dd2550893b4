package com.lorvirex.module_weather.ui;

import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lorvirex.module_weather.R;
import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.lorvirex.module_weather.utils.ChinaDate;
import com.x.main.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.lorvirex.module_weather.ui.Home.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the home tab's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRulesTest {
    /**
     * Every table below runs parallel to LEVELS: index i holds what the page must show for level
     * i, from 优 at 0 to 严重 at 5.
     */
    private static final String[] LEVELS = {"优", "良", "轻度", "中度", "重度", "严重"};
    private static final String[] COLORS = {"#45E27D", "#F7D255", "#EF8D34", "#E93223", "#BC261A", "#8C1D55"};
    /**
     * Backgrounds of the page's main level oval, compared by the resource id each drawable was
     * created from.
     */
    private static final int[] OVALS = {R.drawable.weather_shape_oval, R.drawable.weather_shape_oval1, R.drawable.weather_shape_oval2,
            R.drawable.weather_shape_oval3, R.drawable.weather_shape_oval4, R.drawable.weather_shape_oval5};
    /**
     * Cell backgrounds used both by the forecast cells and by the AQI of each station row.
     */
    private static final int[] CELLS = {R.drawable.weather_shape_aqi_1, R.drawable.weather_shape_aqi_2, R.drawable.weather_shape_aqi_3,
            R.drawable.weather_shape_aqi_4, R.drawable.weather_shape_aqi_5, R.drawable.weather_shape_aqi_6};
    private static final String[] GO_OUT = {"比较适宜", "比较适宜", "减少外出", "不宜外出", "停止外出", "停止外出"};
    private static final String[] MASK = {"无需", "无需", "无需", "无需", "需要", "需要"};
    private static final String[] ADVICE = {"今天天气不错,享受户外好时光吧!", "今天天气不错,享受户外好时光吧!",
            "今天轻度污染,请适当减少户外活动哟!", "今天中度污染,避免户外活动或者口罩戴起来!",
            "天重度污染,停止户外活动或者口罩戴起来!", "天重度污染,停止户外活动或者口罩戴起来!"};
    private Home home;

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
    }

    @Test
    public void eachLevelHasItsColoursAdviceAndTrendBar() {
        home = Home.open();
        AqiFragment page = home.page();
        Gson gson = new Gson();
        for (int i = 0; i < LEVELS.length; i++) {
            // The same forecast day is used four times, so the second cell is at level i whichever
            // forecast entry it reads.
            String day = "{\"level\":\"" + LEVELS[i] + "\",\"AQI\":\"1\",\"text\":\"今天\"}";
            // limit is left empty, so only the level decides the texts; the advice ends up on the
            // weather fragment's sug, not on the page.
            page.showToday(gson.fromJson("{\"todayAir\":{\"aqi\":1,\"airQualityLevel\":\"" + LEVELS[i] + "\",\"limit\":\"\"},"
                    + "\"todayAirForecast\":[" + day + "," + day + "," + day + "," + day + "]}", TodayBean.class));
            assertEquals(OVALS[i], shadowOf(page.fmAqiOval.getBackground()).getCreatedFromResId());
            assertEquals(GO_OUT[i], text(page.fmAqiSuggestLevel));
            assertEquals(MASK[i], text(page.fmAqiMask));
            assertEquals(CELLS[i], shadowOf(page.fmAqiForecastLevel2.getBackground()).getCreatedFromResId());
            assertEquals(Color.parseColor(COLORS[i]), page.fmAqiForecastAqi2.getCurrentTextColor());
            assertEquals(ADVICE[i], home.weather.sug);

            // A single station row at level i; the list is laid out again each round so that row 0
            // is bound.
            page.showStation(Collections.singletonList(gson.fromJson("{\"stationName\":\"站\",\"airQualityLevel\":\"" + LEVELS[i] + "\"}", AqiBean.class)));
            page.fmAqiStationRv.measure(0, 0);
            page.fmAqiStationRv.layout(0, 0, 1000, 500);
            View aqi = page.fmAqiStationRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_station_aqi);
            assertEquals(CELLS[i], shadowOf(aqi.getBackground()).getCreatedFromResId());
        }

        // the trend's bars go to the set of their level: 50 is still 优, 51 良 ... 301 严重; a new
        // trend replaces the bars of the last one
        JsonArray trend = new JsonArray();
        // Pairs across each boundary: 500 and 301 go to 严重, 300 and 201 to 重度, 200 and 151 to 中度,
        // 150 and 101 to 轻度, 100 and 51 to 良, and 50 and 0 to 优.
        for (int aqi : new int[]{500, 301, 300, 201, 200, 151, 150, 101, 100, 51, 50, 0}) {
            trend.add(gson.toJsonTree(Collections.singletonMap("aqi", aqi)));
        }
        page.showTodayAirTrend(Arrays.asList(gson.fromJson(trend, AqiBean[].class)));
        // Exactly 2 bars per set, 12 in all, shows that the 24 hourly bars of the opened page were
        // replaced rather than added to.
        for (int s = 0; s < 6; s++) {
            assertEquals(LEVELS[s], page.fmAqiChart.getData().getDataSetByIndex(s).getLabel());
            assertEquals(2, page.fmAqiChart.getData().getDataSetByIndex(s).getEntryCount());
        }
    }

    @Test
    public void lunarDatesOfKnownDays() {
        // Month and day are 1-based: (2000, 2, 5) is 5 February 2000.
        assertEquals("农历庚辰年正月初一", ChinaDate.getLunarDate(2000, 2, 5));
        assertEquals("农历癸卯年腊月三十", ChinaDate.getLunarDate(2024, 2, 9));
        assertEquals("农历甲辰年正月初一", ChinaDate.getLunarDate(2024, 2, 10));
        assertEquals("农历癸卯年闰二月初一", ChinaDate.getLunarDate(2023, 3, 22));
        assertEquals("农历庚子年闰四月初一", ChinaDate.getLunarDate(2020, 5, 23));
        assertEquals("农历乙巳年闰六月初一", ChinaDate.getLunarDate(2025, 7, 25));
        assertEquals("农历乙巳年八月十五", ChinaDate.getLunarDate(2025, 10, 6));
        assertEquals("农历甲辰年五月廿二", ChinaDate.getLunarDate(2024, 6, 27));
        // The day before, 4 February 2000, must yield an empty string; it is the earliest case
        // checked.
        assertEquals("", ChinaDate.getLunarDate(2000, 2, 4));
    }

    @Test
    public void messagesWithNoneOnTheServerEndAtOnce() {
        home = Home.open();
        home.server.data.add("appMessages", new JsonArray());
        MsgActivity msg = home.tap(home.weather.fmWeatherMsg, MsgActivity.class);
        Home.after(500);
        TestApp.waitFor(() -> msg.data.size() > 0);
        // A second wait, so that any attempt to load more would already have run before the
        // adapter count is compared.
        Home.after(500);
        // only the limit and advice rows, and no "load more" row after them
        assertEquals(msg.data.size(), msg.acMsgRv.getAdapter().getItemCount());
    }

    @Test
    public void aCityTheServerDoesNotKnowIsToldInAToast() {
        // openWith does not wait for a page, since no air data comes for this city.
        home = Home.openWith("测试市,");
        TestApp.waitForToast("没有该城市的空气质量数据: 测试市");
    }
}
