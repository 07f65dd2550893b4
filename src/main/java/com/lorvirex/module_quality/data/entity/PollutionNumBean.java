/*
 * Pairs a city name with its pollution-source count and the coordinates used to place it. The
 * count is an int that reads 0 when missing.
 */
package com.lorvirex.module_quality.data.entity;

/**
 * 各市污染源数量 (envPsSum)
 */
public class PollutionNumBean {

    private String cityName;
    private int num;
    private double lng;
    private double lat;

    public String getCityName() {
        return cityName;
    }

    public int getNum() {
        return num;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
