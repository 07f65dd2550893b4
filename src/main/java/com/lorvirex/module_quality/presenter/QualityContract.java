/*
 * Declares a quality contract whose presenter exposes seven requests and whose view exposes six
 * result callbacks. Requests and callbacks do not pair one to one: getWaterPoint and
 * getWaterPointQuality both take a name, while the view has a single showWaterPoint taking a
 * PointBean. getPollutionNum takes no arguments, and showCityPollutionNum receives a list of
 * PollutionNumBean.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PointBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.data.entity.PollutionNumBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface QualityContract {

    interface View extends BaseContract.BaseView {

        void showAir(List<AirBean> airBeanList);

        void showPollution(List<PollutionBean> pollutionBeans);

        void showWaterPoint(PointBean pointBean);

        void showAirStationRank(List<AirBean> airBeans);

        void showNearby(NearbyBean nearbyBean);

        void showCityPollutionNum(List<PollutionNumBean> pollutionNumBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getAir();

        /**
         * Takes four string filters, city, entName, entType and controlLevel, the longest
         * parameter list in this contract.
         */
        void getPullution(String city, String entName, String entType, String controlLevel);

        void getWaterPoint(String name);

        void getWaterPointQuality(String name);

        void getAirStation(String type);
        
        /**
         * Has the same signature as the getNearby methods in AroundPollutionContract and
         * MyAroundContract.
         */
        void getNearby(double lon, double lat, String R);


        /**
         * 获取城市下污染源的数目
         */
        void getPollutionNum();

    }
}
