/*
 * Declares waste gas and waste water lookups by one id string, whose view callbacks receive only
 * the inner ListBean lists rather than the full response beans.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.WasteGasBean;
import com.lorvirex.module_quality.data.entity.WasteWaterBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface PollutionStationInfoContract {

    interface View extends BaseContract.BaseView {

        void showWasteGas(List<WasteGasBean.ListBean> wasteGasBeans);

        void showWasteWater(List<WasteWaterBean.ListBean> wasteWaterBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getWasteGas(String id);

        void getWasteWater(String id);

    }
}
