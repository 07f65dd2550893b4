/*
 * Maps any error raised while making a request or reading its result to one of the app's own
 * exceptions, each with a numeric code and message, so subscribers only handle HttpException or
 * ServerException. Each error is logged, then tested against known types in order, and the first
 * match decides the result.
 */
package com.x.lib_common.model.api.exception;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * des:异常处理
 */

public class ExceptionEngine {
    private static final String TAG = "ExceptionEngine";

    /**
     * 对onError()中的异常进行处理
     *
     * @param e 要处理的异常
     * @return 被处理后的异常
     */
    public static Exception handleException(Throwable e) {
        Log.e(TAG, "Cause:" + e.getCause() + " Message:" + e.getMessage());
        // An HTTP error status and a failed host lookup are both reported as a connection error,
        // code 1003.
        if (e instanceof retrofit2.HttpException || e instanceof UnknownHostException) {     //HTTP错误
            return new com.x.lib_common.model.api.exception.HttpException(HttpExceptionEnum.CONNECT_ERROR);
        }else if(e instanceof ServerException){
            // Server errors already carry their own code and message, so they pass through
            // unchanged.
            return (ServerException) e;
        }else if(e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException
                || e instanceof JsonSyntaxException) {  //解析(服务器)错误
            return new com.x.lib_common.model.api.exception.HttpException(HttpExceptionEnum.ANALYTIC_SERVER_DATA_ERROR);
        }else if (e instanceof ConnectException) {      //连接错误
            return new com.x.lib_common.model.api.exception.HttpException(HttpExceptionEnum.CONNECT_ERROR);
        }else if (e instanceof SocketTimeoutException) {//超时
            // Example: a read that exceeds the client's 30-second read timeout throws
            // SocketTimeoutException and ends as code 1004.
            return new com.x.lib_common.model.api.exception.HttpException(HttpExceptionEnum.TIME_OUT_ERROR);
        } else if (e instanceof IllegalStateException) {
            // IllegalStateException and every unlisted error both end as code 500.
            return new com.x.lib_common.model.api.exception.HttpException(HttpExceptionEnum.UN_KNOWN_ERROR);
        } else {    //未知错误
            return new com.x.lib_common.model.api.exception.HttpException(HttpExceptionEnum.UN_KNOWN_ERROR);
        }

    }
}
