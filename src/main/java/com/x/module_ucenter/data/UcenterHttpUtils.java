/*
 * Builds the user-centre service from the shared HttpClient on first use, then returns the cached
 * instance on later calls.
 */
package com.x.module_ucenter.data;

import com.x.lib_common.model.api.HttpClient;

/**
 * HttpUtils
 *
 */

public class UcenterHttpUtils {

    /**
     * Package-visible cache, null until getService first runs.
     */
    static UcenterService service;

    public static UcenterService getService(){
        if (service == null){
            service = HttpClient.getInstance().getService(UcenterService.class);
        }
        return service;
    }
}
