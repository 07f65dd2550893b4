/*
 * Hosts three tabs in a ViewPager under a titled top bar: the complaints list and two
 * SubscriptionFragment pages created with the arguments "0" and "1". The @Route path registers it
 * under /interaction/interactionFm, so it can be looked up by that path. The tabs are built once
 * in initViews, and page timing is reported to MobclickAgent while the fragment is resumed.
 */
package com.lorvirex.module_interaction.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.R2;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.adapter.TabAdapter;
import com.x.lib_common.base.fragment.BaseFragment;
import com.x.lib_common.model.entity.TabBean;
import com.x.lib_common.utils.ViewHelper;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/interaction/interactionFm")
public class InteractionFragment extends BaseFragment {
    @BindView(R2.id.fm_interaction_topbar)
    TopBarLayout fmInteractionTopbar;
    @BindView(R2.id.fm_interaction_tab)
    TabLayout fmInteractionTab;
    @BindView(R2.id.fm_interaction_vp)
    ViewPager fmInteractionVp;


    TabAdapter tabAdapter;
    List<TabBean> fragmentList;

    @Override
    protected void initViews() {
        fmInteractionTopbar.setTitle("政民互动");
        initTab();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the window to dispatch insets again once the activity exists, which is the point
        // where getActivity() can supply the window.
        ViewHelper.requestApplyInsets(getActivity().getWindow());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.interaction_fragment_interaction;
    }

    private void initTab() {

        fragmentList = new ArrayList<>();
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragmentList);

        fmInteractionVp.setAdapter(tabAdapter);
        fmInteractionTab.setupWithViewPager(fmInteractionVp);

        // The list is filled after the adapter and tabs are connected, so notifyDataSetChanged is
        // what makes the three tabs appear; the order of these adds is the tab order.
        fragmentList.add(new TabBean("投诉举报", new ComplaintsFragment()));
        fragmentList.add(new TabBean("官方公众号", SubscriptionFragment.newInstance("0")));
        fragmentList.add(new TabBean("官方微博", SubscriptionFragment.newInstance("1")));

        tabAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the class name and pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

}
