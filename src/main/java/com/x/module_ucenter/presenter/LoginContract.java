/*
 * Pairs the login view and presenter. LoginPresenter reports a successful login through
 * loginSuccess, and the view also declares callbacks named for third-party sign-in.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.rx.BaseContract;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void loginSuccess();

        void getUserInfoByThirdpartySuccess();

        void toBindingThirdparty(String thirdpartyOpenId, String thirdpartyNickName, String thirdpartyUserName, String thirdpartyToken);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * userName is the login name or the phone number.
         */
        void login(String userName, String pwd, String deviceCode);
    }

}
