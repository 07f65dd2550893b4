/*
 * Declares the air-quality HTTP endpoints as a Retrofit interface that returns RxJava Observables,
 * each wrapping its payload in BaseResponseBean. Every method takes its parameters as a map, which
 * Retrofit appends to the URL as query parameters. The request is made when the Observable is
 * subscribed to.
 */
package com.lorvirex.module_weather.data;

import com.lorvirex.module_weather.data.entity.AqiBean;
import com.lorvirex.module_weather.data.entity.MsgBean;
import com.lorvirex.module_weather.data.entity.RankingBean;
import com.lorvirex.module_weather.data.entity.SiChuanRankingBean;
import com.lorvirex.module_weather.data.entity.TodayBean;
import com.x.lib_common.model.entity.BaseResponseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface WeatherService {
    @GET("api/air/todayAir")
    Observable<BaseResponseBean<AqiBean>> getTodayAir(@QueryMap Map<String, String> options);

    @GET("api/air/todayAllCityDayAir")
    Observable<BaseResponseBean<List<AqiBean>>> getTodayAirForAll(@QueryMap Map<String, String> options);

    @GET("api/air/todayAirTrend")
    Observable<BaseResponseBean<List<AqiBean>>> getTodayAirTrend(@QueryMap Map<String, String> options);

    @GET("api/air/airStationRank")
    Observable<BaseResponseBean<List<AqiBean>>> getCityStation(@QueryMap Map<String, String> options);

    @GET("api/air/airAllRank")
    Observable<BaseResponseBean<RankingBean>> getAllRanking(@QueryMap Map<String, String> options);


    @POST("api/air/airRank")
    Observable<BaseResponseBean<List<SiChuanRankingBean>>> getSiChuanRanking(@QueryMap Map<String, String> options);

    @GET("api/air/today")
    Observable<BaseResponseBean<TodayBean>> getToday(@QueryMap Map<String, String> options);

    //获取app后台消息
    @POST("api/publish/appMessagePush")
    Observable<BaseResponseBean<MsgBean>> getMsg(@QueryMap Map<String, String> options);

}
