/*
 * Implements the three city air queries by building a fresh string map per call, invoking the
 * matching quality service method and forwarding the typed result to the view. The presenter
 * declares no fields of its own; every callback uses mView and each observer gets mContext from
 * the RxPresenter base, so mView must be set whenever a response arrives. All three requests share
 * one callback pattern: success goes to a request-specific show method, while errors go to
 * showErrorMsg and failures go to showFailsMsg.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.CityAirBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAirDetailsPresenter extends RxPresenter<CityAirDetailsContract.View> implements CityAirDetailsContract.Presenter {

    @Override
    public void getAirStationRank(String city, String type, String date) {
        // 16 is the table's initial capacity, not a size limit; the three entries fit without a
        // resize.
        Map<String, String> params = new HashMap<>(16);
        params.put("city", city);
        params.put("type", type);
        params.put("date", date);
        // The subscription returned by subscribeWith is passed to addDisposable so the presenter
        // keeps a handle on it; the anonymous observer carries the three callbacks below.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getAirStationRank(params), new HttpDisposableObserver<List<AirBean>>(mContext) {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(List<AirBean> data) {
                mView.showAirStationRank(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }

    @Override
    public void getCityAir(String dataType, String city, String factor) {
        Map<String, String> params = new HashMap<>(16);
        // Values are sent by key, so it does not matter that the insertion order differs from the
        // method's dataType-first parameter order.
        params.put("city", city);
        params.put("dataType", dataType);
        params.put("factor", factor);
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getCityAir(params), new HttpDisposableObserver<List<CityAirBean>>(mContext) {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(List<CityAirBean> data) {
                mView.showCityAir(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }

    @Override
    public void getStationAir(String dataType, String stationCode, String factor) {
        Map<String, String> params = new HashMap<>(16);
        // stationCode takes the place of city here; otherwise the request mirrors getCityAir and
        // yields the same CityAirBean list type.
        params.put("stationCode", stationCode);
        params.put("dataType", dataType);
        params.put("factor", factor);
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getStationAir(params), new HttpDisposableObserver<List<CityAirBean>>(mContext) {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(List<CityAirBean> data) {
                // Sends the result to showStationAir rather than showCityAir, which is the only
                // thing that separates these two identically typed responses for the view.
                mView.showStationAir(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }
}
