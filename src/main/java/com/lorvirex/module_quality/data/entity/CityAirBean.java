/*
 * Carries one city's air-quality reading (name, code, AQI value, level text and date) as a plain
 * bean with getters and setters.
 */
package com.lorvirex.module_quality.data.entity;

/**
 * 城市空气质量数据
 */
public class CityAirBean {


    /**
     * cityName : string
     * factor : 0
     * cityCode : string
     * airQualityLevel : string
     * createDate : string
     */

    private String cityName;

    /**
     * AQI指数
     */
    private float factor;

    /**
     * 城市code
     */
    private String cityCode;

    /**
     * 空气质量等级
     */
    private String airQualityLevel;

    /**
     * 日时间
     */
    private String createDate;


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The AQI is the only numeric field and is held as a float; every other field, including the
     * date, is kept as a raw string.
     */
    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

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

    /**
     * No parsing happens here; the date string is returned exactly as it was set.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
