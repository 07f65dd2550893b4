/*
 * Sends the caller's parameter map unchanged to the register endpoint and tells the view only
 * whether the call succeeded.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.InteractionHttpUtils;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.Map;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter{

    @Override
    public void register(Map<String, String> mapParams) {
        // The map is passed through as it is, so the caller decides every key and value;
        // addDisposable keeps the subscription with the base presenter.
        addDisposable(HttpObservable.subscribeWith(InteractionHttpUtils.getService().register(mapParams),
                new HttpDisposableObserver<String>() {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // The String payload is ignored, because showRegister takes no arguments.
                        mView.showRegister();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // The error code is discarded here.
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
