/*
 * Requests one page of messages for a city, ten per page, and passes the resulting MsgBean to the
 * view's showMsgSuccess; errors and failures go to the base view's message methods. Unlike in
 * AqiPresenter, the observer is built without mContext.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.WeatherHttpUtils;
import com.lorvirex.module_weather.data.entity.MsgBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class MsgPresenter extends RxPresenter<MsgContract.View> implements MsgContract.Presenter {
    @Override
    public void getMsg(int page, String city) {
        Map<String, String> map = new HashMap<>(16);
        // page + "" turns the int into its decimal text, so page 2 is sent as "2"; city + "" sends
        // the text null when city is null.
        map.put("pageNumber", page + "");
        map.put("pageSize", "10");
        map.put("city", city + "");
        addDisposable(HttpObservable.subscribeWith(WeatherHttpUtils.getService().getMsg(map), new HttpDisposableObserver<MsgBean>() {
            @Override
            protected void onError(int code, String message) {
                mView.showErrorMsg(code, message);
            }

            @Override
            protected void onSuccess(MsgBean bean) {
                mView.showMsgSuccess(bean);
            }

            @Override
            protected void onFails(int code, String message) {
                mView.showFailsMsg(message);
            }
        }));
    }
}
