/*
 * Runs HTTP requests that the game describes as JSON and returns each result to a named JavaScript
 * callback. request parses the url, method and data, builds an ApiRequest that keeps the raw
 * response text, and subscribes an observer to CommonApi.post or CommonApi.get. The observer
 * stores its subscription in a shared CompositeDisposable, so destroy disposes every pending
 * request at once. Both results and errors go back through CocosBridge.jsCallback.
 */
package org.cocos2dx.javascript.bridge.helper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.cocos2dx.javascript.bridge.BridgeConstants;
import org.cocos2dx.javascript.bridge.CocosBridge;

public class CocosRequestHelper {

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  public void request(String paramJson, final String callbackFunc) {
    try {
      // A missing or non-string url, or params that are not an object, throw here and land in the
      // catch below, so the game's callback is not called for such a request.
      final JsonObject json = new JsonParser().parse(paramJson).getAsJsonObject();
      String url = json.get(BridgeConstants.JSON_KEY_URL).getAsString();

      JsonElement methodN = json.get(BridgeConstants.JSON_KEY_METHOD);
      // The method defaults to post when it is absent or empty. Any other value, in any letter
      // case, takes the get branch below; for example "PUT" sends a GET.
      String method = "post";
      if (methodN != null) {
        method = methodN.getAsString();
      }

      final ApiRequest apiRequest = new ApiRequest();
      apiRequest.setNeedResponseStr(true);
      JsonElement jsonObject = json.get(BridgeConstants.JSON_KEY_DATA);
      // The data object's fields become request parameters; a data value that is not a JSON object
      // throws and ends in the catch.
      if (jsonObject != null) {
        apiRequest.put(jsonObject.getAsJsonObject());
      }
      ApiResultObserver observer = new ApiResultObserver<ApiResponse<Object>>(null,false) {

        @Override
        public void onSubscribe(@NonNull Disposable d) {
          compositeDisposable.add(d);
        }

        @Override
        protected void onResult(@NonNull ApiResponse<Object> response) {

          LogUtils.d("console", "响应", apiRequest.getResponseStr());

          // A GET carries a copy of the request to the interceptor, so its raw text is not kept
          // here; the parsed response stands in for it.
          String raw = apiRequest.getResponseStr();
          CocosBridge.jsCallback(callbackFunc, raw != null ? raw : response.toString());
        }

        @Override
        protected void onError(@NonNull ApiException e) {
          // The error code and display message go back together with whatever raw response text
          // the request kept.
          CocosBridge.jsCallback(callbackFunc, getResponseForException(apiRequest, e));
        }
      };

      if(ObjectUtils.isEmpty(method) || "post".equals(method.toLowerCase())) {
        CommonApi.post(url, apiRequest,true).subscribe(observer);
      } else {
        CommonApi.get(url, apiRequest,true).subscribe(observer);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void destroy() {
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
      compositeDisposable.clear();
    }
  }

  private ApiResponse<Object> getResponseForException(ApiRequest apiRequest, ApiException e) {
    ApiResponse<Object> response = new ApiResponse<>();
    response.setCode(e.getCode());
    response.setMessage(e.getDisplayMessage());
    response.setData(apiRequest.getResponseStr());
    return response;
  }
}
