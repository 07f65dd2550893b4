package com.lorvirex.module_weather.data.entity;

import java.util.List;

/**
 * One page of the national city ranking (api/air/airAllRank), best air first.
 */
public class RankingBean {
    private List<ListBean> list;
    private int pageNumber;
    private int pageSize;
    private int totalRow;
    private int totalPage;
    private boolean firstPage;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One city's reading for the hour or the day.
     */
    public static class ListBean {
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
}
