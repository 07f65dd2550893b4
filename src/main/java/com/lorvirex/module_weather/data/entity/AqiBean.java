/*
 * Carries one air-quality reading as returned by the weather endpoints, optionally with a station
 * name, code and coordinates, and lets it be passed between Android components as a Parcelable.
 * Plain getters and setters expose each field. writeToParcel and the Parcel constructor flatten
 * and rebuild all 24 fields in one fixed order, and CREATOR is the entry point Android uses to
 * call that constructor. The two lists must stay in step: a new field has to be added at the same
 * position in both.
 */
package com.lorvirex.module_weather.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AqiBean implements Parcelable {

    private String date;
    private String cityName;
    private String cityCode;
    private String airQualityLevel;
    /**
     * aqi and the pollutant amounts are primitives, so an unset value reads as 0, not null.
     */
    private int aqi;
    private String primaryPollutants;
    private String createDate;
    /**
     * Ranking values are strings, not numbers, and are passed through as received.
     */
    private String rankSichuanTotal;
    private String rankSichuanDay;
    private String rankAllDay;
    private String rankAllTotal;
    private String notices;
    private String limit;
    private int o3;
    private int pm10;
    /**
     * co is the only pollutant kept as a double; the others are int.
     */
    private double co;
    private int no2;
    private int pm25;
    private int so2;
    private String limittimeinterval;
    /**
     * Coordinates and the station fields are declared lower in the class, but their parcel
     * position is set by writeToParcel, where they come last.
     */
    private double lng;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    private double lat;
    private String stationCode;
    private String stationName;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getAirQualityLevel() {
        return airQualityLevel;
    }

    public void setAirQualityLevel(String airQualityLevel) {
        this.airQualityLevel = airQualityLevel;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public String getPrimaryPollutants() {
        return primaryPollutants;
    }

    public void setPrimaryPollutants(String primaryPollutants) {
        this.primaryPollutants = primaryPollutants;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRankSichuanTotal() {
        return rankSichuanTotal;
    }

    public void setRankSichuanTotal(String rankSichuanTotal) {
        this.rankSichuanTotal = rankSichuanTotal;
    }

    public String getRankSichuanDay() {
        return rankSichuanDay;
    }

    public void setRankSichuanDay(String rankSichuanDay) {
        this.rankSichuanDay = rankSichuanDay;
    }

    public String getRankAllDay() {
        return rankAllDay;
    }

    public void setRankAllDay(String rankAllDay) {
        this.rankAllDay = rankAllDay;
    }

    public String getRankAllTotal() {
        return rankAllTotal;
    }

    public void setRankAllTotal(String rankAllTotal) {
        this.rankAllTotal = rankAllTotal;
    }

    public String getNotices() {
        return notices;
    }

    public void setNotices(String notices) {
        this.notices = notices;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public int getO3() {
        return o3;
    }

    public void setO3(int o3) {
        this.o3 = o3;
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

    public int getNo2() {
        return no2;
    }

    public void setNo2(int no2) {
        this.no2 = no2;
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

    public String getLimittimeinterval() {
        return limittimeinterval;
    }

    public void setLimittimeinterval(String limittimeinterval) {
        this.limittimeinterval = limittimeinterval;
    }

    /**
     * The empty constructor leaves strings null and numbers 0; instances are then filled through
     * the setters.
     */
    public AqiBean() {
    }

    /**
     * flags is unused and every field is written unconditionally; strings go through writeString,
     * which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.cityName);
        dest.writeString(this.cityCode);
        dest.writeString(this.airQualityLevel);
        // Order matters because a Parcel carries no field names: this int must be read back as the
        // fifth value, by readInt.
        dest.writeInt(this.aqi);
        dest.writeString(this.primaryPollutants);
        dest.writeString(this.createDate);
        dest.writeString(this.rankSichuanTotal);
        dest.writeString(this.rankSichuanDay);
        dest.writeString(this.rankAllDay);
        dest.writeString(this.rankAllTotal);
        dest.writeString(this.notices);
        dest.writeString(this.limit);
        dest.writeInt(this.o3);
        dest.writeInt(this.pm10);
        dest.writeDouble(this.co);
        dest.writeInt(this.no2);
        dest.writeInt(this.pm25);
        dest.writeInt(this.so2);
        dest.writeString(this.limittimeinterval);
        // lng is written before lat, and the constructor reads them in that order; swapping only
        // one side would exchange the coordinates.
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.stationCode);
        dest.writeString(this.stationName);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A mismatch shifts every later
     * field; for example, an extra string before aqi would make readInt consume the wrong bytes.
     */
    protected AqiBean(Parcel in) {
        this.date = in.readString();
        this.cityName = in.readString();
        this.cityCode = in.readString();
        this.airQualityLevel = in.readString();
        this.aqi = in.readInt();
        this.primaryPollutants = in.readString();
        this.createDate = in.readString();
        this.rankSichuanTotal = in.readString();
        this.rankSichuanDay = in.readString();
        this.rankAllDay = in.readString();
        this.rankAllTotal = in.readString();
        this.notices = in.readString();
        this.limit = in.readString();
        this.o3 = in.readInt();
        this.pm10 = in.readInt();
        this.co = in.readDouble();
        this.no2 = in.readInt();
        this.pm25 = in.readInt();
        this.so2 = in.readInt();
        this.limittimeinterval = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.stationCode = in.readString();
        this.stationName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild an AqiBean from a Parcel, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Creator<AqiBean> CREATOR = new Creator<AqiBean>() {
        @Override
        public AqiBean createFromParcel(Parcel source) {
            return new AqiBean(source);
        }

        @Override
        public AqiBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when Parcel reads an array of
            // AqiBean.
            return new AqiBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
