/*
 * Builds Retrofit service proxies over a fresh OkHttpClient on every call, with the RxJava3 call
 * adapter and the mixed converter. The one-argument form uses the default base URL and a 15-second
 * timeout; the other takes both. Every client runs ApiEncryptInterceptor as an application
 * interceptor and AppNetWorkInterceptor as a network interceptor, with a full-body logging
 * interceptor placed ahead of them only in debug builds.
 */
package com.lanrorex.basebiz.api;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.converters.MixedConverterFactory;
import com.lanrorex.basebiz.api.intercepters.ApiEncryptInterceptor;
import com.lanrorex.basebiz.api.intercepters.AppNetWorkInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ServiceGenerator {

    private static final String API_BASE_URL = "https://api.example/";

    static {
        boolean isDebug = AppManager.isDebug();
    }

    /**
     * Timeout in milliseconds: 15 * 1000 = 15 seconds, applied to both connect and read.
     */
    private static final long mTimeout = 15 * 1000;

    public static <S> S generatorService(Class<S> serviceClass) {
        return generatorService(serviceClass, API_BASE_URL, mTimeout);
    }

    public static <S> S generatorService(Class<S> serviceClass,
                                                            String baseUrl, long timeout) {

        OkHttpClient httpClient = null;
        if (AppManager.isDebug()) {
            // Added first, so in debug builds it logs the request as the caller built it and the
            // response after ApiEncryptInterceptor has rewritten it.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient = new OkHttpClient.Builder().connectTimeout(timeout,
                    TimeUnit.MILLISECONDS)
                    .addInterceptor(interceptor)
                    .addInterceptor(new ApiEncryptInterceptor())
                    .addNetworkInterceptor(new AppNetWorkInterceptor())
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }else{
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ApiEncryptInterceptor())
                    .addNetworkInterceptor(new AppNetWorkInterceptor())
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(new MixedConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }
}
