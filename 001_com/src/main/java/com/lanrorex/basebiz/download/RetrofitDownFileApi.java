/*
 * Single GET whose @Url argument is the request URL; @Streaming keeps the body unbuffered for
 * stream reading.
 */
package com.lanrorex.basebiz.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitDownFileApi {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

}
