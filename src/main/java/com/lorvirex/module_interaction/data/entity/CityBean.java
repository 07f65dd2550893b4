package com.lorvirex.module_interaction.data.entity;

/**
 * 留言地区
 */
public class CityBean {

    /**
     * city : 成都市
     * channelId : 3
     */

    private String city;

    /**
     * 地区栏目id, 提交信件时作为 channelid
     */
    private String channelId;

    public String getCity() {
        return city;
    }

    public String getChannelId() {
        return channelId;
    }
}
