/*
 * Contract for error kinds whose code and message are copied into HttpException and
 * ServerException.
 */
package com.x.lib_common.model.api.exception;

public interface ExceptionEnum {
    Integer getCode();

    String getMessage();
}
