package com.norvarel.framework.http.napi.handler;

import androidx.annotation.Nullable;

import com.norvarel.framework.http.napi.HttpRequest;

/**
 * Answers of a NAPI request, on the main thread: any HTTP answer reaches onSuccess with its status
 * and body text; a request that got no answer reaches onFailed.
 */
public interface StringRequestHandler {
    void onSuccess(@Nullable HttpRequest request, int statusCode, String response);

    void onFailed(@Nullable HttpRequest request, String message, Throwable e);

    void onCancel(@Nullable HttpRequest request);
}
