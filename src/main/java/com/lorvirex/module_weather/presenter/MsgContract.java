/*
 * Pairs the message screen with its presenter: getMsg takes a page number and a city and is meant
 * to end in showMsgSuccess with a MsgBean.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.entity.MsgBean;
import com.x.lib_common.rx.BaseContract;

public interface MsgContract {
    interface View extends BaseContract.BaseView{
        void showMsgSuccess(MsgBean msgBean);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMsg(int page,String city);
    }
}
