/*
 * Pairs a view that receives the region list with a presenter that requests the list from the
 * server without any arguments.
 */
package com.lorvirex.module_interaction.presenter;

import com.lorvirex.module_interaction.data.entity.CityBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface CityContract {
    interface View extends BaseContract.BaseView {
        void showCitys(List<CityBean> bean);
    }


    interface Prsenter extends BaseContract.BasePresenter<View> {
        void getCitys();
    }

}
