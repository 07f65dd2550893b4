/*
 * Loads two kinds of ranking and delivers each to the view through the matching show method. Both
 * methods build a parameter map, subscribe an HttpDisposableObserver built without mContext to a
 * WeatherHttpUtils service call, and register the subscription through addDisposable. onError
 * forwards code and message to showErrorMsg, while onFails passes only the message to
 * showFailsMsg.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.WeatherHttpUtils;
import com.lorvirex.module_weather.data.entity.RankingBean;
import com.lorvirex.module_weather.data.entity.SiChuanRankingBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingPresenter extends RxPresenter<RankingContract.View> implements RankingContract.Presenter {
    @Override
    public void getRanking(int page,String type) {
        Map<String, String> map = new HashMap<>(16);
        map.put("pageNumber", page + "");
        // Page size is fixed at 500, so only pageNumber and type vary between calls; page 3 is
        // sent as pageNumber "3" with pageSize "500".
        map.put("pageSize", "500");
        map.put("type",type);
        addDisposable(HttpObservable.subscribeWith(WeatherHttpUtils.getService().getAllRanking(map), new HttpDisposableObserver<RankingBean>() {
            @Override
            protected void onError(int code, String message) {
                mView.showErrorMsg(code, message);
            }

            @Override
            protected void onSuccess(RankingBean bean) {
                mView.showRanking(bean);
            }

            @Override
            protected void onFails(int code, String message) {
                mView.showFailsMsg(message);
            }
        }));
    }

    /**
     * The contract names this parameter city, but here it is named type and sent under the key
     * type, so whatever string the caller passes becomes the type value.
     */
    @Override
    public void getSiChuanRanking(String type) {
        Map<String, String> map = new HashMap<>(16);
        map.put("type", type);
        addDisposable(HttpObservable.subscribeWith(WeatherHttpUtils.getService().getSiChuanRanking(map), new HttpDisposableObserver<List<SiChuanRankingBean>>() {
            @Override
            protected void onError(int code, String message) {
                mView.showErrorMsg(code, message);
            }

            @Override
            protected void onSuccess(List<SiChuanRankingBean> bean) {
                mView.showSichuanRanking(bean);
            }

            @Override
            protected void onFails(int code, String message) {
                mView.showFailsMsg(message);
            }
        }));
    }
}
