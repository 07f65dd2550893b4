/*
 * Shows one pollution source in two tabs, basic information and monitoring-point information, both
 * filled from the PollutionBean sent in the launching intent. start puts the bean in the intent
 * under DATA. initViews reads it back and only then builds the tabs, so the bean must be present
 * before initTab runs. Page views are reported to analytics on resume and on pause.
 */
package com.lorvirex.module_quality.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.adapter.TabAdapter;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.model.entity.TabBean;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 污染源详情
 */

public class PollutionDetailsActivity extends BaseBackActivity {

    /**
     * Intent extra key for the serializable PollutionBean.
     */
    public static final String DATA="data";

    @BindView(R2.id.ac_pollution_details_topbar)
    TopBarLayout acPollutionDetailsTopbar;
    @BindView(R2.id.ac_pollution_detail_tab)
    TabLayout acPollutionDetailTab;
    @BindView(R2.id.ac_pollution_detail_vp)
    ViewPager acPollutionDetailVp;

    TabAdapter tabAdapter;
    List<TabBean> fragmentList;
    PollutionBean pollutionBean;


    /**
     * Launching through here puts the bean under DATA, the key initViews reads back with
     * getSerializableExtra.
     */
    public static void start(Context mContext, PollutionBean bean){
        Intent intent=new Intent(mContext,PollutionDetailsActivity.class);
        intent.putExtra(PollutionDetailsActivity.DATA,bean);
        mContext.startActivity(intent);
    }
    @Override
    protected void initViews() {
        acPollutionDetailsTopbar.setTitle("污染源详情");
        acPollutionDetailsTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before initTab, which hands the whole bean to the first tab and its standenterid to
        // the second.
        pollutionBean= (PollutionBean) getIntent().getSerializableExtra(DATA);
        initTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_pollution_details;
    }

    private void initTab(){
        // The adapter and the TabLayout are wired to the list while it is still empty. The two
        // tabs are appended afterwards, and notifyDataSetChanged tells the pager to refresh.
        fragmentList = new ArrayList<>();
        tabAdapter=new TabAdapter(getSupportFragmentManager(),fragmentList);
        acPollutionDetailVp.setAdapter(tabAdapter);
        acPollutionDetailTab.setupWithViewPager(acPollutionDetailVp);
        fragmentList.add(new TabBean("基本信息",PollutionInfoFragment.newInstance(pollutionBean)));
        // String concatenation turns the id into a String, whatever its type.
        fragmentList.add(new TabBean("监测点信息",PollutionStationInfoFragment.newInstance(""+pollutionBean.getStandenterid())));
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
