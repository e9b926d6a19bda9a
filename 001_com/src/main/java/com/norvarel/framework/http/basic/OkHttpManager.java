package com.norvarel.framework.http.basic;

import com.norvarel.framework.http.callback.ApiCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The OkHttp clients of the framework; all share one connection pool and dispatcher.
 */
public class OkHttpManager {
    private static final OkHttpManager sInstance = new OkHttpManager();
    private final OkHttpClient defaultClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    public static OkHttpManager getInstance() {
        return sInstance;
    }

    public OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    /**
     * Downloads may stream for long, so reads have no time limit.
     */
    public OkHttpClient getDownloadClient(ApiCallback callback) {
        return defaultClient.newBuilder().readTimeout(0, TimeUnit.SECONDS).build();
    }

    public OkHttpClient getUploadClient(ApiCallback callback) {
        return defaultClient.newBuilder().writeTimeout(0, TimeUnit.SECONDS).build();
    }

    public OkHttpClient getServiceClient(Interceptor interceptor) {
        return defaultClient.newBuilder().addInterceptor(interceptor).build();
    }
}
