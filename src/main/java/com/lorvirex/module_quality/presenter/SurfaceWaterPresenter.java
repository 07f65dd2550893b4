/*
 * Implements SurfaceWaterContract.Presenter by sending each request to the QualityHttpUtils
 * service and handing the result to the view. getDate sends type, getWaterQuality sends type and
 * date, and getLast12WaterQuality sends nothing. All three register their subscription with
 * addDisposable, send errors to showErrorMsg and send failures to showFailsMsg.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.MonthWaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurfaceWaterPresenter extends RxPresenter<SurfaceWaterContract.View> implements SurfaceWaterContract.Presenter {
    @Override
    public void getDate(String type) {
        Map<String,String> map = new HashMap<>(16);
        // HashMap accepts a null value, so type is not checked here before the request.
        map.put("type", type);
        // None of the observers in this class are given mContext.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterQualityDate(map), new HttpDisposableObserver<List<WaterQualityDateBean>>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status,msg);
            }

            @Override
            protected void onSuccess(List<WaterQualityDateBean> data) {
                mView.showDate(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getWaterQuality(String type,String date) {
        Map<String,String> map = new HashMap<>(16);
        map.put("type", type);
        // Both keys are always set even when date is null or empty, unlike
        // QualityPresenter.getPullution, which skips blank filters.
        map.put("date", date);

        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterQuality(map), new HttpDisposableObserver<WaterQualityBean>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status,msg);
            }

            @Override
            protected void onSuccess(WaterQualityBean data) {
                mView.showWaterQuality(data);
            }

            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }

        }));
    }

    @Override
    public void getLast12WaterQuality() {
        // The returned list is passed whole to showLast12WaterQuality without any filtering here.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getLast12WaterQuality(), new HttpDisposableObserver<List<MonthWaterQualityBean>>() {
            @Override
            protected void onError(int status, String msg) {
                mView.showErrorMsg(status,msg);
            }

            @Override
            protected void onSuccess(List<MonthWaterQualityBean> data) {
                mView.showLast12WaterQuality(data);
            }

            // Only msg reaches the view; code is dropped.
            @Override
            protected void onFails(int code, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }
}
