/*
 * Pairs a view that displays one page of subscription entries with a presenter that takes a type
 * filter and a page number.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.entity.SubscriptionBean;
import com.x.lib_common.rx.BaseContract;

public interface SubscriptionContract {
    interface View extends BaseContract.BaseView{
        //显示订阅号
        void showSubscription(SubscriptionBean bean);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSubscription(String type, int num);
    }

}
