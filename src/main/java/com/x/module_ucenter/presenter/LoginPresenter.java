/*
 * Logs in with user name, password and device code. On success it stores the returned user's id,
 * name, phone and photo through SettingUtility before telling the view; errors and failures go to
 * the view as in the other user-centre presenters.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.module_ucenter.data.UcenterHttpUtils;
import com.x.module_ucenter.data.entity.UserBean;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String userName, String pwd, String deviceCode) {
        Map<String, String> map = new HashMap<>(16);
        map.put("username", userName);
        map.put("password", pwd);
        map.put("deviceCode", deviceCode);
        // This observer is given the presenter's context, unlike the feedback and password-reset
        // ones.
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().login(map),
                new HttpDisposableObserver<UserBean>(mContext) {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(UserBean bean) {
                        // 保存用户信息: UserId 之后作为 token 发送
                        SettingUtility.setUserId(bean.getId());
                        SettingUtility.setUserName(bean.getName());
                        SettingUtility.setPhone(bean.getPhone());
                        SettingUtility.setPhoto(bean.getPhoto());
                        // The view is called last, so it sees the saved user data.
                        mView.loginSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // Only the message is shown; the code is dropped.
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
