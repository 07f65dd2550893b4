/*
 * Holds one month's water-quality record: the same rate, point-count, id and remarks fields as
 * MonthWaterQualityBean plus a set of quantity figures, all exposed through plain getters and
 * setters. The two classes share no base type, so a change to a common field must be made in both.
 */
package com.lorvirex.module_quality.data.entity;

public class WaterQualityBean {


    /**
     * pkid : 1
     * standrate1 : 76.92%
     * standrate2 : 76.92%
     * standrate3 : 68.59%
     * pointno1 : 100
     * pointno2 : 100
     * pointno3 : 11
     * update_date : 2018-12-03 17:21:24
     * pointno : 130
     * ctime : 2018-12-13 17:21:24
     * id : 9
     * create_date : 2018-12-03 00:00:00
     * remarks :
     * totalwatintake : 2514.15
     * wtime : 4
     * seqincrease : 2295.9
     * watquantity : 1449
     * increase : 2200
     * standardwater : 955
     * watqualstacha : 1.57
     */

    private int pkid;
    /**
     * As in the sample, the rates keep their percent sign (76.92%) and are stored as text.
     */
    private String standrate1;
    private String standrate2;
    private String standrate3;
    private int pointno1;
    private int pointno2;
    private int pointno3;
    /**
     * The timestamps here use the underscore names update_date and create_date shown in the
     * sample, unlike the camel-case createDate and updateDate of MonthWaterQualityBean.
     */
    private String update_date;
    private int pointno;
    private String ctime;
    /**
     * A long id sits beside an int pkid, the same split used in MonthWaterQualityBean.
     */
    private long id;
    private String create_date;
    private String remarks;
    /**
     * From here on every figure is a String even though the sample values are numbers (2514.15,
     * 1449, 2200). Callers have to parse them and decide what to do with empty or non-numeric
     * text.
     */
    private String totalwatintake;
    /**
     * The sample sends a bare 4 for wtime, yet it is stored as text like the quantities around it.
     */
    private String wtime;
    private String seqincrease;
    private String watquantity;
    private String increase;
    private String standardwater;
    /**
     * watqualstacha has two decimals in the sample (1.57) but is still text, so comparisons on it
     * are string comparisons unless it is parsed first.
     */
    private String watqualstacha;

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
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

    /**
     * Getter and setter names keep the underscore, so calling code must use getUpdate_date rather
     * than a camel-case name.
     */
    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public int getPointno() {
        return pointno;
    }

    public void setPointno(int pointno) {
        this.pointno = pointno;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTotalwatintake() {
        return totalwatintake;
    }

    public void setTotalwatintake(String totalwatintake) {
        this.totalwatintake = totalwatintake;
    }

    public String getWtime() {
        return wtime;
    }

    public void setWtime(String wtime) {
        this.wtime = wtime;
    }

    public String getSeqincrease() {
        return seqincrease;
    }

    public void setSeqincrease(String seqincrease) {
        this.seqincrease = seqincrease;
    }

    public String getWatquantity() {
        return watquantity;
    }

    public void setWatquantity(String watquantity) {
        this.watquantity = watquantity;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getStandardwater() {
        return standardwater;
    }

    public void setStandardwater(String standardwater) {
        this.standardwater = standardwater;
    }

    public String getWatqualstacha() {
        return watqualstacha;
    }

    public void setWatqualstacha(String watqualstacha) {
        this.watqualstacha = watqualstacha;
    }
}
