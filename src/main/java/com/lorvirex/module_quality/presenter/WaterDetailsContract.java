/*
 * Contract for a water detail screen: the presenter loads data for a named point and factor and
 * station data for a section, and the view shows each list through its own method.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.WaterDetailsBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface WaterDetailsContract {
    interface View extends BaseContract.BaseView {
        void showDetails(List<WaterDetailsBean> data);
        void showWaterStation(List<DrinkingStationBean> data);
    }
    interface Presenter extends BaseContract.BasePresenter<WaterDetailsContract.View> {
        void getPointData(String name,String factor);
        void getDringkingWater(String section);
    }
}
