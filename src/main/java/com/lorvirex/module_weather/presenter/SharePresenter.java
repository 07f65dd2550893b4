/*
 * Fetches the current snapshot and the station readings for a city for the sharing screen, using
 * the same requests and callbacks as AqiPresenter but typed to ShareContract.View. Each method
 * subscribes an HttpDisposableObserver built with mContext to a WeatherHttpUtils service call and
 * registers it through addDisposable. Success calls the view's show method, onError calls
 * showErrorMsg with code and message, and onFails calls showFailsMsg with the message alone.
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

public class SharePresenter extends RxPresenter<ShareContract.View> implements ShareContract.Presenter {
    @Override
    public void getToday(String city) {
        // Capacity 16 allows 12 entries at the default load factor before resizing; this map gets
        // one key, and the station map below gets three.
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
        // Only city varies; type is always hour and date always the empty string, and a null city
        // is stored in the map as a null value.
        map.put("city", city);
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
