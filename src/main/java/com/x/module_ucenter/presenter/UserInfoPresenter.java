/*
 * Sends the user's profile changes to the user-center service, either an avatar image as a
 * multipart upload or a new name and phone. Both requests carry the stored user id as the token
 * and are tied to the presenter through addDisposable. On success, the values the server returns
 * are written to settings before the view is told. Errors go to showErrorMsg with their code, and
 * failures go to showFailsMsg with only the message.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.rx.RxPresenter;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.module_ucenter.data.UcenterHttpUtils;
import com.x.module_ucenter.data.entity.UserBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /**
     * The view shows its own waiting dialog for the upload, so the observer gets no context.
     */
    @Override
    public void uploadAvager(String filePath) {
        Map<String, String> map = new HashMap<>(16);
        map.put("token", SettingUtility.getUserId());
        File file = new File(filePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().uploadAvatar(map, part),
                new HttpDisposableObserver<String>() {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(String photoUrl) {
                        // The URL returned by the server is stored as the photo, not the local
                        // filePath that was uploaded.
                        SettingUtility.setPhoto(photoUrl);
                        mView.uploadAvagerSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        mView.showFailsMsg(message);
                    }
                }));
    }

    @Override
    public void updataName(String name, String phone) {
        // Same map shape as the other requests: token first, then the two profile fields; 16
        // leaves room without a resize.
        Map<String, String> map = new HashMap<>(16);
        map.put("token", SettingUtility.getUserId());
        map.put("name", name);
        map.put("phone", phone);
        addDisposable(HttpObservable.subscribeWith(UcenterHttpUtils.getService().updataInfo(map),
                new HttpDisposableObserver<UserBean>(mContext) {
                    @Override
                    protected void onError(int errorCode, String message) {
                        mView.showErrorMsg(errorCode, message);
                    }

                    @Override
                    protected void onSuccess(UserBean bean) {
                        // Settings take name and phone from the server's reply rather than from
                        // the arguments, so the stored values are whatever the server kept.
                        SettingUtility.setUserName(bean.getName());
                        SettingUtility.setPhone(bean.getPhone());
                        // The view is told only after both settings are written, so it reads the
                        // new values.
                        mView.updataNameSuccess();
                    }

                    @Override
                    protected void onFails(int errorCode, String message) {
                        mView.showFailsMsg(message);
                    }
                }));
    }
}
