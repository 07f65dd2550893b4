/*
 * Pairs a view notified of a successful registration with a presenter that submits a caller-built
 * parameter map.
 */
package com.lorvirex.module_interaction.presenter;

import com.x.lib_common.rx.BaseContract;

import java.util.Map;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void showRegister();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void register(Map<String, String> mapParams);
    }

}
