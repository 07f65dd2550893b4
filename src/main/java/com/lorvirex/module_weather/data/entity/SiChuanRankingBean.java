package com.lorvirex.module_weather.data.entity;

/**
 * One Sichuan city in the provincial ranking (api/air/airRank), by hour or by day.
 */
public class SiChuanRankingBean {
    private String cityName;
    private int aqi;
    private String airQualityLevel;
    private String primaryPollutants;

    public String getCityName() {
        return cityName;
    }

    public int getAqi() {
        return aqi;
    }

    public String getAirQualityLevel() {
        return airQualityLevel;
    }

    public String getPrimaryPollutants() {
        return primaryPollutants;
    }
}
