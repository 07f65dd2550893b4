/*
 * Pairs a view told of a successful report with a presenter that submits the report's parameter
 * map.
 */
package com.lorvirex.module_interaction.presenter;

import com.x.lib_common.rx.BaseContract;

import java.util.Map;

public interface ReportContract {
    interface View extends BaseContract.BaseView{
        void showReportSuccess();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void report(Map<String, String> map);
    }

}
