package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.entity.ComplaintsBean;
import com.x.lib_common.rx.BaseContract;

public interface ComplaintsContract {
    interface View extends BaseContract.BaseView {
        void showComplaints(ComplaintsBean bean);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * pageNumber is sent as "page", and a non-empty keyword as "keyword".
         */
        void getComplaints(int pageNumber, String keyword);
    }

}
