/*
 * Shows either the waste gas or the waste water pollutant list of one station in a single
 * RecyclerView, chosen by a radio group. newInstance stores the station id in the arguments, and
 * onCreate reads it back. initViews creates the presenter, builds both adapters over their own
 * lists, and checks the gas button, which fires onCheckedChanged if it was not already checked.
 * That request, and loadData, make the presenter call back showWasteGas or showWasteWater, which
 * refill the list the adapter already holds. The presenter is detached in onDestroyView.
 */
package com.lorvirex.module_quality.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvirex.module_quality.adapter.WasteGasAdapter;
import com.lorvirex.module_quality.adapter.WasteWaterAdapter;
import com.lorvirex.module_quality.data.entity.WasteGasBean;
import com.lorvirex.module_quality.data.entity.WasteWaterBean;
import com.lorvirex.module_quality.presenter.PollutionStationInfoContract;
import com.lorvirex.module_quality.presenter.PollutionStationInfoPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;
import com.x.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 企业详情的污染物详情
 */
public class PollutionStationInfoFragment extends BaseLazyFragment implements PollutionStationInfoContract.View, RadioGroup.OnCheckedChangeListener {


    /**
     * Argument key under which newInstance stores the station id and onCreate reads it.
     */
    public static final String ID = "id";

    @BindView(R.id.fm_pollution_station_info_gas)
    RadioButton fmPollutionStationInfoGas;
    @BindView(R.id.fm_pollution_station_info_water)
    RadioButton fmPollutionStationInfoWater;
    @BindView(R.id.fm_pollution_station_info_rg)
    RadioGroup fmPollutionStationInfoRg;
    @BindView(R.id.fm_pollution_station_info_rv)
    RecyclerView fmPollutionStationInfoRv;


    /**
     * Stays null if the fragment was created without arguments, and is passed to the presenter as
     * it is.
     */
    String stationId;
    /**
     * The data lists are created once and shared with their adapters. They are only cleared and
     * refilled, never replaced, so each adapter keeps seeing current rows.
     */
    List<WasteGasBean.ListBean> gasData;
    List<WasteWaterBean.ListBean> waterData;
    WasteGasAdapter wasteGasAdapter;
    WasteWaterAdapter wasteWaterAdapter;

    PollutionStationInfoPresenter presenter;

    /**
     * Keeping the id in the arguments bundle, rather than a field, lets the platform restore it
     * when it recreates the fragment.
     */
    public static PollutionStationInfoFragment newInstance(String id) {
        PollutionStationInfoFragment fragment = new PollutionStationInfoFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stationId = getArguments().getString(ID);
        }


    }

    /**
     * The presenter and both adapters must exist before setChecked, because the checked change
     * calls the presenter and sets an adapter. The listener is registered first so that checking
     * gas goes through onCheckedChanged.
     */
    @Override
    protected void initViews() {
        presenter = new PollutionStationInfoPresenter();
        presenter.attachView(this, getActivity());
        initWasteGas();
        initWasteWater();
        fmPollutionStationInfoRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fmPollutionStationInfoRg.setOnCheckedChangeListener(this);
        fmPollutionStationInfoGas.setChecked(true);
    }

    @Override
    protected int getLayoutId() {
        return com.lorvirex.module_quality.R.layout.quality_fragment_pollution_station_info;
    }

    /**
     * Always requests gas data and shows the gas adapter, which matches the button checked in
     * initViews.
     */
    @Override
    public void loadData() {
        presenter.getWasteGas(stationId);
        fmPollutionStationInfoRv.setAdapter(wasteGasAdapter);
    }


    private void initWasteGas() {
        gasData = new ArrayList<>();
        wasteGasAdapter = new WasteGasAdapter(getActivity(), gasData);
    }

    private void initWasteWater() {
        waterData = new ArrayList<>();
        wasteWaterAdapter = new WasteWaterAdapter(getActivity(), waterData);
    }

    /**
     * Concatenation turns a null msg into the text null, so makeText always gets a String.
     */
    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * The code is ignored; the user sees only the message, as in showFailsMsg.
     */
    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * The matching adapter is swapped in at once, so it shows its previous rows until the
     * presenter answers. Ids other than the two buttons do nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == com.lorvirex.module_quality.R.id.fm_pollution_station_info_gas) {//点击了废气
            presenter.getWasteGas(stationId);
            fmPollutionStationInfoRv.setAdapter(wasteGasAdapter);

        } else if (checkedId == com.lorvirex.module_quality.R.id.fm_pollution_station_info_water) {//点击了废水
            presenter.getWasteWater(stationId);
            fmPollutionStationInfoRv.setAdapter(wasteWaterAdapter);
        }
    }

    @Override
    public void showWasteGas(List<WasteGasBean.ListBean> list) {
        // Clearing first makes each response replace the earlier rows rather than add to them. A
        // null list leaves the display empty.
        gasData.clear();
        if (list != null) {
            gasData.addAll(list);
        }
        wasteGasAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWasteWater(List<WasteWaterBean.ListBean> list) {
        waterData.clear();
        if (list != null) {
            waterData.addAll(list);
        }
        wasteWaterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume here pair with pause and page end in onPause, in reverse order,
        // both keyed by the class name.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in initViews. The null check covers a view destroyed before
        // initViews created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }


}
