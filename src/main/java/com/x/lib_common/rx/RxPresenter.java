/*
 * Base presenter. attachView stores the view and context, subclasses register their subscriptions
 * with addDisposable, and detachView cancels those subscriptions and drops the view.
 */
package com.x.lib_common.rx;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类: 持有 View 和 Context, 解绑时取消未完成的请求
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {
    protected T mView;
    protected Context mContext;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void detachView() {
        // clear disposes every pending subscription but leaves the container usable, so the
        // presenter can be attached again and add new ones.
        mCompositeDisposable.clear();
        this.mView = null;
    }
}
