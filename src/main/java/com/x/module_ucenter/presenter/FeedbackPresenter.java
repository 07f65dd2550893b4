/*
 * Sends feedback with the stored user id as token, plus the contact and content, and routes the
 * reply to the view. Success goes to feedbackSuccess, errors go with their code, and failures go
 * by message only.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.module_ucenter.data.UcenterHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The view shows its own waiting dialog, so the observer gets no context.
 */
public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    @Override
    public void feedback(String contact, String content) {
        // 16 is only the initial capacity; the map carries three query parameters.
        Map<String, String> map = new HashMap<>(16);
        // 未登录时为空
        map.put("token", SettingUtility.getUserId());
        map.put("contact", contact);
        map.put("content", content);
        // The subscription is handed to the presenter through addDisposable rather than kept here.
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().feedback(map),
                new HttpDisposableObserver<String>() {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.feedbackSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // The error code is dropped; only the message reaches the view.
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
