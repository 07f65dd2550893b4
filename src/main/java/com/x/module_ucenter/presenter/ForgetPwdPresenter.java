/*
 * Drives password reset in two independent requests: getCode asks the server for an SMS code for
 * the phone, and forgetPwd sends the phone, new password and code. Each reply is routed to the
 * view the same way, and a successful reset also stores the new password locally.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.module_ucenter.data.UcenterHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The view shows its own waiting dialog, so the observers get no context.
 */
public class ForgetPwdPresenter extends RxPresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    @Override
    public void getCode(String mobile, String type) {
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", mobile);
        map.put("type", type);
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().getCode(map),
                new HttpDisposableObserver<String>() {
                    @Override
                    protected void onError(int errorCode, String message) {
                        // Errors carry their code to the view; HttpDisposableObserver decides
                        // which replies count as errors rather than failures.
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.getCodeSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        mView.showFailsMsg(message);
                    }
                }));
    }

    /**
     * pwd is final because the anonymous observer reads it when the reply arrives.
     */
    @Override
    public void forgetPwd(String mobile, final String pwd, String code) {
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", mobile);
        map.put("password", pwd);
        map.put("code", code);
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().forgetPwd(map),
                new HttpDisposableObserver<String>() {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // 保存新密码, 登录页回显
                        SettingUtility.setUserPwd(pwd);
                        // The password is stored before the view is told, so anything the callback
                        // opens reads the new value.
                        mView.updataPwdSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // Failures keep only the message; the code is dropped.
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
