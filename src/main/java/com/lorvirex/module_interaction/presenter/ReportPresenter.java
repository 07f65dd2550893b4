/*
 * Forwards a caller-built parameter map to the report endpoint and maps the three observer
 * outcomes onto the attached view.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.InteractionHttpUtils;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.Map;

public class ReportPresenter extends RxPresenter<ReportContract.View> implements ReportContract.Presenter{

    @Override
    public void report(Map<String,String> map) {
            // The observer receives the presenter's context, and the map goes out untouched, so
            // Retrofit rejects any null value in it.
            addDisposable(HttpObservable.subscribeWith(InteractionHttpUtils.getService().report(map),
            new HttpDisposableObserver<String>(mContext) {
                @Override
                protected void onError(int errorCode, String message) {
                    mView.showErrorMsg(errorCode, message);
                }

                @Override
                protected void onSuccess(String bean) {
                    // Only success matters to the view; the returned String is not read.
                    mView.showReportSuccess();
                }

                @Override
                protected void onFails(int errorCode, String message) {
                    mView.showFailsMsg(message);
                }
            }));
    }
}
