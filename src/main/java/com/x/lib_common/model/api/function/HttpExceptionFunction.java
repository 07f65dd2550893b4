/*
 * Error handler for onErrorResumeNext: logs the throwable, then swaps the failed stream for one
 * that fails with the exception ExceptionEngine maps it to.
 */
package com.x.lib_common.model.api.function;

import android.util.Log;

import com.x.lib_common.model.api.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpExceptionFunction<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) {
        Log.e("HttpExceptionFunction",throwable.toString());
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
