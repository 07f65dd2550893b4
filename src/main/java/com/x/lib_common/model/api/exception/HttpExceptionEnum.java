/*
 * Fixed network and parsing error kinds, each pairing a numeric code with a Chinese message: 500
 * for an unknown failure, 1001 to 1004 for parsing, connection and timeout failures.
 */
package com.x.lib_common.model.api.exception;

public enum HttpExceptionEnum implements ExceptionEnum {
    UN_KNOWN_ERROR(500,"未知错误"),
    // 解析数据错误
    ANALYTIC_SERVER_DATA_ERROR(1001, "解析(服务器)数据错误!"),
    ANALYTIC_CLIENT_DATA_ERROR(1002, "解析(客户端)数据错误"),
    CONNECT_ERROR(1003, "网络连接错误"),
    TIME_OUT_ERROR(1004, "网络连接超时");

    private Integer code;
    private String message;


    HttpExceptionEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
