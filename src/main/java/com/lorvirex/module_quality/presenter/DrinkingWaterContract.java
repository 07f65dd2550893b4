/*
 * Declares drinking water queries: the dates available for a type, the water quality for a type on
 * a date, and the station list for a date. Each query is answered by its own view callback.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface DrinkingWaterContract {

    interface View extends BaseContract.BaseView {

        void showWaterQuality(WaterQualityBean waterQualityBean);

        void showDate(List<WaterQualityDateBean> waterQualityDateBeans);

        void showWaterStation(List<DrinkingStationBean> drinkingStationBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getWaterQuality(String type, String date);

        void getDate(String type);

        /**
         * Takes only a date, with no type, unlike getWaterQuality.
         */
        void getWaterStation(String date);
    }
}
