/*
 * One monitored value of a factor as a double, with its time as a string.
 */
package com.lorvirex.module_quality.data.entity;

/**
 * 监测点某一因子的一次监测值 (waterPointLast12Data)
 */
public class WaterDetailsBean {

    private double factor;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String monitorTime;

    public double getFactor() {
        return factor;
    }

    public String getMonitorTime() {
        return monitorTime;
    }
}
