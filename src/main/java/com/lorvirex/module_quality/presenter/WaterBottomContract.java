/*
 * Contract for a view that shows points around a location: the presenter takes longitude, latitude
 * and R as strings, and the view receives the resulting NearbyBean.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.rx.BaseContract;

public interface WaterBottomContract  {
    interface View extends BaseContract.BaseView {
        void showArroudPoi(NearbyBean data);
    }
    interface Presenter extends BaseContract.BasePresenter<WaterBottomContract.View> {
        void getArroudPoi(String lon, String lat, String R);
    }
}
