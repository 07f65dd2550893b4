/*
 * Plain holder for one drinking-water section, with the section name, city, quality class, update
 * date and coordinates. It has getters only.
 */
package com.lorvirex.module_quality.data.entity;

/**
 * 饮用水水源地断面 (dringkingwaterQuality, dringkingwaterPointQuality)
 */
public class DrinkingStationBean {

    private String section;
    private String cityname;
    /**
     * 水质类别 Ⅰ…Ⅴ, 劣Ⅴ
     */
    private String level;
    private String updateDate;
    /**
     * The coordinates are doubles, so they read 0.0 when never filled.
     */
    private double lng;
    private double lat;

    public String getSection() {
        return section;
    }

    public String getCityname() {
        return cityname;
    }

    public String getLevel() {
        return level;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
