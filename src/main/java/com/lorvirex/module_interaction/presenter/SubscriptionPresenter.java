/*
 * Loads a page of ten subscription entries for a given type, requesting only those with status 1,
 * and hands the result or the failure to the view.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.InteractionHttpUtils;
import com.lorvirex.module_interaction.data.entity.SubscriptionBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionPresenter extends RxPresenter<SubscriptionContract.View> implements SubscriptionContract.Presenter{

    @Override
    public void getSubscription(String type,int number) {
        // For example, getSubscription("2", 3) builds type=2, status=1, pageNumber=3 and
        // pageSize=10; unlike the complaint list, the page key here is pageNumber.
        Map map = new HashMap(16);
        // Concatenating with "" turns a null type into the text "null" instead of leaving the
        // value null.
        map.put("type", "" + type);
        map.put("status", "1");
        map.put("pageNumber", "" + number);
        map.put("pageSize","10");

        addDisposable(HttpObservable.subscribeWith(InteractionHttpUtils.getService().getSubscription(map),
                new HttpDisposableObserver<SubscriptionBean>() {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(SubscriptionBean bean) {
                        mView.showSubscription(bean);
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // onFails passes only the message on.
                        mView.showFailsMsg(message);
                    }
                }
        ));
    }
}
