/*
 * Checked exception holding a code and message copied from an ExceptionEnum; Exception's own
 * getMessage stays null, so read getMsg.
 */
package com.x.lib_common.model.api.exception;

/**
 * des:封装后的http异常,请求失败等
 */

public class HttpException extends Exception {
    private int code;
    private String msg;

    public HttpException(ExceptionEnum exceptionEnum) {
        code = exceptionEnum.getCode();
        msg = exceptionEnum.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
