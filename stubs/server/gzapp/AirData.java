/*
 * The air model of the server stand-in, shared by every air answer: monitoring stations per
 * Sichuan city (data.airStations: city, name, code, lng, lat, base, primary), the other cities of
 * the national ranking (data.airCities: name, province, lng, lat, base, primary), and readings
 * computed from a place's base AQI and the time. A reading's AQI is base x (time of day x day of
 * the week x a small per-place wobble); its primary pollutant carries that AQI, the other five
 * pollutants a share of it; the concentrations are turned back from those sub-indices and the AQI,
 * level and primary pollutant computed from the concentrations (HJ 633-2012). The bases in
 * data.json are spread so that every hour and day has cities of all six levels.
 */
package gzapp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AirData {
    public static final long HOUR = 3600000L;
    public static final long DAY = 24 * HOUR;
    public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    /** The levels as the app compares them, for AQI up to 50, 100, 150, 200, 300 and above. */
    public static final String[] LEVELS = {"优", "良", "轻度", "中度", "重度", "严重"};
    /** The pollutants as the app names them (data's "primary" takes one of the first three). */
    static final String[] POLLUTANTS = {"PM2.5", "PM10", "O3", "SO2", "NO2", "CO"};
    private static final double[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    /** Concentration breakpoints per pollutant (μg/m³; CO mg/m³): 24-hour values, O3 1-hour. */
    private static final double[][] BREAKS = {
            {0, 35, 75, 115, 150, 250, 350, 500},
            {0, 50, 150, 250, 350, 420, 500, 600},
            {0, 160, 200, 300, 400, 800, 1000, 1200},
            {0, 50, 150, 475, 800, 1600, 2100, 2620},
            {0, 40, 80, 180, 280, 565, 750, 940},
            {0, 2, 4, 14, 24, 36, 48, 60},
    };

    private AirData() {
    }

    /** One reading of a city or station; the names are the apps' bean fields (null ones are left out). */
    public static final class Reading {
        public String cityName;
        public String stationName;
        public String stationCode;
        public Double lng;
        public Double lat;
        public int aqi;
        public String airQualityLevel;
        public String primaryPollutants;
        public int pm25;
        public int pm10;
        public int o3;
        public int so2;
        public int no2;
        public double co;
        /** yyyy-MM-dd HH:00:00 of the hour, or yyyy-MM-dd 00:00:00 of the day. */
        public String createDate;
        public String date;
        public Integer rankAllDay;
        public Integer rankAllTotal;
        public Integer rankSichuanDay;
        public Integer rankSichuanTotal;
        public String limit;
        public String limittimeinterval;
        public String notices;
    }

    /** The stations of a city, in data order. */
    public static List<JsonObject> stations(JsonObject data, String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("airStations")) {
            if (e.getAsJsonObject().get("city").getAsString().equals(city)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * Every city with air data as a place: the Sichuan cities of data.cities (base = their
     * stations' mean, primary = their first station's; "sichuan": true), then data.airCities.
     */
    public static List<JsonObject> cities(JsonObject data, boolean sichuanOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            List<JsonObject> stations = stations(data, city.get("name").getAsString());
            if (stations.isEmpty()) {
                continue;
            }
            double base = 0;
            for (JsonObject s : stations) {
                base += s.get("base").getAsDouble();
            }
            JsonObject place = city.deepCopy();
            place.addProperty("base", base / stations.size());
            place.addProperty("primary", stations.get(0).get("primary").getAsString());
            place.addProperty("sichuan", true);
            list.add(place);
        }
        if (!sichuanOnly) {
            for (JsonElement e : data.getAsJsonArray("airCities")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The city's place (see cities), or null when there is none of that name. */
    public static JsonObject city(JsonObject data, String name) {
        for (JsonObject place : cities(data, false)) {
            if (place.get("name").getAsString().equals(name)) {
                return place;
            }
        }
        return null;
    }

    /** The cities' readings for the hour or day ("hour"/"day") holding time, best first, ranked. */
    public static List<Reading> ranked(JsonObject data, String type, long time) {
        List<Reading> list = new ArrayList<>();
        List<JsonObject> places = cities(data, false);
        int sichuanTotal = 0;
        for (JsonObject place : places) {
            list.add(reading(place, type, time));
            sichuanTotal += place.has("sichuan") ? 1 : 0;
        }
        List<Reading> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt((Reading r) -> r.aqi).thenComparing(r -> r.cityName));
        int sichuanRank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            Reading r = sorted.get(i);
            r.rankAllDay = i + 1;
            r.rankAllTotal = sorted.size();
            if (places.get(list.indexOf(r)).has("sichuan")) {
                r.rankSichuanDay = ++sichuanRank;
                r.rankSichuanTotal = sichuanTotal;
            }
        }
        return sorted;
    }

    /** A place's (city's or station's) reading for the hour ("hour") or day ("day") holding time. */
    public static Reading reading(JsonObject place, String type, long time) {
        boolean daily = "day".equals(type);
        Calendar c = Calendar.getInstance(ZONE, Locale.CHINA);
        c.setTimeInMillis(time);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (daily) {
            c.set(Calendar.HOUR_OF_DAY, 0);
        }
        long start = c.getTimeInMillis();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        long day = Math.floorDiv(start + ZONE.getOffset(start), DAY);
        String key = place.has("code") ? place.get("code").getAsString() : place.get("name").getAsString();
        double factor = (1 + 0.08 * Math.sin(2 * Math.PI * day / 7))
                * (1 + 0.04 * (2 * unit(key, daily ? day * 31 + 7 : Math.floorDiv(start, HOUR)) - 1));
        if (!daily) {
            factor *= 1 + 0.12 * Math.cos(2 * Math.PI * (hour - 8) / 24);
        }
        double target = Math.min(500, place.get("base").getAsDouble() * factor);
        String primary = place.get("primary").getAsString();
        double[] conc = new double[POLLUTANTS.length];
        for (int k = 0; k < POLLUTANTS.length; k++) {
            double share = POLLUTANTS[k].equals(primary) ? 1 : 0.25 + 0.6 * unit(key, 1000 + k);
            if (k == 2 && share < 1 && !daily) {
                // ozone follows the afternoon sun
                share *= 0.5 + 0.5 * Math.max(0, Math.sin(Math.PI * (hour - 9) / 10));
            }
            conc[k] = concentration(k, target * share);
        }
        Reading r = new Reading();
        if (place.has("code")) {
            r.cityName = place.get("city").getAsString();
            r.stationName = place.get("name").getAsString();
            r.stationCode = place.get("code").getAsString();
        } else {
            r.cityName = place.get("name").getAsString();
        }
        r.lng = place.get("lng").getAsDouble();
        r.lat = place.get("lat").getAsDouble();
        r.pm25 = (int) Math.round(conc[0]);
        r.pm10 = (int) Math.round(conc[1]);
        r.o3 = (int) Math.round(conc[2]);
        r.so2 = (int) Math.round(conc[3]);
        r.no2 = (int) Math.round(conc[4]);
        r.co = Math.round(conc[5] * 10) / 10.0;
        double[] rounded = {r.pm25, r.pm10, r.o3, r.so2, r.no2, r.co};
        int top = 0;
        for (int k = 0; k < POLLUTANTS.length; k++) {
            int sub = subIndex(k, rounded[k]);
            if (sub > r.aqi) {
                r.aqi = sub;
                top = k;
            }
        }
        r.airQualityLevel = level(r.aqi);
        r.primaryPollutants = r.aqi > 50 ? POLLUTANTS[top] : "—";
        r.createDate = format(start, "yyyy-MM-dd HH:mm:ss");
        r.date = r.createDate;
        return r;
    }

    /** The level of an AQI. */
    public static String level(int aqi) {
        int[] tops = {50, 100, 150, 200, 300};
        for (int i = 0; i < tops.length; i++) {
            if (aqi <= tops[i]) {
                return LEVELS[i];
            }
        }
        return LEVELS[5];
    }

    /** A pollutant's sub-index (IAQI) for its concentration, rounded up; 500 at most. */
    static int subIndex(int k, double c) {
        double[] bp = BREAKS[k];
        for (int j = 0; j < bp.length - 1; j++) {
            if (c <= bp[j + 1]) {
                return (int) Math.ceil(IAQI[j] + (IAQI[j + 1] - IAQI[j]) * (c - bp[j]) / (bp[j + 1] - bp[j]));
            }
        }
        return 500;
    }

    /** The concentration at which a pollutant reaches a sub-index. */
    static double concentration(int k, double sub) {
        double[] bp = BREAKS[k];
        for (int j = 0; j < IAQI.length - 1; j++) {
            if (sub <= IAQI[j + 1]) {
                return bp[j] + (bp[j + 1] - bp[j]) * (sub - IAQI[j]) / (IAQI[j + 1] - IAQI[j]);
            }
        }
        return bp[bp.length - 1];
    }

    /** "" is now; otherwise yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm, yyyy-MM-dd HH or yyyy-MM-dd. */
    public static long time(String text) {
        if (text == null || text.trim().isEmpty()) {
            return System.currentTimeMillis();
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setTimeZone(ZONE);
            f.setLenient(false);
            try {
                return f.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
                // the next pattern
            }
        }
        throw new GzappServer.ApiException(400, "时间格式不对: " + text);
    }

    /** The time in Sichuan's zone. */
    public static String format(long time, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        return f.format(time);
    }

    /** A number in [0, 1) fixed by the key and n. */
    static double unit(String key, long n) {
        long z = key.hashCode() * 0x9E3779B97F4A7C15L + n * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        return (z >>> 11) / (double) (1L << 53);
    }
}
