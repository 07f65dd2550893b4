/*
 * Pairs a view that shows a single record's details with a presenter that looks the record up by
 * its id string.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.entity.ComplaintsDetailsBean;
import com.x.lib_common.rx.BaseContract;

public interface ComplaintsDetailsContract {
    interface View extends BaseContract.BaseView {
        void showComplaintsDetails(ComplaintsDetailsBean bean);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void getComplaintsDetails(String id);
    }

}
