/*
 * Shows the basic-information tab of a pollution source. newInstance stores the PollutionBean in
 * the arguments under DATA, onCreate reads it back, and initViews copies its fields into ten
 * labels. The bean therefore has to go in through newInstance for the labels to get data. Page
 * views are reported to analytics on resume and on pause.
 */
package com.lorvirex.module_quality.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;

/**
 * 污染源详情页内基本信息fragment
 */

public class PollutionInfoFragment extends BaseLazyFragment {
    @BindView(R2.id.fm_pollution_info_name)
    TextView fmPollutionInfoName;
    @BindView(R2.id.fm_pollution_info_org_code)
    TextView fmPollutionInfoOrgCode;
    @BindView(R2.id.fm_pollution_info_industry)
    TextView fmPollutionInfoIndustry;
    @BindView(R2.id.fm_pollution_info_address)
    TextView fmPollutionInfoAddress;
    @BindView(R2.id.fm_pollution_info_coordinate)
    TextView fmPollutionInfoCoordinate;
    @BindView(R2.id.ac_pollution_details_legal)
    TextView acPollutionDetailsLegal;
    @BindView(R2.id.fm_pollution_info_contacts)
    TextView fmPollutionInfoContacts;
    @BindView(R2.id.fm_pollution_info_call)
    TextView fmPollutionInfoCall;
    @BindView(R2.id.fm_pollution_info_emails)
    TextView fmPollutionInfoEmails;
    @BindView(R2.id.fm_pollution_info_introduce)
    TextView fmPollutionInfoIntroduce;
    public static final String DATA="data";

    /**
     * Keeping the bean in the arguments bundle, not only in a field, lets it come back when the
     * system recreates the fragment, because the arguments are restored with it.
     */
    public static PollutionInfoFragment newInstance(PollutionBean bean){
        PollutionInfoFragment infoFragment=new PollutionInfoFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(DATA,bean);
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    PollutionBean pollutionBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pollutionBean stays null.
        if(getArguments()!=null){
            pollutionBean= (PollutionBean) getArguments().getSerializable(DATA);
        }
    }

    @Override
    protected void initViews() {
        // The empty-string prefix turns each value into text. A null shows as the word null, and a
        // numeric value is shown as a number rather than read as a string resource id.
        fmPollutionInfoName.setText(""+pollutionBean.getCompanyName());//所属企业
        fmPollutionInfoOrgCode.setText(""+pollutionBean.getOrganizationCode());//工商代码
        fmPollutionInfoIndustry.setText(""+pollutionBean.getIndustryNew());//所属行业
        fmPollutionInfoAddress.setText(""+pollutionBean.getAddress());//详细地址
        // Both coordinates share one label, longitude first and then latitude, for example
        // 经度：120.1，纬度：30.2.
        fmPollutionInfoCoordinate.setText("经度："+pollutionBean.getLng()+"，纬度："+pollutionBean.getLat());//经纬度
        acPollutionDetailsLegal.setText(""+pollutionBean.getLegalPerson());//法人
        fmPollutionInfoContacts.setText(""+pollutionBean.getLinkman());//企业联系人
        fmPollutionInfoCall.setText(""+pollutionBean.getPhone());//联系电话
        fmPollutionInfoEmails.setText(""+pollutionBean.getEmail());//邮箱
        fmPollutionInfoIntroduce.setText(""+pollutionBean.getCompanyIntroduce());//企业简介
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_fragment_pollution_info;
    }

    @Override
    public void onResume() {
        // Analytics page start and page end are paired by class name, the same way as on the other
        // screens here.
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(getActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void loadData() {
    }
}
