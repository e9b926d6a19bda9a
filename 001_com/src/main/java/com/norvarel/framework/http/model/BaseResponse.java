package com.norvarel.framework.http.model;

import okhttp3.Headers;
import retrofit2.Response;

public class BaseResponse {
    public final int code;
    public final String url;
    public final Headers headers;

    public BaseResponse(Response<?> response) {
        code = response.code();
        url = response.raw().request().url().toString();
        headers = response.headers();
    }
}
