/*
 * Builds Retrofit services over the framework's OkHttp clients and turns their calls into
 * JFObservable requests or synchronous results. getService picks a client by purpose (default,
 * download, upload, or a service client carrying the service interceptor) and uses HttpConfig's
 * base URL unless a URL is given. The getResponse overloads then wrap an observable in
 * JFObservable for plain, download or upload requests, or execute a Call on the current thread for
 * a synchronous result.
 */
package com.norvarel.framework.http;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.basic.OkHttpManager;
import com.norvarel.framework.http.basic.RetrofitHttpService;
import com.norvarel.framework.http.callback.ApiCallback;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.FileCallback;
import com.norvarel.framework.http.interceptor.InterceptorAdapter;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.RequestType;
import com.norvarel.framework.http.parser.StringConverterFactory;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestManager {

    public static MediaType STREAM = MediaType.parse("application/octet-stream");
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static MediaType FORM = MediaType.parse("multipart/form-data");
    public static MediaType URLEN = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private OkHttpManager okHttpManager = OkHttpManager.getInstance();
    private HttpConfig http = HttpConfig.getInstance();

    public RetrofitHttpService getDefaultService() {
        OkHttpClient client = okHttpManager.getDefaultClient();
        String url = http.baseUrl;
        return getRetrofit(client, url).create(RetrofitHttpService.class);
    }

    public <T> JFObservable getResponse(RequestUtils.Builder builder, Observable<Response<T>> api, ApiCallback callback) {
        // Passing a null class means string responses reach the caller's callback unconverted.
        return getResponse(builder, api, null, callback);
    }

    /**
     * The caller's callback is wrapped so that String bodies delivered to onSuccess can be
     * converted to clazz; a null from async, after a failed network check, is returned as is.
     */
    public <T1, T2> JFObservable getResponse(final RequestUtils.Builder builder, Observable<Response<T1>> api, final Class<T2> clazz, final ApiCallback callback) {
        return new JFObservable<>(builder, api)
                .async(new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        if (clazz != null) {
                            // For example, with clazz set to a model type, a JSON string is parsed
                            // into it and passed to onResponse; text that does not parse yields
                            // null and is reported as failed with the raw response.
                            Object result = JSONUtils.toObj(response.toString(), clazz);
                            if (result == null) {
                                callback.onFailed(APIStatus.failed(response));
                            } else {
                                callback.onResponse(result);
                            }
                        } else {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(APIStatus status) {
                        callback.onFailed(status);
                    }
                });
    }

    /**
     * 同步请求, 没有队列
     */
    public <T> T getResponse(Call<String> call, final Class<T> clazz, final ApiCallback callback) {
        try {
            // Blocks the calling thread until the response arrives.
            Response<String> response = call.execute();
            JFObservable apiObservable = new JFObservable();
            // JFObservable.sync only ever calls onFailed on this wrapper, so a successful result
            // reaches the caller through the return value, not through onSuccess.
            return (T) apiObservable.sync(response, clazz, new ApiCallback() {
                @Override
                public void onFailed(APIStatus status) {
                    callback.onFailed(status);
                }

                @Override
                public void onSuccess(Object response) {
                    callback.onSuccess(response);
                }
            });
        } catch (IOException e) {
            // A transport failure is printed and returns null without calling the callback.
            e.printStackTrace();
        }
        return null;
    }

    public <T> JFObservable getResponse(RequestUtils.Builder builder, Observable<ResponseBody> api, final DownloadInfo callback, final DownloadCallback downloadCallback) {
        // Despite its name, callback here is the DownloadInfo; the true flag only selects the
        // body-observable constructor, while threading follows DownloadInfo.sync.
        return new JFObservable<>(builder, api, true)
                .download(callback, downloadCallback);
    }

    public JFObservable getResponse(RequestUtils.Builder builder, Observable<Response<String>> api, FileCallback callback) {
        return new JFObservable<>(builder, api).upload(callback);
    }

    public Retrofit getRetrofit(OkHttpClient client, String url) {
        // Retrofit asks converter factories in the order they were added, so
        // StringConverterFactory gets the first chance at each type and Gson handles what it
        // declines; the RxJava2 adapter lets service methods return Observables.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Only Download and Upload are handled; any other type returns null.
     */
    public RetrofitHttpService getService(RequestType type, ApiCallback callback) {
        switch (type) {
            case Download:
                return getRetrofit(okHttpManager.getDownloadClient(callback), http.baseUrl)
                        .create(RetrofitHttpService.class);

            case Upload:
                return getRetrofit(okHttpManager.getUploadClient(callback), http.baseUrl)
                        .create(RetrofitHttpService.class);
        }
        return null;
    }

    /**
     * 创建 retrofit 请求接口
     */
    public <T> T getService(Class<T> cls) {
        return getService(http.baseUrl, cls);
    }

    public <T> T getService(String url, Class<T> cls) {
        // A new Retrofit instance and service proxy are built on each call, here and in the other
        // getService methods.
        OkHttpClient client = okHttpManager.getServiceClient(InterceptorAdapter.getServiceInterceptor());
        return getRetrofit(client, url).create(cls);
    }
}
