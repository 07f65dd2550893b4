/*
 * Feeds a ViewPager from a list of TabBean. getItem hands back the fragment stored in the TabBean
 * rather than creating one, and getPageTitle returns the stored name; FragmentStatePagerAdapter
 * calls getItem whenever a page must be built.
 */
package com.x.lib_common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.x.lib_common.model.entity.TabBean;

import java.util.List;

/**
 * 标签页适配器; 持有调用方的列表, 之后加入的页面在 notifyDataSetChanged 后显示
 */
public class TabAdapter extends FragmentStatePagerAdapter {
    private List<TabBean> list;

    public TabAdapter(FragmentManager fm, List<TabBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i).getFragment();
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }
}
