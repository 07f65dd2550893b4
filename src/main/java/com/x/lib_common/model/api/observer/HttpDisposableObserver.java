/*
 * Base observer for API calls that turns BaseResponseBean replies into three callbacks: onSuccess
 * with the data, onFails with the server's code and message, and onError with a code and message
 * for any failure. Built with a Context, it shows a waiting dialog from onStart until onError or
 * onComplete. With no network connection it reports a connection error and disposes before the
 * request goes out.
 */
package com.x.lib_common.model.api.observer;

import android.content.Context;
import android.content.DialogInterface;

import com.x.lib_common.dialog.WaitingDialog;
import com.x.lib_common.model.api.exception.HttpException;
import com.x.lib_common.model.api.exception.HttpExceptionEnum;
import com.x.lib_common.model.api.exception.ServerException;
import com.x.lib_common.model.entity.BaseResponseBean;
import com.x.lib_common.utils.network.NetworkUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * des:Http请求的Observer
 */

public abstract class HttpDisposableObserver<T> extends DisposableObserver<BaseResponseBean<T>>
        implements DialogInterface.OnCancelListener {
    private Context context;
    WaitingDialog waitingDialog;

    public HttpDisposableObserver() {
    }

    public HttpDisposableObserver(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFails(int code, String error);

    protected abstract void onError(int code, String error);
    @Override
    protected void onStart() {
        super.onStart();
        // Checked before the dialog is created, so an offline call never shows one and onError's
        // dismiss check finds nothing to close.
        if (!NetworkUtils.isNetworkConnected(false)) {
            onError(new HttpException(HttpExceptionEnum.CONNECT_ERROR));
            // 未联网: 请求不再发出, 不会再回调一次
            dispose();
            return;
        }
        if (context != null) {
            waitingDialog = new WaitingDialog(context, this);
            waitingDialog.show();
        }
    }

    @Override
    public void onNext(BaseResponseBean<T> response) {
        // Success comes from the reply's own flag, not the HTTP status; the dialog stays up until
        // onComplete.
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            onFails(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (context != null) {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }

        if (e instanceof HttpException) {     //HTTP异常
            HttpException exception = (HttpException) e;
            onError(exception.getCode(), exception.getMsg());
        } else if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            onError(exception.getCode(), exception.getMsg());
        } else {                              //未知异常
            // Unknown errors are wrapped and sent back through this method, where they land in the
            // HttpException branch as code 500.
            onError(new HttpException(HttpExceptionEnum.UN_KNOWN_ERROR));
        }
    }

    @Override
    public void onComplete() {
        if (context != null) {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
