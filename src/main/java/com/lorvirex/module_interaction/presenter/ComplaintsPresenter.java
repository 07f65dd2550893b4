/*
 * Requests one page of the record list, twenty entries per page and optionally filtered by
 * keyword, then passes the returned bean or the failure to the attached view.
 */
package com.lorvirex.module_interaction.presenter;

import android.text.TextUtils;

import com.lorvirex.module_interaction.data.InteractionHttpUtils;
import com.lorvirex.module_interaction.data.entity.ComplaintsBean;
import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;

import java.util.HashMap;
import java.util.Map;

public class ComplaintsPresenter extends RxPresenter<ComplaintsContract.View> implements ComplaintsContract.Presenter{


    @Override
    public void getComplaints(int number, String keyword) {
        // Raw map types feed the Map<String, String> service parameter unchecked, so each value
        // put here must already be a String.
        Map map = new HashMap(16);
        map.put("page", "" + number);
        map.put("pageSize","20");
        // TextUtils.isEmpty is true for both null and "", so getComplaints(2, null) sends only
        // page=2 and pageSize=20.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
            addDisposable(HttpObservable.subscribeWith(InteractionHttpUtils.getService().getComplaints(map),
                    new HttpDisposableObserver<ComplaintsBean>() {
                        @Override
                        protected void onError(int errorCode, String message) {
                            mView.showErrorMsg(errorCode, message);
                        }

                        @Override
                        protected void onSuccess(ComplaintsBean bean) {
                            mView.showComplaints(bean);
                        }

                        @Override
                        protected void onFails(int errorCode, String message) {
                            // onFails drops the error code and shows only the message.
                            mView.showFailsMsg(message);
                        }
                    }
            ));
    }


}
