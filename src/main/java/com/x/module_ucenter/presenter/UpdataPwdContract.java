/*
 * Declares the password-change contract: the presenter sends the old and new passwords, and the
 * view hears of success.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.rx.BaseContract;

public interface UpdataPwdContract {
    interface View extends BaseContract.BaseView {
        void updataPwdSuccess();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void updataPwd(String oldPwd, String newPwd);
    }

}
