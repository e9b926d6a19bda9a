/*
 * Wraps calls that carry an ApiRequest, given either as the request body or as JSON in a
 * Request-Info header, in a retry loop with growing delays. A successful body is read in full,
 * decrypted when an encrypt type is set and the body has the single-field code form, and returned
 * as a new JSON body. Upload bodies without an ApiRequest run with timeouts disabled; other
 * requests pass through.
 */
package com.lanrorex.basebiz.api.intercepters;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.basebiz.api.ProgressRequestBody;
import com.lanrorex.basebiz.utils.EncryptUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * description 请求重试拦截器：ServiceGenerator
 */
public class ApiEncryptInterceptor implements Interceptor {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    private static final boolean ENABLE_RES_DETAIL_LOG = false;

    /**
     * Matches a body that is exactly one JSON object with a single "code" string, capturing that
     * string; its characters must fall in the '0' to 'f' range.
     */
    private static final Pattern ENCRYPT_RES_REGEX = Pattern.compile("^\\{\"code\":\"([0-f]+)\"\\}$");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String requestMethod = request.method();

        ApiRequest apiRequest = null;
        if (requestBody instanceof ApiRequest) {
            apiRequest = (ApiRequest) requestBody;
        }else{
            String reqInfo = request.header("Request-Info");
            if (ObjectUtils.isNotEmpty(reqInfo)) {
                apiRequest = GsonUtils.fromJson(reqInfo, ApiRequest.class);
                // The header is removed after parsing, so the request sent onward no longer
                // carries it.
                request = request.newBuilder().removeHeader("Request-Info").build();
            }

        }

        Response response = null;
        if (apiRequest != null) {
            if (LogUtils.getConfig().isLogSwitch()) {
                LogUtils.d(ITApiUrlConfig.TAG, "请求参数", request.url(), apiRequest.dumpParams());
            }

            // The attempt counter lives on the ApiRequest and is bumped before each call, so the
            // loop stops once attempts already recorded reach getTotalTryTimes().
            while (apiRequest.getConnectTimes() < apiRequest.getTotalTryTimes()) {
                if (apiRequest.getConnectTimes() >= 1) {
                    try {
                        // The delay grows 5 seconds per attempt made and is capped at 15: 5000 ms
                        // after one attempt, 10000 after two, 15000 after three or more.
                        int delayTime = 5 * 1000 * apiRequest.getConnectTimes();
                        delayTime = Math.min(delayTime, 15 * 1000);
                        LogUtils.w(ITApiUrlConfig.TAG, request.url(), "下次请求等待(ms):" + delayTime);
                        Thread.sleep(delayTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                apiRequest.setConnectTimes(apiRequest.getConnectTimes() + 1);
                LogUtils.d(ITApiUrlConfig.TAG, request.url(), "进行第" + apiRequest.getConnectTimes() + "次请求");
                try {
                    response = chain.proceed(request);
                    // A non-2xx response is closed and retried; if attempts run out, the last such
                    // response is returned unchanged.
                    if (!response.isSuccessful()) {
                        LogUtils.w(ITApiUrlConfig.TAG, "HTTP异常", request.url(), response.headers().toString());
                        if (apiRequest.getConnectTimes() < apiRequest.getTotalTryTimes()) {
                            response.close();
                        }
                        continue;
                    }
                    ResponseBody responseBody = response.body();
                    String resJson = responseBody.string();
                    // 解密返回的
                    if (apiRequest.getEncryptType() != 0) {
                        Matcher matcher = ENCRYPT_RES_REGEX.matcher(resJson);
                        if (matcher.matches()) {
                            String encryptData = matcher.group(1);
                            // Only the captured string is decrypted, by the EncryptUtil chosen for
                            // the encrypt type; a body not in the code form is kept as received.
                            resJson = EncryptUtil.get(apiRequest.getEncryptType()).decryptResult(encryptData);
                        }
                    }
                    if (LogUtils.getConfig().isLogSwitch()) {
                        LogUtils.d(ITApiUrlConfig.TAG, "响应", request.url(), resJson);
                    }

                    // 返回
                    responseBody.close();
                    if (apiRequest.isNeedResponseStr()) {
                        apiRequest.setResponseStr(resJson);
                    }
                    // The rebuilt body is always typed as UTF-8 JSON; status and headers come from
                    // the original response.
                    ResponseBody newResponseBody = ResponseBody.create(MEDIA_TYPE_JSON, resJson);
                    Response.Builder newBuilder = response.newBuilder();
                    response = newBuilder.body(newResponseBody).build();
                    response.close();
                    return response;
                } catch (Exception e) {
                    LogUtils.w(ITApiUrlConfig.TAG, "发生异常", request.url(), e);
                    // An exception on the final attempt is rethrown to the caller; earlier ones
                    // are printed and the loop retries after the delay.
                    if (apiRequest.getConnectTimes() >= apiRequest.getTotalTryTimes()) {
                        throw e;
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestBody instanceof ProgressRequestBody || requestBody instanceof MultipartBody) {

            // A zero timeout disables the limit, so long uploads are not cut off by the client's
            // read or write timeout.
            return chain
                    .withWriteTimeout(0, TimeUnit.MILLISECONDS)
                    .withReadTimeout(0, TimeUnit.MILLISECONDS)
                    .proceed(request);
        } else {
            LogUtils.d(ITApiUrlConfig.TAG, requestMethod, request.url());
            return chain.proceed(request);
        }
        // Reached when the loop ends without returning: after a final non-2xx response, or with
        // null if the counter already met the total before any attempt.
        return response;

    }
}
