package com.norvarel.platform.datatracker;

public interface HttpRequestCallback {
    void onSuccess(int statusCode, String response);

    void onFailed(String message, Throwable e);

    void onCancel();
}
