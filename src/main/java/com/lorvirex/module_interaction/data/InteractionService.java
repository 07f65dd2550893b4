/*
 * Declares the interaction module's HTTP endpoints as Retrofit GET calls. Each call returns an
 * RxJava Observable that wraps its payload in a BaseResponseBean. Every call except getCitys takes
 * its query parameters as a string map, which Retrofit appends to the URL. Callers build that map,
 * and the presenters subscribe to the resulting stream.
 */
package com.lorvirex.module_interaction.data;

import com.lorvirex.module_interaction.data.entity.CityBean;
import com.lorvirex.module_interaction.data.entity.ComplaintsBean;
import com.lorvirex.module_interaction.data.entity.ComplaintsDetailsBean;
import com.lorvirex.module_interaction.data.entity.SubscriptionBean;
import com.x.lib_common.model.entity.BaseResponseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit rejects a null key or value in any of these query maps, so callers must fill every
 * entry they add; register and report send their data in the query string as well.
 */
public interface InteractionService  {
    /**
     * 公众号
     */
    @GET("api/interactive/wechatWeibo")
    Observable<BaseResponseBean<SubscriptionBean>> getSubscription(@QueryMap Map<String, String> map);

    /**
     * 留言 我要写信列表
     */
    @GET("api/gpi/complainLetterList")
    Observable<BaseResponseBean<ComplaintsBean>> getComplaints(@QueryMap Map<String, String> map);

    /**
     * 留言 我要写信详情
     */
    @GET("api/gpi/complainLetterInfo")
    Observable<BaseResponseBean<ComplaintsDetailsBean>> getComplaintsDetails(@QueryMap Map<String, String> map);

    /**
     * 留言 地区
     */
    @GET("api/gpi/complainChannelIdList")
    Observable<BaseResponseBean<List<CityBean>>> getCitys();

    /**
     * 留言 申请登记
     */
    @GET("api/gpi/register")
    Observable<BaseResponseBean<String>> register(@QueryMap Map<String, String> map);


    /**
     * 留言 网上举报
     */
    @GET("api/gpi/addComplain")
    Observable<BaseResponseBean<String>> report(@QueryMap Map<String, String> map);
}
