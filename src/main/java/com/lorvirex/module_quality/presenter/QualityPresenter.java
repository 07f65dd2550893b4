/*
 * Presenter for the quality module that turns view requests into calls on the service from
 * QualityHttpUtils.getService() and routes each reply back to the attached view. Each public
 * method builds a string query map where it needs one, subscribes through
 * HttpObservable.subscribeWith with an HttpDisposableObserver, and registers the subscription with
 * addDisposable. Successful payloads go to a matching show method on mView, onError passes status
 * and message to showErrorMsg, and onFails passes only the message to showFailsMsg. The requests
 * share no state with each other beyond the inherited mView and mContext.
 */
package com.lorvirex.module_quality.presenter;

import android.text.TextUtils;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PointBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.data.entity.PollutionNumBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityPresenter extends RxPresenter<QualityContract.View> implements QualityContract.Presenter {

    @Override
    public void getNearby(double lon, double lat, String r) {
        // Every query value is a String; 16 is the same as the HashMap default capacity.
        Map<String, String> map = new HashMap<>(16);
        // Numbers become text by string concatenation, so a longitude of 120.5 is sent as "120.5".
        map.put("lon", lon + "");
        map.put("lat", lat + "");
        // The key is upper-case "R", and a null r would be sent as the four letters "null" because
        // concatenation turns null into that text.
        map.put("R", r + "");
        // This observer is given mContext, while getAir, getPollutionNum and getPullution use the
        // no-argument constructor.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getNearby(map), new HttpDisposableObserver<NearbyBean>(mContext) {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(NearbyBean data) {
                mView.showNearby(data);
            }

            // The failure code is discarded here and in every other onFails below; the view only
            // receives msg.
            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getWaterPoint(String name) {
        Map<String, String> map = new HashMap<>(16);
        map.put("name", name);
        // Page size is fixed at "100", and this method never asks for a later page.
        map.put("pageSize", "100");
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterPoint(map), new HttpDisposableObserver<PointBean>(mContext) {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(PointBean data) {
                mView.showWaterPoint(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getWaterPointQuality(String name) {
        Map<String, String> map = new HashMap<>(16);
        map.put("name", name);
        // The response is requested but deliberately ignored.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterPointQuality(map), new HttpDisposableObserver() {
            @Override
            protected void onError(int status, String msg) {

            }

            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFails(int code, String msg) {

            }

            @Override
            public void onNext(Object data) {

            }
        }));
    }

    @Override
    public void getAir() {
        // No query map is built; the service call takes no parameters from this side.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getAir(), new HttpDisposableObserver<List<AirBean>>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(List<AirBean> data) {
                mView.showAir(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getAirStation(String type) {
        Map<String, String> map = new HashMap<>(16);
        map.put("type", type);
        // The type filter goes to getAirStationRank, and its list is shown through
        // showAirStationRank rather than showAir.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getAirStationRank(map), new HttpDisposableObserver<List<AirBean>>(mContext) {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(List<AirBean> data) {
                mView.showAirStationRank(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getPollutionNum() {
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getCityPollutionNum(), new HttpDisposableObserver<List<PollutionNumBean>>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(List<PollutionNumBean> data) {
                mView.showCityPollutionNum(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getPullution(String city, String entName, String entType, String controlLevel) {
        // TextUtils.isEmpty is true for both null and "", so any such filter is left out of the
        // map instead of being sent as an empty value. For example, city "A" with the other three
        // empty yields a map holding only city.
        Map<String, String> map = new HashMap<>(16);
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(entName)) {
            map.put("entName", entName);
        }
        if (!TextUtils.isEmpty(entType)) {
            map.put("entType", entType);
        }
        if (!TextUtils.isEmpty(controlLevel)) {
            map.put("controlLevel", controlLevel);
        }
        // The map may be empty when all four filters are blank, and the request is still sent.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getPullution(map), new HttpDisposableObserver<List<PollutionBean>>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(List<PollutionBean> data) {
                mView.showPollution(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

}
