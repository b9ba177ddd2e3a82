/*
 * Lazily builds one shared Retrofit client and creates service proxies from it. The base URL is
 * read only once, when the first getInstance call builds the instance, so later changes to the
 * system property have no effect.
 */
package com.qh.fw.base.data.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：Gson 解析，RxJava2 适配
 * 服务器地址可用系统属性 rider.base.url 指定，默认 BaseUrlConstants.RIDER
 */

public class RetrofitFactory {

    private static RetrofitFactory instance;

    private Retrofit retrofit;

    private RetrofitFactory() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rider.base.url", BaseUrlConstants.RIDER))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized, so concurrent first calls still build only one instance.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
