/*
 * Pairs a tab's title with the fragment it shows, both set once in the constructor.
 */
package com.x.lib_common.model.entity;

import android.support.v4.app.Fragment;

/**
 * 一个标签页: 标题和它的 Fragment
 */
public class TabBean {
    private String name;
    private Fragment fragment;

    public TabBean(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
