/*
 * Holds an enterprise-type label and whether it is the current pick.
 */
package com.lorvirex.module_quality.data.entity;

/**
 * 污染源过滤里的企业类型, checked 为当前选中
 */
public class EntTypeBean {

    private String type;
    private boolean checked;

    /**
     * Leaves checked at its default of false.
     */
    public EntTypeBean(String type) {
        this.type = type;
    }

    public EntTypeBean(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only mutable field. EntTypeAdapter rewrites it on every tap.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
