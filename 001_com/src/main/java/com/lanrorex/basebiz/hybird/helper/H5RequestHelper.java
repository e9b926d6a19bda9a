/*
 * Runs an HTTP request described by a JSON message from the page and returns the outcome through
 * the bridge's CompletionHandler. request builds an ApiRequest from the message, picks
 * CommonApi.post or CommonApi.get, and subscribes an observer that completes the handler with the
 * server response or with an error response built by getResponseForException. Each subscription is
 * added to compositeDisposable, so destroy cancels every request still running. The raw response
 * string is kept on the ApiRequest so that error responses can carry it back to the page.
 */
package com.lanrorex.basebiz.hybird.helper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonParser;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

public class H5RequestHelper {

    /**
     * Owns the subscriptions of all requests started here; once it is disposed, RxJava disposes
     * any subscription added to it at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Code comes from the exception; the message joins the display message and the raw message
     * with no separator, so "Network error" and "timeout" give "Network errortimeout"; data is the
     * raw response string, available because request calls setNeedResponseStr(true).
     */
    private ApiResponse<Object> getResponseForException(ApiRequest apiRequest, ApiException e) {
        ApiResponse<Object> errorResponse = new ApiResponse<>();
        errorResponse.setCode(e.getCode());
        errorResponse.setMessage(e.getDisplayMessage() + e.getMessage());
        errorResponse.setData(apiRequest.getResponseStr());
        return errorResponse;
    }

    public void destroy() {
        // Dispose cancels running requests so their observers no longer complete handlers after
        // teardown.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    /**
     * 请求完成后返回给H5
     *
     * @param msg
     * @param handler
     */
    public void request(JSONObject msg, CompletionHandler<ApiResponse> handler) {
        try {
            String url = msg.optString("url");
            String method = msg.optString("method");
            // A missing or non-numeric "encryption" gives 1; the value goes to setEncryptType
            // unchanged.
            int encryption = msg.optInt("encryption", 1);

            // A missing "data", or one that is not an object, sends no body parameters; otherwise
            // the org.json object is reparsed as a Gson JsonObject by way of its string form.
            JSONObject data = msg.optJSONObject("data");
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setNeedResponseStr(true);
            apiRequest.setEncryptType(encryption);
            if (null != data) {
                apiRequest.put(new JsonParser().parse(data.toString()).getAsJsonObject());
            }

            ApiResultObserver<ApiResponse<Object>> apiResultObserver = new ApiResultObserver<ApiResponse<Object>>(null, false) {
                @Override
                protected void onError(@NonNull ApiException e) {
                    ApiResponse<Object> errorResponse = getResponseForException(apiRequest, e);
                    handler.complete(errorResponse);
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Registering here lets destroy cancel this request.
                    compositeDisposable.add(d);
                }

                @Override
                protected void onResult(@NonNull ApiResponse<Object> objectApiResponse) {
                    LogUtils.d("console", "响应", GsonUtils.toJson(objectApiResponse));
                    handler.complete(objectApiResponse);
                }
            };
            /**
             * post请求
             */
            if (ObjectUtils.isEmpty(method) || "post".equals(method.toLowerCase())) {
                CommonApi.post(url, apiRequest, true)
                        .subscribe(apiResultObserver);
            } else {
                CommonApi.get(url, apiRequest, true)
                        .subscribe(apiResultObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
