/*
 * Map step run on each response: when the response reports that login is needed, the user is
 * logged out and sent to login, and the response still passes on unchanged.
 */
package com.x.lib_common.model.api.function;

import com.x.lib_common.manager.LoginManager;
import com.x.lib_common.model.entity.BaseResponseBean;

import io.reactivex.functions.Function;

/**
 * des:后台返回结果转换拦截
 */
public class ServerResultFunction<T extends BaseResponseBean> implements Function<T, T> {
    @Override
    public T apply(T response) throws Exception {
        if (response.isNeedLgin()) {
            LoginManager.getInstance().loginOut();
            LoginManager.getInstance().goLogin();
        }
        return response;
    }
}
