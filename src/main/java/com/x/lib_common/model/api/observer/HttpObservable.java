/*
 * Wires an API call's standard pipeline: responses pass the login check, any upstream error is
 * converted by ExceptionEngine, the request runs on the io scheduler and callbacks arrive on the
 * Android main thread. The subscribed observer is returned so the caller can dispose it.
 */
package com.x.lib_common.model.api.observer;

import com.x.lib_common.model.api.function.HttpExceptionFunction;
import com.x.lib_common.model.api.function.ServerResultFunction;
import com.x.lib_common.model.entity.BaseResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HttpObservable {
    public static <T extends BaseResponseBean> DisposableObserver subscribeWith(Observable<T> observable, DisposableObserver<T> observer) {
        return observable.map(new ServerResultFunction<T>())
                .onErrorResumeNext(new HttpExceptionFunction<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
