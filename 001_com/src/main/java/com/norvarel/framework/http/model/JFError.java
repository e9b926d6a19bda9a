package com.norvarel.framework.http.model;

import retrofit2.Response;

public class JFError {
    public final int code;
    public final String message;
    public final String url;

    public JFError(Response<?> response) {
        code = response.code();
        message = response.message();
        url = response.raw().request().url().toString();
    }
}
