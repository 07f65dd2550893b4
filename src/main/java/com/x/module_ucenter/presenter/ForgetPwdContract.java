/*
 * Pairs the password-reset view and presenter: getCode requests an SMS code and forgetPwd sets the
 * new password, each answered by its own success callback.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.rx.BaseContract;

public interface ForgetPwdContract {
    interface View extends BaseContract.BaseView {
        void getCodeSuccess();

        void updataPwdSuccess();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * type: "findBackPwd"
         */
        void getCode(String mobile, String type);

        void forgetPwd(String mobile, String pwd, String code);
    }

}
