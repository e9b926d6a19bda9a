/*
 * Base callback for HttpRequest2: the worker thread calls notifySuccess or notifyFailure, and
 * these post onSuccess or onError, followed by onFinish in the same task, to the main looper.
 * Subclasses supply parseResponse; StringCallback passes the body through and JsonCallback parses
 * it.
 */
package com.garrarel.analytics.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP请求回调
 */
public abstract class HttpCallback<T> {
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract T parseResponse(String result);
    public abstract void onSuccess(T data);
    public abstract void onError(int errorCode, String msg);
    public abstract void onFinish();
    void notifyFailure(final HttpResult result) {
        final String errorMsg;
        // The message prefers the response body, then errorMsg (the error stream or the exception
        // message), then the exception's text, and falls back to "unknown error".
        if (!TextUtils.isEmpty(result.result)) {
            errorMsg = result.result;
        } else if (!TextUtils.isEmpty(result.errorMsg)) {
            errorMsg = result.errorMsg;
        } else if (result.exception != null) {
            errorMsg = result.exception.toString();
        } else {
            errorMsg = "unknown error";
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onError(result.code, errorMsg);
                onFinish();
            }
        });
    }

    @SuppressWarnings("unchecked")
    void notifySuccess(HttpResult result) {
        // parseResponse runs on the calling worker thread before the post, so parsing never blocks
        // the main thread; only its result crosses over.
        final Object data =  parseResponse(result.result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess((T)data);
                onFinish();
            }
        });
    }

    public static abstract class StringCallback extends HttpCallback<String> {

        @Override
        public String parseResponse(String result) {
            return result;
        }
    }

    public static abstract class JsonCallback extends HttpCallback<JSONObject> {

        @Override
        public JSONObject parseResponse(String result) {
            try{
                // An empty or malformed body yields null rather than an exception.
                if (!TextUtils.isEmpty(result)) {
                    return new JSONObject(result);
                }
            }catch (JSONException e){
            }
            return null;
        }

        @Override
        public void onFinish() {
        }
    }
}
