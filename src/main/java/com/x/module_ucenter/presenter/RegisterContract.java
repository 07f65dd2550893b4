/*
 * Pairs the registration view and presenter: getCode requests an SMS code for the phone and
 * register creates the account, each with its own success callback.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.rx.BaseContract;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void registerSuccess();

        void getCodeSuccess();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * type: "register"
         */
        void getCode(String phone, String type);

        void register(String phone, String pwd, String code, String deviceId, String nickName);
    }

}
