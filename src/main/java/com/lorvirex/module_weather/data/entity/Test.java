/*
 * Plain data holders for one city's air-quality snapshot. The outer class holds one current
 * reading, a list of per-city readings, a list of trend readings and a list of forecast entries,
 * each typed as one of four static nested classes. No method does more than read or write its own
 * field, so there is no validation, copying or required order of calls, and any setter may run at
 * any time. The four outer property names match those of TodayBean, which uses AqiBean and
 * AirForecastBean for the same slots.
 */
package com.lorvirex.module_weather.data.entity;

import java.util.List;

/**
 * A newly constructed instance has all four fields null, so callers that read before the setters
 * run must check for null and cannot count on empty lists.
 */
public class Test {
    /**
     * Single current reading; unlike the three list properties, it holds one object.
     */
    private TodayAirBean todayAir;
    /**
     * Per-city readings; each element also carries coordinates that the current-reading class
     * lacks.
     */
    private List<TodayAllCityDayAirBean> todayAllCityDayAir;
    /**
     * Trend readings; the element class adds a date string and drops the notice and rank fields.
     */
    private List<TodayAirTrendBean> todayAirTrend;
    /**
     * Forecast entries, whose class stores every value as a String, the index included.
     */
    private List<TodayAirForecastBean> todayAirForecast;

    public TodayAirBean getTodayAir() {
        return todayAir;
    }

