package com.lorvirex.module_quality.data.entity;

/**
 * 有水质数据的月份 (waterQualityYearList), name 原样作为 date 参数传回
 */
public class WaterQualityDateBean {

    private String name;

    public String getName() {
        return name;
    }
}
