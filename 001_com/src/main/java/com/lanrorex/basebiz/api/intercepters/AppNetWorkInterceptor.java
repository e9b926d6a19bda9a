/*
 * Appends "/" and the app version name to the User-Agent header of each request it sees; as a
 * network interceptor it runs once per network attempt, after OkHttp has filled in its default
 * User-Agent.
 */
package com.lanrorex.basebiz.api.intercepters;

import com.lanrorex.basebiz.AppManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class AppNetWorkInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {


        Request request = chain.request();





        String ua =  request.header("User-Agent");



        Request newRequest =
                request
                        .newBuilder()
                        .header(
                                "User-Agent",
                                ua + "/" + AppManager.getAppVersionName())
                        .build();


        return chain.proceed(newRequest);

    }

}
