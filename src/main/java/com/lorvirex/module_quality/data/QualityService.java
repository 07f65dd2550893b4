/*
 * Declares the module's HTTP GET endpoints for air, water and pollution-source data as a Retrofit
 * interface, whose implementation callers get from QualityHttpUtils.getService. Each method
 * returns an RxJava Observable that emits the server's BaseResponseBean wrapper around a single
 * entity or a list of entities. Query parameters travel as a string-to-string map, so the caller
 * chooses the parameter names. Methods without a map send the request with no query string.
 */
package com.lorvirex.module_quality.data;

import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.CityAirBean;
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.MonthWaterQualityBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PointBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.data.entity.PollutionNumBean;
import com.lorvirex.module_quality.data.entity.WasteGasBean;
import com.lorvirex.module_quality.data.entity.WasteWaterBean;
import com.lorvirex.module_quality.data.entity.WaterDetailsBean;
import com.lorvirex.module_quality.data.entity.WaterQualityBean;
import com.lorvirex.module_quality.data.entity.WaterQualityDateBean;
import com.x.lib_common.model.entity.BaseResponseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface QualityService {

    /**
     * Returns a single NearbyBean rather than a list; getWaterPointQuality yields the same type
     * from a different path.
     */
    @GET("api/common/nearbyPOI")
    Observable<BaseResponseBean<NearbyBean>> getNearby(@QueryMap Map<String,String> params);

    @GET("api/air/todayAllCityDayAir")
    Observable<BaseResponseBean<List<AirBean>>> getAir() ;

    /**
     * This and getStationAir both decode into CityAirBean lists and differ only in path and in the
     * parameters the caller supplies.
     */
    @GET("api/air/last12AirData")
    Observable<BaseResponseBean<List<CityAirBean>>> getCityAir(@QueryMap Map<String,String> params) ;

    /**
     * Station ranking reuses AirBean, the element type of getAir's all-city list.
     */
    @GET("api/air/airStationRank")
    Observable<BaseResponseBean<List<AirBean>>> getAirStationRank(@QueryMap Map<String,String> params) ;

   @GET("api/air/last12StationAirDataV")
    Observable<BaseResponseBean<List<CityAirBean>>> getStationAir(@QueryMap Map<String,String> params) ;


    @GET("api/wp/last12SwaterQualityMonth")
    Observable<BaseResponseBean<List<MonthWaterQualityBean>>> getLast12WaterQuality() ;

    @GET("api/wp/waterQualityMonth")
    Observable<BaseResponseBean<WaterQualityBean>> getWaterQuality(@QueryMap Map<String,String> params) ;

    @GET("api/wp/waterQualityYearList")
    Observable<BaseResponseBean<List<WaterQualityDateBean>>> getWaterQualityDate(@QueryMap Map<String,String> params) ;

    @GET("api/wp/waterPointSZ")
    Observable<BaseResponseBean<NearbyBean>> getWaterPointQuality(@QueryMap Map<String,String> params) ;

    @GET("api/wp/waterPointLast12Data")
    Observable<BaseResponseBean<List<WaterDetailsBean>>> getWaterPointData(@QueryMap Map<String,String> params) ;

    /**
     * Uses the same path as the next overload; this one sends no query parameters, while the
     * overload forwards whatever map it is given.
     */
    @GET("api/wp/dringkingwaterQuality")
    Observable<BaseResponseBean<List<DrinkingStationBean>>> getDrinkingWaterStation() ;

    @GET("api/wp/dringkingwaterQuality")
    Observable<BaseResponseBean<List<DrinkingStationBean>>> getDrinkingWaterStation(@QueryMap Map<String,String> params) ;

    @GET("api/wp/dringkingwaterPointQuality")
    Observable<BaseResponseBean<List<DrinkingStationBean>>> getDringkingWater(@QueryMap Map<String,String> params) ;

    @GET("api/wp/waterPointList")
    Observable<BaseResponseBean<PointBean>> getWaterPoint(@QueryMap Map<String,String> params) ;

    @GET("api/pollsource/envEntMonitoringSiteWater")
    Observable<BaseResponseBean<WasteWaterBean>> getWasteWater(@QueryMap Map<String,String> params) ;

    @GET("api/pollsource/envEntMonitoringSiteGas")
    Observable<BaseResponseBean<WasteGasBean>> getWasteGas(@QueryMap Map<String,String> params) ;

    @GET("api/pollsource/envPs")
    Observable<BaseResponseBean<List<PollutionBean>>> getPullution(@QueryMap Map<String,String> params) ;

    /**
     * Takes no parameters, so like getAir and getLast12WaterQuality it always requests the same
     * URL.
     */
    @GET("api/pollsource/envPsSum")
    Observable<BaseResponseBean<List<PollutionNumBean>>> getCityPollutionNum();

}
