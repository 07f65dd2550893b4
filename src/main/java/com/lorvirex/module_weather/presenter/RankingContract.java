/*
 * Pairs the ranking screen with its presenter: getRanking takes a page and a type and is meant to
 * end in showRanking with a RankingBean, while getSiChuanRanking is meant to end in
 * showSichuanRanking with a list of SiChuanRankingBean.
 */
package com.lorvirex.module_weather.presenter;

import com.lorvirex.module_weather.data.entity.RankingBean;
import com.lorvirex.module_weather.data.entity.SiChuanRankingBean;
import com.x.lib_common.rx.BaseContract;

import java.util.List;

public interface RankingContract {
    interface View extends BaseContract.BaseView{

        void showRanking(RankingBean bean);
        void showSichuanRanking(List<SiChuanRankingBean> bean);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getRanking(int page,String type);

        void getSiChuanRanking(String city);
    }
}
