/*
 * Combines a nearby lookup by longitude, latitude and R with a drinking water station request that
 * takes no parameters, each delivered to its own view callback.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface MyAroundContract {

    interface View extends BaseContract.BaseView {

        void showNearby(NearbyBean nearbyBean);

        void showWaterStation(List<DrinkingStationBean> drinkingStationBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getNearby(double lon, double lat, String R);

        void getWaterStation();

    }
}
