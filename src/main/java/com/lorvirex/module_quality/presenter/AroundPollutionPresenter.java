/*
 * Turns a coordinate pair and R into a string parameter map and sends it through the quality
 * service's getNearby call. It then routes the observer's success, error or failure callback to
 * the matching view method.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class AroundPollutionPresenter extends RxPresenter<AroundPollutionContract.View> implements AroundPollutionContract.Presenter {

    @Override
    public void getNearby(double lon, double lat, String R) {
        Map<String, String> params = new HashMap<>(16);
        // Concatenating with an empty string formats the double in Java's default form, so lon
        // 116.4 becomes "116.4". The same holds for R, where a null argument becomes the text null
        // rather than a missing value.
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
                mView.showNearby(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                // Only the message reaches the view; the int error is dropped, whereas onError
                // forwards both code and message.
                mView.showFailsMsg(msg);
            }
        }));

    }
}
