/*
 * Loads one record's details by sending its id as the only query parameter, then forwards the
 * outcome to the attached view through the observer's callbacks.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.InteractionHttpUtils;
import com.lorvirex.module_interaction.data.entity.ComplaintsDetailsBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class ComplaintsDetailsPresenter extends RxPresenter<ComplaintsDetailsContract.View> implements ComplaintsDetailsContract.Presenter{


    @Override
    public void getComplaintsDetails(String id) {
            // A fresh map on each call keeps parameters from carrying over between requests; only
            // the id key is set, and a null id would leave a null value that Retrofit refuses to
            // encode.
            Map<String, String> map = new HashMap<>(16);
            map.put("id", id);
            // Success hands the bean to showComplaintsDetails; onError keeps the error code, and
            // onFails passes the message alone.
            addDisposable(HttpObservable.subscribeWith(InteractionHttpUtils.getService().getComplaintsDetails(map),
                            new HttpDisposableObserver<ComplaintsDetailsBean>(mContext) {
                                @Override
                                protected void onError(int errorCode, String message) {
                                    mView.showErrorMsg(errorCode, message);
                                }

                                @Override
                                protected void onSuccess(ComplaintsDetailsBean bean) {
                                    mView.showComplaintsDetails(bean);
                                }

                                @Override
                                protected void onFails(int errorCode, String message) {
                                    mView.showFailsMsg(message);
                                }
                            }
            ));
    }


}
