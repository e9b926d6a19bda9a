package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.core.log.Logger;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorAdapter {

    /**
     * Logs each service request line and its answer through the framework log.
     */
    public static Interceptor getServiceInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(Logger::d);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }
}
