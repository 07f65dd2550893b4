/*
 * Holds a list of wastewater monitoring records, each naming a site and a pollutant with the
 * measured value, its standard, unit and time. Every field is kept as the string received and is
 * exposed only through getters.
 */
package com.lorvirex.module_quality.data.entity;

import java.util.List;

/**
 * 企业废水监测点的监测记录 (envEntMonitoringSiteWater)
 */
public class WasteWaterBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 监测点名称
         */
        private String siteName;
        /**
         * 监测项目
         */
        private String pollutantName;
        /**
         * Value and standard are strings, so any numeric comparison needs parsing first.
         */
        private String monitorValue;
        private String standardValue;
        private String unit;
        private String monitorTime;

        public String getSiteName() {
            return siteName;
        }

        public String getPollutantName() {
            return pollutantName;
        }

        public String getMonitorValue() {
            return monitorValue;
        }

        public String getStandardValue() {
            return standardValue;
        }

        public String getUnit() {
            return unit;
        }

        public String getMonitorTime() {
            return monitorTime;
        }
    }
}
