/*
 * Drives registration in two requests built the same way: getCode sends phone and type, and
 * register sends phone, password, code, device id and nickname. Both observers receive the
 * presenter's context. Unlike login and password reset, nothing is stored locally on success.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;
import com.x.module_ucenter.data.UcenterHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void getCode(String phone, String type) {
        // The map keys are the query parameter names the service expects, so renaming one here
        // changes the request.
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", phone);
        map.put("type", type);
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().getCode(map),
                new HttpDisposableObserver<String>(mContext) {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.getCodeSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        mView.showFailsMsg(message);
                    }
                }));
    }

    @Override
    public void register(String phone, String pwd, String code, String deviceId, String nickName) {
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", phone);
        map.put("password", pwd);
        map.put("code", code);
        // Values are sent as given; nothing here validates them, so checks such as
        // VerifyUtils.isPassword happen in the caller.
        map.put("deviceId", deviceId);
        map.put("nickName", nickName);
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().register(map),
                new HttpDisposableObserver<String>(mContext) {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // registerSuccess only signals the view; the reply body is ignored.
                        mView.registerSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // Only the message reaches the view; the code is dropped.
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
