/*
 * Presenter for AroundPollutionContract that requests points near a location through the getNearby
 * service call and passes the NearbyBean to the view's showNearby. It builds the same lon, lat and
 * R map as QualityPresenter.getNearby but creates its observer without mContext.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class WaterPollutionPresenter extends RxPresenter<AroundPollutionContract.View> implements AroundPollutionContract.Presenter {

    @Override
    public void getNearby(double lon, double lat, String r) {
        Map<String, String> map = new HashMap<>(16);
        // Coordinates become text by concatenation, so a latitude of 30.25 is sent as "30.25".
        map.put("lon", lon+"");
        map.put("lat", lat+"");
        map.put("R", r + "");
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getNearby(map), new HttpDisposableObserver<NearbyBean>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status, msg);
            }

            @Override
            protected void onSuccess(NearbyBean data) {
                mView.showNearby(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }
}
