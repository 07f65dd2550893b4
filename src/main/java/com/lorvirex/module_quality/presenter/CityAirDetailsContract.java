/*
 * Declares three city air queries and their view callbacks: a station ranking as AirBean lists,
 * plus city-level and station-level data that share the CityAirBean element type.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.CityAirBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface CityAirDetailsContract {

    interface View extends BaseContract.BaseView {

        void showAirStationRank(List<AirBean> airBean);

        void showCityAir(List<CityAirBean> cityAirBean);

        /**
         * Receives the same element type as showCityAir, so the view tells the two results apart
         * only by which callback fires.
         */
        void showStationAir(List<CityAirBean> cityAirBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getAirStationRank(String city, String type, String date);

        void getCityAir(String dataType, String city, String factor);

        void getStationAir(String dataType, String stationCode, String factor);
    }
}
