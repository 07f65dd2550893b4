/*
 * Holds one air reading for a city or a station: name fields, the AQI, the level, the pollutants,
 * a date, two rank strings and coordinates. It implements Parcelable so an instance can travel
 * through a Parcel, such as in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR connects the Parcel constructor to
 * Android's unparcelling.
 */
package com.lorvirex.module_quality.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市或监测站点的空气质量 (todayAllCityDayAir, airStationRank)
 */
public class AirBean implements Parcelable {

    private String cityName;
    private String stationName;
    private String stationCode;
    /**
     * The AQI is an int, while both rank fields are strings. Callers that display it must turn it
     * into text first.
     */
    private int aqi;
    private String airQualityLevel;
    private String primaryPollutants;
    private String createDate;
    /**
     * 全国排名
     */
    private String rankAllDay;
    /**
     * 四川省排名
     */
    private String rankSichuanDay;
    private double lng;
    private double lat;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * keeps one available for code that builds instances without a Parcel.
     */
    public AirBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method without the other shifts every later value.
     */
    protected AirBean(Parcel in) {
        cityName = in.readString();
        stationName = in.readString();
        stationCode = in.readString();
        aqi = in.readInt();
        airQualityLevel = in.readString();
        primaryPollutants = in.readString();
        createDate = in.readString();
        rankAllDay = in.readString();
        rankSichuanDay = in.readString();
        // The coordinates are read last as doubles, matching the final two writes.
        lng = in.readDouble();
        lat = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(stationName);
        dest.writeString(stationCode);
        dest.writeInt(aqi);
        dest.writeString(airQualityLevel);
        dest.writeString(primaryPollutants);
        dest.writeString(createDate);
        dest.writeString(rankAllDay);
        dest.writeString(rankSichuanDay);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by name when it rebuilds an AirBean from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<AirBean> CREATOR = new Creator<AirBean>() {
        @Override
        public AirBean createFromParcel(Parcel in) {
            return new AirBean(in);
        }

        @Override
        public AirBean[] newArray(int size) {
            // Used when an array of AirBean is unparcelled. It only allocates the array, and the
            // elements start as null.
            return new AirBean[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationCode() {
        return stationCode;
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

    public String getCreateDate() {
        return createDate;
    }

    public String getRankAllDay() {
        return rankAllDay;
    }

    public String getRankSichuanDay() {
        return rankSichuanDay;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
