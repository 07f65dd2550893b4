/*
 * Runs two unrelated requests for the view. The first is a nearby query with the same parameters
 * and handling as AroundPollutionPresenter; the second is a drinking water station query with no
 * filter. Both subscribe through HttpObservable, hand the subscription to addDisposable and send
 * successes to separate view methods, so neither result waits on the other.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAroundPresenter extends RxPresenter<MyAroundContract.View> implements MyAroundContract.Presenter {

    @Override
    public void getNearby(double lon, double lat, String R) {
        Map<String, String> params = new HashMap<>(16);
        // String concatenation turns the numbers into text, e.g. lat 39.9 becomes "39.9", and a
        // null R becomes the text null.
        params.put("lon", "" + lon);
        params.put("lat", "" + lat);
        params.put("R", "" +R);
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getNearby(params), new HttpDisposableObserver<NearbyBean>(mContext) {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(NearbyBean data) {
                // The whole NearbyBean is passed on unchanged.
                mView.showNearby(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }

    @Override
    public void getWaterStation() {
        // The no-argument getDrinkingWaterStation is used, so no date is sent, unlike
        // DrinkingWaterPresenter.getWaterStation. This observer is also built without mContext.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getDrinkingWaterStation(), new HttpDisposableObserver<List<DrinkingStationBean>>() {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(List<DrinkingStationBean> data) {
                mView.showWaterStation(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }
}
