/*
 * Lists the surface-water monitoring points along one river. Each point has its region,
 * coordinates, latest reading and a list of nearby pollution sources. The reading reuses
 * NearbyBean's nested type, so a reading parses the same way here as in the nearby lists.
 */
package com.lorvirex.module_quality.data.entity;

import java.util.List;

/**
 * 一条河流的地表水监测点 (waterPointList)
 */
public class PointBean {

    /**
     * Stays null unless it is filled, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pointName;
        private String regionName;
        private double lng;
        private double lat;
        /**
         * Shares the nested reading type from NearbyBean.WaterPointBean, so a change to that class
         * changes this field too.
         */
        private NearbyBean.WaterPointBean.LastmonitordataBean lastmonitordata;
        /**
         * 点位周边的污染源
         */
        private List<PollutionBean> pollutionsource;

        public String getPointName() {
            return pointName;
        }

        public String getRegionName() {
            return regionName;
        }

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }

        public NearbyBean.WaterPointBean.LastmonitordataBean getLastmonitordata() {
            return lastmonitordata;
        }

        public List<PollutionBean> getPollutionsource() {
            return pollutionsource;
        }
    }
}
