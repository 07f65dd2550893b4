/*
 * Unchecked counterpart of HttpException carrying an ExceptionEnum's code and message;
 * ExceptionEngine passes it through unchanged.
 */
package com.x.lib_common.model.api.exception;

/**
 * des:服务端异常
 */

public class ServerException extends RuntimeException {
    private int code;
    private String msg;

    public ServerException(ExceptionEnum exceptionEnum) {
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
