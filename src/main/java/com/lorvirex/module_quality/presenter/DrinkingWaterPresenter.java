/*
 * Serves drinking water data with three independent requests. Each request builds its own
 * parameter map, calls a quality service method and passes the typed response to one view
 * callback. No state is kept between calls, so the presenter does not enforce an order between
 * fetching dates and fetching quality for a date; the caller supplies the date string itself. The
 * error and failure paths are the same in all three requests.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.QualityHttpUtils;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrinkingWaterPresenter extends RxPresenter<DrinkingWaterContract.View> implements DrinkingWaterContract.Presenter {

    @Override
    public void getDate(String type) {
        Map<String, String> params = new HashMap<>(16);
        params.put("type", type);
        // This observer is built without mContext, as is the one in getWaterStation, whereas
        // getWaterQuality passes mContext; changing a constructor changes what the observer base
        // receives.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterQualityDate(params), new HttpDisposableObserver<List<WaterQualityDateBean>>() {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(List<WaterQualityDateBean> data) {
                mView.showDate(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                // The int error is not forwarded; the view gets only the message text.
                mView.showFailsMsg(msg);
            }
        }));
    }

    @Override
    public void getWaterQuality(String type, String date) {
        Map<String, String> params = new HashMap<>(16);
        // Both values are stored as given, and HashMap accepts null values, so a null argument
        // becomes a null entry rather than being skipped.
        params.put("type", type);
        params.put("date", date);
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getWaterQuality(params), new HttpDisposableObserver<WaterQualityBean>(mContext) {
            @Override
            protected void onError(int code, String msg) {
                mView.showErrorMsg(code, msg);
            }

            @Override
            protected void onSuccess(WaterQualityBean data) {
                mView.showWaterQuality(data);
            }

            @Override
            protected void onFails(int error, String msg) {
                mView.showFailsMsg(msg);
            }
        }));
    }

    @Override
    public void getWaterStation(String date) {
        Map<String, String> params = new HashMap<>(16);
        params.put("date", date);
        // Uses the map-taking getDrinkingWaterStation; MyAroundPresenter calls the no-argument
        // form of the same service method.
        addDisposable(HttpObservable.subscribeWith(QualityHttpUtils.getService().getDrinkingWaterStation(params), new HttpDisposableObserver<List<DrinkingStationBean>>() {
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
