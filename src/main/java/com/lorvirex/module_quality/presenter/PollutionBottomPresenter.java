/*
 * Fetches nearby points through the same getNearby service call that AroundPollutionPresenter
 * uses. Here the coordinates already arrive as strings and are forwarded unchanged, with no number
 * formatting.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class PollutionBottomPresenter extends RxPresenter<PollutionBottomContract.View> implements PollutionBottomContract.Presenter {

    @Override
    public void getArroudPoi(String R, String lon,String lat) {

        Map<String,String> params = new HashMap<>(16);
        // Values are stored as given, so a null argument stays a null entry instead of becoming
        // the text null as it does in the concatenating presenters.
        params.put("R",R);
        params.put("lon",lon);
        params.put("lat",lat);

        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getNearby(params), new HttpDisposableObserver<NearbyBean>() {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(NearbyBean data) {
                mView.showArroudPoi(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }
}
