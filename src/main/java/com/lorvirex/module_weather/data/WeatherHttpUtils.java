/*
 * Creates the WeatherService from the shared HttpClient on first use, then returns that cached
 * instance.
 */
package com.lorvirex.module_weather.data;

import com.x.lib_common.model.api.HttpClient;

public class WeatherHttpUtils {
    static WeatherService service;

    public static WeatherService getService() {
        if (service == null) {
            service = HttpClient.getInstance().getService(WeatherService.class);
        }
        return service;
    }
}
