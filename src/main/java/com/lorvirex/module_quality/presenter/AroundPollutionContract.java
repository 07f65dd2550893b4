/*
 * Pairs a view that renders one NearbyBean with a presenter that requests it from a longitude, a
 * latitude and a string R.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.rx.BaseContract;

public interface AroundPollutionContract {

    interface View extends BaseContract.BaseView {

        void showNearby(NearbyBean nearbyBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getNearby(double lon, double lat, String R);

    }
}