    public void setTodayAir(TodayAirBean todayAir) {
        this.todayAir = todayAir;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's state for every later caller.
     */
    public List<TodayAllCityDayAirBean> getTodayAllCityDayAir() {
        return todayAllCityDayAir;
    }

    /**
     * Keeps the caller's reference without copying, so later changes to that list show through
     * this object; passing null clears the property.
     */
    public void setTodayAllCityDayAir(List<TodayAllCityDayAirBean> todayAllCityDayAir) {
        this.todayAllCityDayAir = todayAllCityDayAir;
    }

    public List<TodayAirTrendBean> getTodayAirTrend() {
        return todayAirTrend;
    }

    public void setTodayAirTrend(List<TodayAirTrendBean> todayAirTrend) {
        this.todayAirTrend = todayAirTrend;
    }

    public List<TodayAirForecastBean> getTodayAirForecast() {
        return todayAirForecast;
    }

    public void setTodayAirForecast(List<TodayAirForecastBean> todayAirForecast) {
        this.todayAirForecast = todayAirForecast;
    }


    /**
     * Current reading for one city, with the notice fields limit, limittimeinterval and notices
     * that neither list element class has. Numeric fields are primitives, so a value that was
     * never set reads as 0 and cannot be told apart from a real zero.
     */
    public static class TodayAirBean {

        /**
         * The three notice fields are free text held as given; nothing here parses or checks their
         * format.
         */
        private String limit;
        private String limittimeinterval;
        private String notices;
        /**
         * City name and code are both kept as strings, so a code with leading zeros keeps them.
         */
        private String cityName;
        private String cityCode;
        /**
         * The pollutant readings from pm25 to o3 are ints except co, so a fractional value must be
         * cast to int before it can reach these setters.
         */
        private int pm25;
        private int pm10;
        private int so2;
        private int no2;
        /**
         * co alone is a double, so a value such as 0.7 keeps its fraction here, where the int
         * fields would need it cast away.
         */
        private double co;
        private int o3;
        /**
         * aqi is an int here, whereas the forecast class keeps its AQI as a String.
         */
        private int aqi;
        /**
         * Level and primary pollutants are text, so any comparison against them is a string
         * comparison.
         */
        private String airQualityLevel;
        private String primaryPollutants;
        /**
         * Four rank ints in two pairs, a Day value and a Total value for Sichuan and for All;
         * nothing here checks that a Day rank stays within its Total.
         */
        private int rankSichuanDay;
        private int rankSichuanTotal;
        private int rankAllDay;
        private int rankAllTotal;
        /**
         * createDate is an unparsed String, so sorting or comparing dates needs parsing first.
         */
        private String createDate;

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getLimittimeinterval() {
            return limittimeinterval;
        }

        public void setLimittimeinterval(String limittimeinterval) {
            this.limittimeinterval = limittimeinterval;
        }

        public String getNotices() {
            return notices;
        }

        public void setNotices(String notices) {
            this.notices = notices;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getPm25() {
            return pm25;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public int getPm10() {
            return pm10;
        }

        public void setPm10(int pm10) {
            this.pm10 = pm10;
        }

        public int getSo2() {
            return so2;
        }

        public void setSo2(int so2) {
            this.so2 = so2;
        }

        public int getNo2() {
            return no2;
        }

        public void setNo2(int no2) {
            this.no2 = no2;
        }

        public double getCo() {
            return co;
        }

        public void setCo(double co) {
            this.co = co;
        }

        public int getO3() {
            return o3;
        }

        public void setO3(int o3) {
            this.o3 = o3;
        }

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public String getAirQualityLevel() {
            return airQualityLevel;
        }

        public void setAirQualityLevel(String airQualityLevel) {
            this.airQualityLevel = airQualityLevel;
        }

        public String getPrimaryPollutants() {
            return primaryPollutants;
        }

        public void setPrimaryPollutants(String primaryPollutants) {
            this.primaryPollutants = primaryPollutants;
        }

        public int getRankSichuanDay() {
            return rankSichuanDay;
        }

        public void setRankSichuanDay(int rankSichuanDay) {
            this.rankSichuanDay = rankSichuanDay;
        }

        public int getRankSichuanTotal() {
            return rankSichuanTotal;
        }

        public void setRankSichuanTotal(int rankSichuanTotal) {
            this.rankSichuanTotal = rankSichuanTotal;
        }

        public int getRankAllDay() {
            return rankAllDay;
        }

        public void setRankAllDay(int rankAllDay) {
            this.rankAllDay = rankAllDay;
        }

        public int getRankAllTotal() {
            return rankAllTotal;
        }

        public void setRankAllTotal(int rankAllTotal) {
            this.rankAllTotal = rankAllTotal;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Element of todayAllCityDayAir. It has the same reading and rank fields as TodayAirBean
     * without the three notice fields, and adds lng and lat. The two classes share no supertype,
     * so code that handles both must copy values field by field.
     */
    public static class TodayAllCityDayAirBean {

        private String cityName;
        private String cityCode;
        private int pm25;
        private int pm10;
        private int so2;
        private int no2;
        private double co;
        private int o3;
        private int aqi;
        private String airQualityLevel;
        private String primaryPollutants;
        private int rankSichuanDay;
        private int rankSichuanTotal;
        private int rankAllDay;
        private int rankAllTotal;
        private String createDate;
        /**
         * Coordinates are doubles that default to 0.0 when unset, which is itself a valid
         * coordinate pair and cannot be told apart from a missing one.
         */
        private double lng;
        private double lat;

        /**
         * Accessors come in a different order from the fields, with rankSichuanDay and lng first;
         * the order has no effect on behaviour.
         */
        public int getRankSichuanDay() {
            return rankSichuanDay;
        }

        public void setRankSichuanDay(int rankSichuanDay) {
            this.rankSichuanDay = rankSichuanDay;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getPm25() {
            return pm25;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public int getPm10() {
            return pm10;
        }

        public void setPm10(int pm10) {
            this.pm10 = pm10;
        }

        public int getSo2() {
            return so2;
        }

        public void setSo2(int so2) {
            this.so2 = so2;
        }

        public int getNo2() {
            return no2;
        }

        public void setNo2(int no2) {
            this.no2 = no2;
        }

        public double getCo() {
            return co;
        }

        public void setCo(double co) {
            this.co = co;
        }

        public int getO3() {
            return o3;
        }

        public void setO3(int o3) {
            this.o3 = o3;
        }

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public String getAirQualityLevel() {
            return airQualityLevel;
        }

        public void setAirQualityLevel(String airQualityLevel) {
            this.airQualityLevel = airQualityLevel;
        }

        public String getPrimaryPollutants() {
            return primaryPollutants;
        }

        public void setPrimaryPollutants(String primaryPollutants) {
            this.primaryPollutants = primaryPollutants;
        }


        public int getRankSichuanTotal() {
            return rankSichuanTotal;
        }

        public void setRankSichuanTotal(int rankSichuanTotal) {
            this.rankSichuanTotal = rankSichuanTotal;
        }

        public int getRankAllDay() {
            return rankAllDay;
        }

        public void setRankAllDay(int rankAllDay) {
            this.rankAllDay = rankAllDay;
        }

        public int getRankAllTotal() {
            return rankAllTotal;
        }

        public void setRankAllTotal(int rankAllTotal) {
            this.rankAllTotal = rankAllTotal;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * Trend element with the reading fields of TodayAirBean but no notice or rank fields; it adds
     * date alongside createDate, both as plain strings.
     */
    public static class TodayAirTrendBean {

        private String date;
        private String cityCode;
        private String airQualityLevel;
        private int pm10;
        private double co;
        private String primaryPollutants;
        private int no2;
        private String cityName;
        private int pm25;
        private int so2;
        private int aqi;
        private String createDate;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * The o3 accessors sit before the o3 field's declaration; Java lets methods use a field
         * declared later in the class body, so moving the field changes nothing.
         */
        public int getO3() {
            return o3;
        }

        public void setO3(int o3) {
            this.o3 = o3;
        }

        private int o3;
        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAirQualityLevel() {
            return airQualityLevel;
        }

        public void setAirQualityLevel(String airQualityLevel) {
            this.airQualityLevel = airQualityLevel;
        }

        public int getPm10() {
            return pm10;
        }

        public void setPm10(int pm10) {
            this.pm10 = pm10;
        }

        public double getCo() {
            return co;
        }

        public void setCo(double co) {
            this.co = co;
        }

        public String getPrimaryPollutants() {
            return primaryPollutants;
        }

        public void setPrimaryPollutants(String primaryPollutants) {
            this.primaryPollutants = primaryPollutants;
        }

        public int getNo2() {
            return no2;
        }

        public void setNo2(int no2) {
            this.no2 = no2;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getPm25() {
            return pm25;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public int getSo2() {
            return so2;
        }

        public void setSo2(int so2) {
            this.so2 = so2;
        }

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Forecast entry made only of Strings, the AQI included, so numeric use requires parsing, and
     * a null or non-numeric value has to be handled by the caller.
     */
    public static class TodayAirForecastBean {

        private String date;
        private String AQI;
        private String PRIMARYPOLLUTANT;
        private String QUALITY;
        private String text;
        private String level;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Under JavaBeans naming, getAQI and getQUALITY give the properties AQI and QUALITY
         * unchanged, because a name that starts with two capitals is not decapitalized, so the
         * upper-case field and accessor names line up.
         */
        public String getAQI() {
            return AQI;
        }

        public void setAQI(String AQI) {
            this.AQI = AQI;
        }

        public String getPRIMARYPOLLUTANT() {
            return PRIMARYPOLLUTANT;
        }

        public void setPRIMARYPOLLUTANT(String PRIMARYPOLLUTANT) {
            this.PRIMARYPOLLUTANT = PRIMARYPOLLUTANT;
        }

        public String getQUALITY() {
            return QUALITY;
        }

        public void setQUALITY(String QUALITY) {
            this.QUALITY = QUALITY;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
