/*
 * Generic response envelope; the helpers classify the code field.
 */
package com.x.lib_common.model.entity;

/**
 * 服务端返回的统一结构 {code, msg, data}
 */
public class BaseResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // Only code 200 is success; 401 and every other code count as failure.
        return code == 200;
    }

    /**
     * 401: 需要登录
     */
    public boolean isNeedLgin() {
        return code == 401;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
