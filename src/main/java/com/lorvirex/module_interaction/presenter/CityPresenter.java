/*
 * Fetches the region list and routes each of the observer's three outcomes to the attached view.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.InteractionHttpUtils;
import com.lorvirex.module_interaction.data.entity.CityBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.List;

public class CityPresenter extends RxPresenter<CityContract.View> implements CityContract.Prsenter {

    @Override
    public void getCitys() {
            // The subscription goes to addDisposable so the base presenter holds it; success
            // passes the whole list to showCitys, and onError forwards both the code and the
            // message.
            addDisposable(HttpObservable.subscribeWith(InteractionHttpUtils.getService().getCitys(),
                new HttpDisposableObserver<List<CityBean>>(mContext) {

                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(List<CityBean> bean) {
                        mView.showCitys(bean);
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // The error code is dropped on this path; only the message reaches the
                        // view.
                        mView.showFailsMsg(message);
                    }
            }));
    }
}
