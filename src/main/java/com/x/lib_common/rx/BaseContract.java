/*
 * Presenter contract attaches to and detaches from a view; view contract shows coded errors or
 * failure text.
 */
package com.x.lib_common.rx;

import android.content.Context;

public interface BaseContract {
    interface BasePresenter<T>{
        void attachView(T view, Context context);
        void detachView();
    }
    interface BaseView{
        void showErrorMsg(int code, String msg);
        void showFailsMsg(String str);
    }
}
