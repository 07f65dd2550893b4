/*
 * Fetches air readings for a city and hands each result to the attached view. Each method builds a
 * string map of request parameters, subscribes an HttpDisposableObserver built with mContext to
 * the matching WeatherHttpUtils service call, and registers the subscription through addDisposable
 * from RxPresenter. Each callback makes one view call: success goes to the contract method,
 * onError to showErrorMsg with code and message, and onFails to showFailsMsg with the message
 * only.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.WeatherHttpUtils;
import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AqiPresenter extends RxPresenter<AqiContract.View> implements AqiContract.Presenter {
    @Override
    public void getToday(String city) {
        // An initial capacity of 16 with the default 0.75 load factor leaves room for 12 entries
        // before resizing, well above the one to three keys put here.
        Map<String, String> map = new HashMap<>(16);
        map.put("city", city);
        addDisposable(HttpObservable.subscribeWith(WeatherHttpUtils.getService().getToday(map), new HttpDisposableObserver<TodayBean>(mContext) {
            @Override
            protected void onError(int code, String message) {
                mView.showErrorMsg(code, message);
            }

            @Override
            protected void onSuccess(TodayBean bean) {
                mView.showToday(bean);
            }

            @Override
            protected void onFails(int code, String message) {
                mView.showFailsMsg(message);
            }
        }));
    }

    @Override
    public void getStation(String city) {
        Map<String, String> map = new HashMap<>(16);
        map.put("city", city);
        // Only city varies between calls; type is always hour and date always the empty string,
        // and a null city is stored in the map as a null value.
        map.put("type", "hour");
        map.put("date", "");
        addDisposable(HttpObservable.subscribeWith(WeatherHttpUtils.getService().getCityStation(map), new HttpDisposableObserver<List<AqiBean>>(mContext) {
            @Override
            protected void onError(int code, String message) {
                mView.showErrorMsg(code, message);
            }

            @Override
            protected void onSuccess(List<AqiBean> list) {
                mView.showStation(list);
            }

            @Override
            protected void onFails(int code, String message) {
                mView.showFailsMsg(message);
            }
        }));
    }
}
