/*
 * Holds one monthly water-quality summary: three rate strings, several point counts, identifiers,
 * remarks and timestamps. It exposes them only through getters and setters and computes no derived
 * values.
 */
package com.lorvirex.module_quality.data.entity;

public class MonthWaterQualityBean {

    /**
     * pkid : 1
     * standrate1 : 90%
     * standrate2 : 90%
     * standrate3 : 86.54%
     * pointno1 : 122
     * pointno2 : 131
     * pointno3 : 16
     * pointno : 141
     * id : 2
     * remarks :
     * createDate : 2018-01-01 00:00:00
     * updateDate : 2018-12-01 17:19:20
     */

    private int pkid;
    /**
     * The rates are text that includes the percent sign, as in the sample 86.54%, so the sign must
     * be removed before they are parsed as numbers.
     */
    private String standrate1;
    private String standrate2;
    private String standrate3;
    /**
     * These are plain int counts; in the sample, pointno (141) exceeds each of pointno1 to
     * pointno3, but nothing here checks any relation between them.
     */
    private int pointno1;
    private int pointno2;
    private int pointno3;
    private int pointno;
    /**
     * id is a long while pkid is an int, so the two identifiers are not interchangeable without a
     * cast.
     */
    private long id;
    private String remarks;
    /**
     * Both timestamps are unparsed strings, in the year-month-day hour:minute:second layout shown
     * in the sample above.
     */
    private String createDate;
    private String updateDate;

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getStandrate1() {
        return standrate1;
    }

    public void setStandrate1(String standrate1) {
        this.standrate1 = standrate1;
    }

    public String getStandrate2() {
        return standrate2;
    }

    public void setStandrate2(String standrate2) {
        this.standrate2 = standrate2;
    }

    public String getStandrate3() {
        return standrate3;
    }

    public void setStandrate3(String standrate3) {
        this.standrate3 = standrate3;
    }

    public int getPointno1() {
        return pointno1;
    }

    public void setPointno1(int pointno1) {
        this.pointno1 = pointno1;
    }

    public int getPointno2() {
        return pointno2;
    }

    public void setPointno2(int pointno2) {
        this.pointno2 = pointno2;
    }

    public int getPointno3() {
        return pointno3;
    }

    public void setPointno3(int pointno3) {
        this.pointno3 = pointno3;
    }

    public int getPointno() {
        return pointno;
    }

    public void setPointno(int pointno) {
        this.pointno = pointno;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * ctime sits apart from the other fields and is not in the sample listing, so it stays null
     * until setCtime is called.
     */
    private String ctime;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
