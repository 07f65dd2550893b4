/*
 * Groups what lies around one place into three lists: air stations, pollution sources and water
 * points. Each list stays null unless it is filled, so callers must check before iterating. Each
 * water point nests its latest reading as LastmonitordataBean, and PointBean reuses that nested
 * type, so both parse the same reading shape.
 */
package com.lorvirex.module_quality.data.entity;

import java.util.List;

/**
 * 周边R公里内的空气监测站、污染源和水质监测点
 */
public class NearbyBean {

    /**
     * Uses its own nested AirStationBean, not AirBean, so these entries are not Parcelable.
     */
    private List<AirStationBean> airStation;
    /**
     * Uses the shared PollutionBean, the same type PointBean attaches to each river point.
     */
    private List<PollutionBean> pollutionSource;
    private List<WaterPointBean> waterPoint;

    public List<AirStationBean> getAirStation() {
        return airStation;
    }

    public List<PollutionBean> getPollutionSource() {
        return pollutionSource;
    }

    public List<WaterPointBean> getWaterPoint() {
        return waterPoint;
    }

    /**
     * 空气监测站
     */
    public static class AirStationBean {
        /**
         * The AirStationBean fields match the AirBean station fields, but this class has no city
         * name, no rank strings and no Parcel support.
         */
        private String stationName;
        private String stationCode;
        /**
         * An int, so it needs conversion to text before display.
         */
        private int aqi;
        private String airQualityLevel;
        private String primaryPollutants;
        private String createDate;
        /**
         * Doubles read as 0.0 when they are never filled.
         */
        private double lng;
        private double lat;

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

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }
    }

    /**
     * 水质监测点
     */
    public static class WaterPointBean {
        private String pointName;
        private double lng;
        private double lat;
        /**
         * Stays null when no reading is present, so check it before reading measuredwater or the
         * other fields.
         */
        private LastmonitordataBean lastmonitordata;

        public String getPointName() {
            return pointName;
        }

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }

        public LastmonitordataBean getLastmonitordata() {
            return lastmonitordata;
        }

        /**
         * 最近一次监测: measuredwater 为水质类别 (Ⅰ…Ⅴ, 劣Ⅴ)
         */
        public static class LastmonitordataBean {
            /**
             * The quality class as a plain string, to be compared as text.
             */
            private String measuredwater;
            private String factorname;
            /**
             * The time is kept as an unparsed string.
             */
            private String monitorTime;
            private String section;

            public String getMeasuredwater() {
                return measuredwater;
            }

            public String getFactorname() {
                return factorname;
            }

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getSection() {
                return section;
            }
        }
    }
}
