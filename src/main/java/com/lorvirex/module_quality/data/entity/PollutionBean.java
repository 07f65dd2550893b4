/*
 * Describes one pollution-source company with its identifiers, industry, control level, contacts,
 * introduction and coordinates. It implements Serializable, so one instance can be written and
 * read back as a whole through Java serialization, which also requires the field types to be
 * serializable.
 */
package com.lorvirex.module_quality.data.entity;

import java.io.Serializable;

/**
 * 污染源企业。地图标注把它的字段逐个存成属性 (EntityUtils), 再取回成对象,
 * 因此除经纬度外都用 String。
 */
public class PollutionBean implements Serializable {

    /**
     * The enterprise id is held as a String, not a number.
     */
    private String standenterid;
    private String companyName;
    private String industryNew;
    /**
     * 国控 / 省控
     */
    private String controllevel;
    private String organizationCode;
    private String legalPerson;
    private String address;
    private String linkman;
    private String phone;
    private String email;
    private String companyIntroduce;
    /**
     * lng and lat are the only fields with setters, so the coordinates can be assigned after
     * construction while every other field is read-only through this class.
     */
    private double lng;
    private double lat;

    public String getStandenterid() {
        return standenterid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustryNew() {
        return industryNew;
    }

    public String getControllevel() {
        return controllevel;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getAddress() {
        return address;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Overwrites the longitude without any range check.
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
