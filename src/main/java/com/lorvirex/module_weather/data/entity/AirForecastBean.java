/*
 * Holds one forecast entry as plain strings with getters and setters and no validation; even the
 * AQI value is a String, so callers must parse it before any numeric use.
 */
package com.lorvirex.module_weather.data.entity;

public class AirForecastBean {

    private String date;
    /**
     * Upper-case field names are kept as written, and the accessors follow them, for example
     * getAQI and getPRIMARYPOLLUTANT.
     */
    private String AQI;
    private String PRIMARYPOLLUTANT;
    private String QUALITY;
    private String level;
    private String text;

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
