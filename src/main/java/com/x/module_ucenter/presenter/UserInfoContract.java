/*
 * Declares the profile contract: the presenter uploads an avatar file or updates name and phone,
 * and the view gets one success callback for each.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.rx.BaseContract;

public interface UserInfoContract {
    interface View extends BaseContract.BaseView {
        void uploadAvagerSuccess();

        void updataNameSuccess();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * filePath: the picture taken or picked in the album
         */
        void uploadAvager(String filePath);

        void updataName(String name, String phone);
    }

}
