/*
 * Lazily builds the InteractionService from HttpClient on the first call and returns that same
 * cached instance on every later call.
 */
package com.lorvirex.module_interaction.data;

import com.x.lib_common.model.api.HttpClient;

/**
 * HttpUtils
 *
 */

public class InteractionHttpUtils {

    static InteractionService service;

    public static InteractionService getService(){
        if (service == null){
            service = HttpClient.getInstance().getService(InteractionService.class);
        }
        return service;
    }
}
