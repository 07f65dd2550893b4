/*
 * The map tab's answers (module_quality's QualityService). Air comes from AirData. Water: the
 * surface-water points along the eight rivers (data.waterPoints) and the drinking-water sections
 * (data.drinkingSections) each have a base permanganate index (gmsj, mg/L); a month's value is the
 * base with a seasonal swing and a per-month wobble, a reading (every four hours) that month's
 * value with a small wobble, and the grade is the class of the value (GB 3838-2002: Ⅰ ≤ 2, Ⅱ ≤ 4,
 * Ⅲ ≤ 6, Ⅳ ≤ 10, Ⅴ ≤ 15, above that 劣Ⅴ). Pollution sources (data.pollutionSources) have their
 * monitoring sites and limits by enterprise type (data.pollutionMonitoring); a daily value is the
 * limit x the source's ratio x a wobble. Months are the current one and the eleven before it.
 */
package gzapp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class QualityApi {
    static final String[] GRADES = {"Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "劣Ⅴ"};
    private static final double[] GMSJ_TOPS = {2, 4, 6, 10, 15};
    private static final long SLOT = 4 * AirData.HOUR;
    private static final List<String> FACTORS = Arrays.asList("aqi", "so2", "no2", "pm25", "pm10", "co", "o3");

    private QualityApi() {
    }

    static void register(GzappServer server) {
        JsonObject data = server.data;
        server.route("api/air/todayAllCityDayAir", request -> {
            List<AirData.Reading> sichuan = new ArrayList<>();
            for (AirData.Reading r : AirData.ranked(data, "day", System.currentTimeMillis())) {
                if (r.rankSichuanDay != null) {
                    sichuan.add(r);
                }
            }
            return sichuan;
        });
        server.route("api/air/last12AirData", request -> last12(AirData.city(data, request.require("city")), request));
        server.route("api/air/last12StationAirDataV", request -> {
            JsonObject station = null;
            for (JsonElement e : data.getAsJsonArray("airStations")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(request.require("stationCode"))) {
                    station = e.getAsJsonObject();
                }
            }
            return last12(station, request);
        });

        server.route("api/wp/waterPointList", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject point : list(data, "waterPoints")) {
                if (point.get("river").getAsString().equals(request.param("name"))) {
                    Map<String, Object> row = point(point, System.currentTimeMillis());
                    row.put("regionName", point.get("region").getAsString());
                    row.put("pollutionsource", sources(data, point, 30, "", "", "", ""));
                    rows.add(row);
                }
            }
            return WeatherApi.page(rows, request.intParam("pageNumber", 1), request.intParam("pageSize", 10));
        });
        server.route("api/wp/waterPointSZ", request -> {
            List<Map<String, Object>> points = new ArrayList<>();
            for (JsonObject point : list(data, "waterPoints")) {
                if (point.get("name").getAsString().equals(request.param("name")) || point.get("river").getAsString().equals(request.param("name"))) {
                    points.add(point(point, System.currentTimeMillis()));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("waterPoint", points);
            return answer;
        });
        server.route("api/wp/waterPointLast12Data", request -> {
            JsonObject point = named(data, "waterPoints", "name", request.require("name"));
            if (!"gmsj".equals(request.require("factor"))) {
                throw new GzappServer.ApiException(400, "没有该监测项目: " + request.param("factor"));
            }
            long slot = Math.floorDiv(System.currentTimeMillis(), SLOT);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("factor", round(reading(point, slot - i)));
                row.put("monitorTime", AirData.format((slot - i) * SLOT, "yyyy-MM-dd HH:mm:ss"));
                rows.add(row);
            }
            return rows;
        });
        server.route("api/wp/waterQualityYearList", request -> {
            kind(request);
            List<Map<String, String>> months = new ArrayList<>();
            for (int m = month(System.currentTimeMillis()), i = 0; i < 12; i++) {
                months.add(Collections.singletonMap("name", monthName(m - i)));
            }
            return months;
        });
        server.route("api/wp/waterQualityMonth", request -> {
            String key = kind(request);
            return monthFigures(data, key, month(request.require("date")), true);
        });
        server.route("api/wp/last12SwaterQualityMonth", request -> {
            List<Map<String, Object>> months = new ArrayList<>();
            for (int m = month(System.currentTimeMillis()), i = 0; i < 12; i++) {
                months.add(monthFigures(data, "waterPoints", m - i, false));
            }
            return months;
        });
        server.route("api/wp/dringkingwaterQuality", request -> {
            int m = request.param("date").isEmpty() ? month(System.currentTimeMillis()) : month(request.param("date"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject section : list(data, "drinkingSections")) {
                rows.add(section(section, m));
            }
            return rows;
        });
        server.route("api/wp/dringkingwaterPointQuality", request -> {
            JsonObject section = named(data, "drinkingSections", "section", request.require("section"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int m = month(System.currentTimeMillis()), i = 0; i < 12; i++) {
                rows.add(section(section, m - i));
            }
            return rows;
        });

        server.route("api/common/nearbyPOI", request -> {
            JsonObject at = new JsonObject();
            at.addProperty("lng", number(request, "lon"));
            at.addProperty("lat", number(request, "lat"));
            double r = number(request, "R");
            long now = System.currentTimeMillis();
            List<AirData.Reading> air = new ArrayList<>();
            for (JsonObject station : list(data, "airStations")) {
                if (km(at, station) <= r) {
                    air.add(AirData.reading(station, "hour", now));
                }
            }
            List<Map<String, Object>> water = new ArrayList<>();
            for (JsonObject point : list(data, "waterPoints")) {
                if (km(at, point) <= r) {
                    water.add(point(point, now));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("airStation", air);
            answer.put("pollutionSource", sources(data, at, r, "", "", "", ""));
            answer.put("waterPoint", water);
            return answer;
        });
        server.route("api/pollsource/envPs", request -> sources(data, null, 0, request.param("city"), request.param("entName"),
                request.param("entType"), request.param("controlLevel")));
        server.route("api/pollsource/envPsSum", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject city : list(data, "cities")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cityName", city.get("name").getAsString());
                row.put("num", sources(data, null, 0, city.get("name").getAsString(), "", "", "").size());
                row.put("lng", city.get("lng").getAsDouble());
                row.put("lat", city.get("lat").getAsDouble());
                rows.add(row);
            }
            return rows;
        });
        server.route("api/pollsource/envEntMonitoringSiteGas", request -> records(data, request.require("id"), "gas"));
        server.route("api/pollsource/envEntMonitoringSiteWater", request -> records(data, request.require("id"), "water"));
    }

    /** The place's last twelve hours or days (dataType) of a factor, newest first. */
    private static List<Map<String, Object>> last12(JsonObject place, GzappServer.Request request) {
        if (place == null) {
            throw new GzappServer.ApiException(404, "没有该城市或站点的空气质量数据");
        }
        String factor = request.require("factor");
        if (!FACTORS.contains(factor)) {
            throw new GzappServer.ApiException(400, "没有该监测项目: " + factor);
        }
        String type = "day".equals(request.param("dataType")) ? "day" : "hour";
        long step = "day".equals(type) ? AirData.DAY : AirData.HOUR;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            AirData.Reading r = AirData.reading(place, type, now - i * step);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cityName", r.cityName);
            try {
                row.put("factor", ((Number) AirData.Reading.class.getField(factor).get(r)).doubleValue());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            row.put("airQualityLevel", r.airQualityLevel);
            row.put("createDate", r.createDate);
            rows.add(row);
        }
        return rows;
    }

    /** A water point with its last reading, as NearbyBean.WaterPointBean has it. */
    private static Map<String, Object> point(JsonObject point, long now) {
        long slot = Math.floorDiv(now, SLOT);
        int grade = grade(reading(point, slot));
        Map<String, Object> last = new LinkedHashMap<>();
        last.put("measuredwater", GRADES[grade]);
        last.put("factorname", grade < 3 ? "" : "高锰酸盐指数" + (point.has("pollutants") ? "、" + point.get("pollutants").getAsString() : ""));
        last.put("monitorTime", AirData.format(slot * SLOT, "yyyy-MM-dd HH:mm:ss"));
        last.put("section", point.get("region").getAsString());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pointName", point.get("name").getAsString());
        row.put("lng", point.get("lng").getAsDouble());
        row.put("lat", point.get("lat").getAsDouble());
        row.put("lastmonitordata", last);
        return row;
    }

    /** A drinking-water section's grade in a month, as DrinkingStationBean has it. */
    private static Map<String, Object> section(JsonObject section, int month) {
        long day = Math.min(System.currentTimeMillis(), monthStart(month) + 4 * AirData.DAY);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("section", section.get("section").getAsString());
        row.put("cityname", section.get("city").getAsString());
        row.put("level", GRADES[grade(monthValue(section, month))]);
        row.put("updateDate", AirData.format(day, "yyyy-MM-dd"));
        row.put("lng", section.get("lng").getAsDouble());
        row.put("lat", section.get("lat").getAsDouble());
        return row;
    }

    /**
     * A month's figures of the surface-water points or the drinking-water sections: their number
     * by class group (Ⅰ-Ⅲ, Ⅳ-Ⅴ, 劣Ⅴ) and its shares; for drinking water also the water taken and
     * the share of it taken where the grade is Ⅲ or better. snake: WaterQualityBean's date keys.
     */
    private static Map<String, Object> monthFigures(JsonObject data, String key, int month, boolean snake) {
        int[] groups = new int[3];
        double quantity = 0;
        double standard = 0;
        List<JsonObject> places = list(data, key);
        for (JsonObject place : places) {
            int grade = grade(monthValue(place, month));
            groups[grade < 3 ? 0 : grade < 5 ? 1 : 2]++;
            if (place.has("intake")) {
                double taken = place.get("intake").getAsDouble() * (0.95 + 0.1 * AirData.unit(place.get("section").getAsString(), month));
                quantity += taken;
                standard += grade < 3 ? taken : 0;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pkid", month);
        row.put("id", month);
        row.put("pointno", places.size());
        for (int g = 0; g < 3; g++) {
            row.put("pointno" + (g + 1), groups[g]);
            row.put("standrate" + (g + 1), String.format(Locale.US, "%.2f%%", 100.0 * groups[g] / places.size()));
        }
        if (quantity > 0) {
            row.put("watquantity", String.format(Locale.US, "%.2f", quantity));
            row.put("standardwater", String.format(Locale.US, "%.2f", standard));
            row.put("watqualstacha", String.format(Locale.US, "%.1f%%", 100 * standard / quantity));
        }
        String created = monthName(month) + "-01 00:00:00";
        String updated = AirData.format(Math.min(System.currentTimeMillis(), monthStart(month + 1) - 1), "yyyy-MM-dd HH:mm:ss");
        row.put(snake ? "create_date" : "createDate", created);
        row.put(snake ? "update_date" : "updateDate", updated);
        row.put("ctime", monthName(month));
        return row;
    }

    /** The sources within r km of a place (any, when place is null) that match the filters given. */
    private static List<Map<String, Object>> sources(JsonObject data, JsonObject place, double r, String city, String entName,
                                                     String entType, String controlLevel) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : list(data, "pollutionSources")) {
            if ((place == null || km(place, s) <= r)
                    && (city.isEmpty() || s.get("city").getAsString().equals(city))
                    && s.get("name").getAsString().contains(entName)
                    && (entType.isEmpty() || s.get("type").getAsString().equals(entType))
                    && (controlLevel.isEmpty() || s.get("control").getAsString().equals(controlLevel))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("standenterid", s.get("id").getAsString());
                row.put("companyName", s.get("name").getAsString());
                row.put("industryNew", s.get("industry").getAsString());
                row.put("controllevel", s.get("control").getAsString());
                row.put("organizationCode", s.get("code").getAsString());
                row.put("legalPerson", s.get("legalPerson").getAsString());
                row.put("address", s.get("address").getAsString());
                row.put("linkman", s.get("linkman").getAsString());
                row.put("phone", s.get("phone").getAsString());
                row.put("email", s.get("email").getAsString());
                row.put("companyIntroduce", s.get("introduce").getAsString());
                row.put("lng", s.get("lng").getAsDouble());
                row.put("lat", s.get("lat").getAsDouble());
                rows.add(row);
            }
        }
        return rows;
    }

    /** A source's waste-gas or waste-water ("gas"/"water") daily values of the last three days, newest first. */
    private static Map<String, Object> records(JsonObject data, String id, String kind) {
        JsonObject source = named(data, "pollutionSources", "id", id);
        long now = System.currentTimeMillis();
        long today = Math.floorDiv(now + AirData.ZONE.getOffset(now), AirData.DAY);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            for (JsonObject m : list(data, "pollutionMonitoring")) {
                if (m.get("type").getAsString().equals(source.get("type").getAsString()) && m.get("kind").getAsString().equals(kind)) {
                    String item = id + m.get("site").getAsString() + m.get("pollutant").getAsString();
                    double value = m.get("standard").getAsDouble() * source.get("ratio").getAsDouble()
                            * (0.75 + 0.5 * AirData.unit(item, today - i));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("siteName", m.get("site").getAsString());
                    row.put("pollutantName", m.get("pollutant").getAsString());
                    row.put("monitorValue", String.valueOf(round(value)));
                    row.put("standardValue", m.get("standard").getAsString());
                    row.put("unit", m.get("unit").getAsString());
                    row.put("monitorTime", AirData.format(now - i * AirData.DAY, "yyyy-MM-dd"));
                    rows.add(row);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", rows);
        return answer;
    }

    /** The month's value of a water point or section: its base with a seasonal swing and a wobble. */
    static double monthValue(JsonObject place, int month) {
        String key = place.has("name") ? place.get("name").getAsString() : place.get("section").getAsString();
        double phase = 2 * Math.PI * AirData.unit(key, 7);
        return place.get("gmsj").getAsDouble()
                * (1 + 0.22 * Math.sin(2 * Math.PI * month / 12 + phase) + 0.16 * (AirData.unit(key, month) - 0.5));
    }

    /** The reading of the four hours numbered slot (since 1970). */
    static double reading(JsonObject point, long slot) {
        return monthValue(point, month(slot * SLOT)) * (1 + 0.12 * (AirData.unit(point.get("name").getAsString(), slot) - 0.5));
    }

    /** The grade (0 = Ⅰ … 5 = 劣Ⅴ) of a permanganate index. */
    static int grade(double gmsj) {
        int g = 0;
        while (g < GMSJ_TOPS.length && gmsj > GMSJ_TOPS[g]) {
            g++;
        }
        return g;
    }

    /** Months counted since January 1970, in Sichuan's zone. */
    static int month(long time) {
        Calendar c = Calendar.getInstance(AirData.ZONE, Locale.CHINA);
        c.setTimeInMillis(time);
        return (c.get(Calendar.YEAR) - 1970) * 12 + c.get(Calendar.MONTH);
    }

    /** The month of a "yyyy-MM" name. */
    private static int month(String name) {
        try {
            String[] parts = name.trim().split("-");
            int m = parts.length == 2 ? Integer.parseInt(parts[1]) : 0;
            if (m < 1 || m > 12) {
                throw new NumberFormatException(name);
            }
            return (Integer.parseInt(parts[0]) - 1970) * 12 + m - 1;
        } catch (RuntimeException e) {
            throw new GzappServer.ApiException(400, "月份格式不对: " + name);
        }
    }

    private static String monthName(int month) {
        return String.format(Locale.US, "%04d-%02d", 1970 + Math.floorDiv(month, 12), Math.floorMod(month, 12) + 1);
    }

    private static long monthStart(int month) {
        Calendar c = Calendar.getInstance(AirData.ZONE, Locale.CHINA);
        c.clear();
        c.set(1970 + Math.floorDiv(month, 12), Math.floorMod(month, 12), 1);
        return c.getTimeInMillis();
    }

    /** sw: the surface-water points, dw: the drinking-water sections. */
    private static String kind(GzappServer.Request request) {
        switch (request.require("type")) {
            case "sw":
                return "waterPoints";
            case "dw":
                return "drinkingSections";
            default:
                throw new GzappServer.ApiException(400, "type 只能是 sw 或 dw");
        }
    }

    /** Great-circle distance in km between two places' lng/lat. */
    static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static double number(GzappServer.Request request, String name) {
        request.require(name);
        double value = request.doubleParam(name, Double.NaN);
        if (Double.isNaN(value)) {
            throw new GzappServer.ApiException(400, "参数不是数字: " + name);
        }
        return value;
    }

    private static double round(double value) {
        double scale = value < 1 ? 1000 : value < 10 ? 100 : 10;
        return Math.round(value * scale) / scale;
    }

    private static List<JsonObject> list(JsonObject data, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The entry whose field is the value; none answers 404. */
    private static JsonObject named(JsonObject data, String key, String field, String value) {
        for (JsonObject o : list(data, key)) {
            if (o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        throw new GzappServer.ApiException(404, "没有找到: " + value);
    }
}
