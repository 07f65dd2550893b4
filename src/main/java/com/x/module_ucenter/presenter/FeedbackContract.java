/*
 * Pairs the feedback view and presenter: the presenter sends the feedback and calls
 * feedbackSuccess when the request succeeds.
 */
package com.x.module_ucenter.presenter;

import com.x.lib_common.rx.BaseContract;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView {
        void feedbackSuccess();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * contact first, then the content
         */
        void feedback(String contact, String content);
    }

}
