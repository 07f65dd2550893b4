/*
 * The home tab's answers (module_weather's WeatherService), computed by AirData from the stations
 * and cities in data.json and the time, plus the traffic limits (data.airLimits), notices
 * (data.airNotices) and app messages (data.appMessages).
 */
package gzapp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WeatherApi {
    private WeatherApi() {
    }

    static void register(GzappServer server) {
        server.route("api/air/today", request -> today(server.data, request.require("city"), System.currentTimeMillis()));
        server.route("api/air/airStationRank", request -> stationRank(server.data, request.param("city"),
                type(request), AirData.time(request.param("date"))));
        server.route("api/air/airAllRank", request -> page(rows(AirData.ranked(server.data, type(request), System.currentTimeMillis())),
                request.intParam("pageNumber", 1), request.intParam("pageSize", 10)));
        server.route("api/air/airRank", request -> {
            List<AirData.Reading> sichuan = new ArrayList<>();
            for (AirData.Reading r : AirData.ranked(server.data, type(request), System.currentTimeMillis())) {
                if (r.rankSichuanDay != null) {
                    sichuan.add(r);
                }
            }
            return rows(sichuan);
        });
        server.route("api/publish/appMessagePush", request -> messages(server.data, request.param("city"),
                request.intParam("pageNumber", 1), request.intParam("pageSize", 10)));
    }

    private static String type(GzappServer.Request request) {
        return "day".equals(request.param("type")) ? "day" : "hour";
    }

    /** Today's air of a city: the hour's reading with the day's ranks, limit and notices; four forecast days; the last 24 hours, newest first. */
    static Map<String, Object> today(JsonObject data, String city, long now) {
        JsonObject place = AirData.city(data, city);
        if (place == null) {
            throw new GzappServer.ApiException(404, "没有该城市的空气质量数据: " + city);
        }
        AirData.Reading todayAir = AirData.reading(place, "hour", now);
        for (AirData.Reading r : AirData.ranked(data, "day", now)) {
            if (r.cityName.equals(city)) {
                todayAir.rankAllDay = r.rankAllDay;
                todayAir.rankAllTotal = r.rankAllTotal;
                todayAir.rankSichuanDay = r.rankSichuanDay;
                todayAir.rankSichuanTotal = r.rankSichuanTotal;
            }
        }
        Calendar c = Calendar.getInstance(AirData.ZONE, Locale.CHINA);
        c.setTimeInMillis(now);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        todayAir.limit = "";
        todayAir.limittimeinterval = "";
        for (JsonElement e : data.getAsJsonArray("airLimits")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("city").getAsString().equals(city)) {
                todayAir.limit = rule.getAsJsonArray("weekdays").get(weekday).getAsString();
                todayAir.limittimeinterval = todayAir.limit.isEmpty() ? "" : rule.get("hours").getAsString();
            }
        }
        StringBuilder notices = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("airNotices")) {
            JsonObject notice = e.getAsJsonObject();
            String to = notice.get("city").getAsString();
            if (to.isEmpty() || to.equals(city)) {
                notices.append(notices.length() > 0 ? "    " : "").append(notice.get("text").getAsString());
            }
        }
        todayAir.notices = notices.toString();

        List<Map<String, String>> forecast = new ArrayList<>();
        String[] names = {"今天", "明天", "后天"};
        String[] weekdays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < 4; i++) {
            long day = now + i * AirData.DAY;
            AirData.Reading r = AirData.reading(place, "day", day);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("text", i < 3 ? names[i] : weekdays[(weekday + i) % 7]);
            f.put("date", AirData.format(day, "MM月dd日"));
            f.put("AQI", Math.round(r.aqi * 0.85) + "-" + Math.round(r.aqi * 1.1));
            f.put("level", r.airQualityLevel);
            f.put("QUALITY", r.airQualityLevel);
            f.put("PRIMARYPOLLUTANT", r.primaryPollutants);
            forecast.add(f);
        }
        List<AirData.Reading> trend = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            trend.add(AirData.reading(place, "hour", now - i * AirData.HOUR));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("todayAir", todayAir);
        answer.put("todayAirForecast", forecast);
        answer.put("todayAirTrend", trend);
        return answer;
    }

    /** The city's stations (every station when no city is given: the map tab) for the hour or day holding time, best air first. */
    static List<AirData.Reading> stationRank(JsonObject data, String city, String type, long time) {
        List<AirData.Reading> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("airStations")) {
            if (city.isEmpty() || e.getAsJsonObject().get("city").getAsString().equals(city)) {
                list.add(AirData.reading(e.getAsJsonObject(), type, time));
            }
        }
        list.sort((a, b) -> a.aqi - b.aqi);
        return list;
    }

    /** A ranking's rows as the ranking beans have them. */
    private static List<Map<String, Object>> rows(List<AirData.Reading> readings) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (AirData.Reading r : readings) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cityName", r.cityName);
            row.put("aqi", r.aqi);
            row.put("airQualityLevel", r.airQualityLevel);
            row.put("primaryPollutants", r.primaryPollutants);
            rows.add(row);
        }
        return rows;
    }

    /** The city's messages and those for every city, newest first, one page of them. */
    static Map<String, Object> messages(JsonObject data, String city, int pageNumber, int pageSize) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("appMessages")) {
            String to = e.getAsJsonObject().get("city").getAsString();
            if (to.isEmpty() || to.equals(city)) {
                all.add(e.getAsJsonObject());
            }
        }
        all.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject m : all) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", m.get("content").getAsString());
            row.put("createDate", m.get("createDate").getAsString());
            rows.add(row);
        }
        return page(rows, pageNumber, pageSize);
    }

    /** One page of rows with its paging figures. */
    static <T> Map<String, Object> page(List<T> rows, int pageNumber, int pageSize) {
        pageNumber = Math.max(1, pageNumber);
        pageSize = Math.max(1, pageSize);
        int totalPage = (rows.size() + pageSize - 1) / pageSize;
        int from = Math.min(rows.size(), (pageNumber - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        page.put("pageNumber", pageNumber);
        page.put("pageSize", pageSize);
        page.put("totalRow", rows.size());
        page.put("totalPage", totalPage);
        page.put("firstPage", pageNumber == 1);
        page.put("lastPage", pageNumber >= totalPage);
        return page;
    }
}
