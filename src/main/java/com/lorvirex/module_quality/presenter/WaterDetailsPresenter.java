/*
 * Loads the data for the water detail screen through the QualityHttpUtils service. getPointData
 * sends name and factor and passes the list to showDetails, and getDringkingWater sends section
 * and passes the list to showWaterStation. Both subscriptions go through addDisposable, and error
 * and failure replies reach the view through showErrorMsg and showFailsMsg.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.WaterDetailsBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterDetailsPresenter extends RxPresenter<WaterDetailsContract.View> implements WaterDetailsContract.Presenter {

    @Override
    public void getPointData(String name, String factor) {
        Map<String,String> map = new HashMap<>(16);
        map.put("name", name);
        // Both keys are set unconditionally, so null or empty arguments still take up their
        // entries.
        map.put("factor", factor);
        // This observer is built with mContext, while the one in getDringkingWater is not.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterPointData(map), new HttpDisposableObserver<List<WaterDetailsBean>>(mContext) {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status,msg);
            }

            @Override
            protected void onSuccess(List<WaterDetailsBean> data) {
                mView.showDetails(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                // The failure code is discarded; only msg goes to the view.
                mView.showFailsMsg(msg);
            }
        }));
    }

    @Override
    public void getDringkingWater(String section) {
        Map<String,String> map = new HashMap<>(16);
        map.put("section", section);
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getDringkingWater(map), new HttpDisposableObserver<List<DrinkingStationBean>>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status,msg);
            }

            @Override
            protected void onSuccess(List<DrinkingStationBean> data) {
                mView.showWaterStation(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }
}
