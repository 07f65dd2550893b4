/*
 * Contract linking the surface-water view and its presenter: the presenter loads dates for a type,
 * quality for a type and date, and the getLast12WaterQuality list, and the view receives each
 * result through its matching show method.
 */
package com.lorvirex.module_quality.presenter;

import com.lorvirex.module_quality.data.entity.MonthWaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface SurfaceWaterContract {
    interface View extends BaseContract.BaseView{
        void showDate(List<WaterQualityDateBean> data);
        void showWaterQuality(WaterQualityBean data);
        void showLast12WaterQuality(List<MonthWaterQualityBean> data);
    }
    interface Presenter extends BaseContract.BasePresenter<SurfaceWaterContract.View> {
        void getDate(String type);
        void getWaterQuality(String type,String date);
        void getLast12WaterQuality();
    }
}
