/*
 * Sends a password change to the user-center service and reports the outcome to the view. The
 * request carries the stored user id as its token, plus both passwords. On success the new
 * password is saved in settings before the view is told.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.module_ucenter.data.UcenterHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdataPwdPresenter extends RxPresenter<UpdataPwdContract.View> implements UpdataPwdContract.Presenter {

    /**
     * newPwd is final because the anonymous observer reads it in onSuccess; oldPwd only goes into
     * the request map.
     */
    @Override
    public void updataPwd(String oldPwd, final String newPwd) {
        // 16 is the HashMap default capacity, so the three entries fit without a resize.
        Map<String, String> map = new HashMap<>(16);
        map.put("token", SettingUtility.getUserId());
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        // addDisposable ties the subscription to the presenter; this observer gets mContext, while
        // the avatar upload's observer gets none.
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().updataPwd(map),
                new HttpDisposableObserver<String>(mContext) {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // 保存新密码, 登录页回显
                        SettingUtility.setUserPwd(newPwd);
                        mView.updataPwdSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        // onError passes the code on to the view, but onFails passes only the
                        // message.
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
