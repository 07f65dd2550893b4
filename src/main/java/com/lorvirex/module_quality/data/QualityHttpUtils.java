/*
 * Lazily obtains one QualityService from the shared HttpClient on first call and returns that
 * cached instance afterwards.
 */
package com.lorvirex.module_quality.data;

import com.x.lib_common.model.api.HttpClient;

public class QualityHttpUtils {

    static QualityService service;

    public static QualityService getService(){
       if (service == null){
           service = HttpClient.getInstance().getService(QualityService.class);
       }
       return service;
    }
}
