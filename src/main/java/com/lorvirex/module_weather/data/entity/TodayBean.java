/*
 * Holds a snapshot in four properties: one current AqiBean plus lists for per-city readings, trend
 * readings and forecast entries. The setters store references as given and the getters return them
 * unchanged, so an unset property reads as null.
 */
package com.lorvirex.module_weather.data.entity;

import java.util.List;

public class TodayBean {
    private AqiBean todayAir;
    private List<AqiBean> todayAllCityDayAir;
    /**
     * The per-city and trend lists share the AqiBean element type with the single current reading.
     */
    private List<AqiBean> todayAirTrend;
    private List<AirForecastBean> todayAirForecast;

    public AqiBean getTodayAir() {
        return todayAir;
    }

    public void setTodayAir(AqiBean todayAir) {
        this.todayAir = todayAir;
    }

    public List<AqiBean> getTodayAllCityDayAir() {
        return todayAllCityDayAir;
    }

    public void setTodayAllCityDayAir(List<AqiBean> todayAllCityDayAir) {
        this.todayAllCityDayAir = todayAllCityDayAir;
    }

    public List<AqiBean> getTodayAirTrend() {
        return todayAirTrend;
    }

    public void setTodayAirTrend(List<AqiBean> todayAirTrend) {
        this.todayAirTrend = todayAirTrend;
    }

    public List<AirForecastBean> getTodayAirForecast() {
        return todayAirForecast;
    }

    public void setTodayAirForecast(List<AirForecastBean> todayAirForecast) {
        this.todayAirForecast = todayAirForecast;
    }
}
