/*
 * Pairs a sharing screen with its presenter using the same four methods as AqiContract: getToday
 * leads to showToday with a TodayBean, and getStation to showStation with a list of AqiBean.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface ShareContract {
    interface View extends BaseContract.BaseView{

        void showToday(TodayBean bean);
        void showStation(List<AqiBean> bean);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getToday(String city);
        void getStation(String city);
    }
}
