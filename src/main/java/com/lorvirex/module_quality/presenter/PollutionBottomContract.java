/*
 * Declares a request for nearby points from string R, longitude and latitude, answered with one
 * NearbyBean through showArroudPoi.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.rx.BaseContract;

public interface PollutionBottomContract {

    interface View extends BaseContract.BaseView {

        void showArroudPoi(NearbyBean nearbyBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getArroudPoi(String R, String lon, String lat);

    }
}
