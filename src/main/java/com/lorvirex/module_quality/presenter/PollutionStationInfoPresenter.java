/*
 * Loads waste gas and waste water records for an id through two separate service calls, each with
 * a one-entry map keyed id. On success the presenter unwraps the response bean and passes only its
 * list to the view, so no other field of WasteGasBean or WasteWaterBean reaches the view. The two
 * requests share no state and may be issued in either order.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.WasteGasBean;
import com.lorvirex.module_quality.data.entity.WasteWaterBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class PollutionStationInfoPresenter extends RxPresenter<PollutionStationInfoContract.View> implements PollutionStationInfoContract.Presenter {
    @Override
    public void getWasteGas(String id) {
        Map<String, String> params = new HashMap<>(16);
        params.put("id", id);
        // Built without mContext, like the waste water observer below.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWasteGas(params), new HttpDisposableObserver<WasteGasBean>() {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(WasteGasBean data) {
                // Only getList is read, so the view never sees the WasteGasBean wrapper; a view
                // that needs more fields would need a contract change.
                mView.showWasteGas(data.getList());
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));

    }

    @Override
    public void getWasteWater(String id) {
        Map<String, String> params = new HashMap<>(16);
        params.put("id", id);
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWasteWater(params), new HttpDisposableObserver<WasteWaterBean>() {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(WasteWaterBean data) {
                // The same unwrapping as for waste gas, applied to WasteWaterBean.
                mView.showWasteWater(data.getList());
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));

    }
}
