/*
 * Pairs the screen and presenter for air readings: getToday is meant to end in showToday with a
 * TodayBean, and getStation in showStation with a list of AqiBean, both keyed by a city string.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface AqiContract {
    interface View extends BaseContract.BaseView{

        void showToday(TodayBean bean);
        void showStation(List<AqiBean> bean);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getToday(String city);
        void getStation(String city);
    }
}
