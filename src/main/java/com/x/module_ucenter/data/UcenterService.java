package com.x.module_ucenter.data;

import com.x.lib_common.model.entity.BaseResponseBean;
import com.x.module_ucenter.data.entity.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for the user centre. Like the other modules' services, each QueryMap entry
 * becomes a URL query parameter; the logged-in user is sent as "token" (SettingUtility.getUserId()).
 */
public interface UcenterService {
    /**
     * 登录: username, password, deviceCode
     */
    @GET("api/user/login")
    Observable<BaseResponseBean<UserBean>> login(@QueryMap Map<String, String> map);

    /**
     * 短信验证码: phone, type (register / findBackPwd)
     */
    @GET("api/user/sendCode")
    Observable<BaseResponseBean<String>> getCode(@QueryMap Map<String, String> map);

    /**
     * 注册: phone, password, code, deviceId, nickName
     */
    @GET("api/user/register")
    Observable<BaseResponseBean<String>> register(@QueryMap Map<String, String> map);

    /**
     * 找回密码: phone, password, code
     */
    @GET("api/user/forgetPwd")
    Observable<BaseResponseBean<String>> forgetPwd(@QueryMap Map<String, String> map);

    /**
     * 修改密码: token, oldPassword, newPassword
     */
    @GET("api/user/updatePwd")
    Observable<BaseResponseBean<String>> updataPwd(@QueryMap Map<String, String> map);

    /**
     * 修改个人信息: token, name, phone
     */
    @GET("api/user/updateInfo")
    Observable<BaseResponseBean<UserBean>> updataInfo(@QueryMap Map<String, String> map);

    /**
     * 上传头像: token; the picture as the multipart part "file". Answers the new photo's URL.
     */
    @Multipart
    @POST("api/user/uploadAvatar")
    Observable<BaseResponseBean<String>> uploadAvatar(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    /**
     * 意见反馈: token, contact, content
     */
    @GET("api/user/feedback")
    Observable<BaseResponseBean<String>> feedback(@QueryMap Map<String, String> map);
}
