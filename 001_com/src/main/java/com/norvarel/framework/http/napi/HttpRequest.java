package com.norvarel.framework.http.napi;

/**
 * One request sent by NAPIModule, handed back with its result.
 */
public class HttpRequest {
    public final Method method;
    public final String url;

    public HttpRequest(Method method, String url) {
        this.method = method;
        this.url = url;
    }
}
