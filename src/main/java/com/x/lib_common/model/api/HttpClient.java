/*
 * Builds one shared Retrofit client over OkHttp, with a cookie jar saved to shared preferences,
 * 30-second connect and read timeouts, RxJava2 call adapting and JSON converters, and hands out
 * cached Retrofit service proxies. getInstance creates the singleton, whose constructor sets up
 * the static Retrofit client and the service map on first use. getService then returns a cached
 * proxy or creates one, keyed by interface name and optionally tied to a caller's own
 * OkHttpClient. clearCookie empties the cookie jar that the default client uses.
 */
package com.x.lib_common.model.api;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.x.lib_common.app.BaseApplication;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * des:HTTP请求客户端 (生成OKHttpClient & Retrofit)
 */

public class HttpClient {
    static HttpClient httpClient;
    private static Retrofit mRetrofitClient;
    /**
     * Cache of created service proxies, keyed by interface name, or by name plus the client's
     * identity hash for custom clients; nothing in this class removes entries.
     */
    private static HashMap<String, Object> mServiceMap;
    private static final Object lock = new Object();
    /**
     * Kept in a field so that clearCookie can reach the jar the default client was built with.
     */
    static ClearableCookieJar cookie;

    private HttpClient() {
        // The map and the Retrofit client are created together, so a non-null Retrofit client
        // means the map already exists.
        if (mRetrofitClient == null) {
            mServiceMap = new HashMap<>();
            initRetrofitClient();
        }
    }

    /**
     * 单例
     */
    public static HttpClient getInstance() {
        if (httpClient == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (lock) {
                if (httpClient == null) {
                    httpClient = new HttpClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * 创建一个客户端
     */
    private static void initRetrofitClient() {
        // The persistor gets its Context from BaseApplication.getInstance(), so the first
        // getInstance call depends on the application already being available.
        cookie = createCookie();
        mRetrofitClient = createRetrofitClient(new OkHttpClient.Builder()
                .cookieJar(cookie)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(createHttpLoggingInterceptor())
                .build());
    }

    /**
     * 创建Cookie
     */
    private static ClearableCookieJar createCookie() {
        return new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(BaseApplication.getInstance()));
    }


    /**
     * 使用自定义OKHTTP创建Retrofit
     *
     * @param mOkHttpClient
     */
    private static Retrofit createRetrofitClient(OkHttpClient mOkHttpClient) {
        return new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(System.getProperty("gzapp.api", "http://203.0.113.20:9990/gzapp/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    /**
     * 获取Service
     *
     * @param mClsService 对应的Service.class
     */
    public <S> S getService(Class<S> mClsService) {
        // The cast holds because the only entry stored under a class's name is the proxy created
        // for that class.
        S service = (S) mServiceMap.get(mClsService.getName());
        if (service != null) {
            return service;
        } else {
            service = createService(mClsService, null);
            mServiceMap.put(mClsService.getName(), service);
        }
        return service;
    }

    /**
     * 获取Service
     *
     * @param mClsService 对应的Service.class
     * @param mOkHttpClient 自定义OKHTTP
     */
    public <S> S getService(Class<S> mClsService,OkHttpClient mOkHttpClient) {
        // 自定义的客户端各有自己的 Service, 不与默认客户端的混用
        String key = mOkHttpClient == null ? mClsService.getName() : mClsService.getName() + "@" + System.identityHashCode(mOkHttpClient);
        // Example: ApiService with a custom client whose identity hash is 12345 is stored under
        // ApiService's full name plus "@12345"; passing null uses the plain name and shares the
        // entry of the one-argument getService.
        S service = (S) mServiceMap.get(key);
        if (service != null) {
            return service;
        } else {
            service = createService(mClsService, mOkHttpClient);
            mServiceMap.put(key, service);
        }
        return service;
    }
    /**
     * 创建Service
     *
     * @param mClsService
     */
    private <S> S createService(Class<S> mClsService,OkHttpClient mOkHttpClient) {
        if (mOkHttpClient==null){
            return mRetrofitClient.create(mClsService);
        }else {
            // A fresh Retrofit is built around the caller's client alone, so it has none of the
            // default cookie jar, timeouts or logging unless that client set them itself.
            return createRetrofitClient(mOkHttpClient).create(mClsService);
        }
    }

    /**
     * 创建OKHTTP拦截器
     */
    private static HttpLoggingInterceptor createHttpLoggingInterceptor() {
        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);

        // At Level.NONE the interceptor logs nothing; raising the level turns on request and
        // response logging for the default client.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return mHttpLoggingInterceptor;
    }

    /**
     * 清除cookie
     */
    public void clearCookie() {
        if (cookie != null) {
            // clearSession drops session-only cookies, then clear removes every cookie from memory
            // and from the saved store.
            cookie.clearSession();
            cookie.clear();
        }
    }
}
