/*
 * Builds and sends the SDK's HTTP requests through the NAPIModule client. getHeaders assembles
 * headers and getNameValuePair assembles query pairs; both turn missing device or app values into
 * empty strings. Callers then use execMethod for the raw body, or callMethod to parse the body
 * into a BasicResponse of a given model class. callMethod treats response code 0 as success and
 * reports any other code, or an unparsable body, as a BasicApiException. Network failures in both
 * paths become a fixed-message exception, and the original Throwable is not passed on.
 */
package com.quaveza.gcenter.base.api.base;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.core.utils.NameValueUtils.NameValuePair;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Method;
import com.norvarel.framework.http.napi.NAPIModule;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.norvarel.open.manager.JFIdentifierManager;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicApi {
    private static final String TAG = "BasicApi";

    /**
     * Shortcut that always sends with Method.Get; use the overload below to choose another method.
     */
    protected static <T> void callMethod(String entryPoint, Map<String, String> sign, List<NameValuePair> nameValuePairs, IRequestCallback<BasicResponse<T>> callback, Class<T> modelClass) {
        callMethod(Method.Get, entryPoint, sign, nameValuePairs, callback, modelClass);
    }

    /**
     * Skips JSON parsing: the raw body reaches onSuccess unchanged and the status argument is
     * ignored. A null callback is allowed and simply drops every outcome.
     */
    public static void execMethod(Method get, String entryPoint, Map<String, String> sign, List<NameValuePair> nameValuePairs, IRequestCallback<String> callback) {
        NAPIModule.napi().exec(get, entryPoint, sign, nameValuePairs, new StringRequestHandler() {
            @Override
            public void onCancel(@Nullable HttpRequest httpRequest) {
                if (callback != null)
                    callback.onCancel();
            }

            @Override
            public void onFailed(@Nullable HttpRequest httpRequest, String s, Throwable throwable) {
                if (null != callback)
                    callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
            }

            @Override
            public void onSuccess(@Nullable HttpRequest httpRequest, int i, String data) {
                if (null != callback)
                    callback.onSuccess(data);
            }
        });
    }

    /**
     * No header value is ever null: a missing tuid, oaid or user agent is sent as an empty string.
     */
    protected static Map<String, String> getHeaders(Context context) {
        Map<String, String> sign = new HashMap<>(8);
        sign.put("tuid", setNotNull(GCSdkTools.getTUid(context)));
        sign.put("oaid", setNotNull(getOaid()));
        sign.put("User-Agent", setNotNull(GCSdkTools.getSystemUserAgent()));
        sign.put("Web-Ua", setNotNull(GCSdkTools.getUserAgent(context)));
        return sign;
    }

    /**
     * The fixed common parameters go in first and the extra pairs are appended after them; extra
     * may be null. Extra pairs follow HashMap key order, which is unspecified, so their order is
     * not stable between runs.
     */
    protected static List<NameValuePair> getNameValuePair(Context context, HashMap<String, String> extra) {
        NameValueUtils map = NameValueUtils.init();
        map.append("platform", GCenterSDK.getInstance().getPlatform());
        map.append("tk", setNotNull(GCSdkTools.getTk(context)));
        map.append("x-innoSeed", setNotNull(GCSdkTools.getSeed(context)));
        map.append("tuid", setNotNull(GCSdkTools.getTUid(context)));
        map.append("oaid", setNotNull(getOaid()));
        map.append("dc", setNotNull(DeviceUtil.getDeviceCode(context)));
        map.append("source", GCenterSDK.getInstance().getSource());
        map.append("v", String.valueOf(GCAppTools.getVersionCode(context)));
        map.append("vn", setNotNull(GCAppTools.getVersionName(context)));

        // shell_v and shell_vn carry the SDK's own version, while v and vn above come from
        // GCAppTools for the given context.
        map.append("shell_v", GCenterSDK.getInstance().getSdkVersionCode());
        map.append("shell_vn", setNotNull(GCenterSDK.getInstance().getSdkVersionName()));

        map.append("dtu", setNotNull(AppUtil.getDtu(context)));
        map.append("app_name", GCAppTools.getPackageName(context));
        map.append("app_id", GCenterSDK.getInstance().getAppId());
        map.append("sdk_type", "na");
        map.append("market", GCenterSDK.getInstance().getMarket());

        if (extra != null) {
            for (String key : extra.keySet()) {
                map.append(key, extra.get(key));
            }
        }
        return map.build();
    }

    private static String getOaid() {
       return JFIdentifierManager.getInstance().getOaid();
    }

    /**
     * When callback is null the body is never parsed. The anonymous ParameterizedType gives
     * JSONUtils the full generic type, which a plain Class cannot express because of erasure. For
     * example, modelClass String.class makes the parser target BasicResponse<String>.
     */
    protected static <T> void callMethod(Method get, String entryPoint, Map<String, String> sign, List<NameValuePair> nameValuePairs, IRequestCallback<BasicResponse<T>> callback, Class<T> modelClass) {
        NAPIModule.napi().exec(get, entryPoint, sign, nameValuePairs, new StringRequestHandler() {
            @Override
            public void onCancel(@Nullable HttpRequest httpRequest) {
                if (callback != null)
                    callback.onCancel();
            }

            @Override
            public void onFailed(@Nullable HttpRequest httpRequest, String s, Throwable throwable) {
                if (null != callback)
                    callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
            }

            @Override
            public void onSuccess(@Nullable HttpRequest httpRequest, int i, String data) {
                if (null != callback) {
                    BasicResponse<T> response = (BasicResponse<T>) JSONUtils.toObj(data, new ParameterizedType() {

                        @Nullable
                        @Override
                        public Type[] getActualTypeArguments() {
                            return new Type[]{modelClass};
                        }

                        @Override
                        public Type getRawType() {
                            return BasicResponse.class;
                        }

                        @Nullable
                        @Override
                        public Type getOwnerType() {
                            return null;
                        }
                    });
                    // A null parse result is reported with code -2 and a message marked as a parse
                    // error, so it can be told apart from server codes.
                    if (response == null) {
                        callback.onFailed(new BasicApiException(-2, "网络返回异常，请稍后重试[解析异常]"));
                        return;
                    }
                    int code = response.code;
                    // Only code 0 counts as success. Any other code, say 5, goes to onFailed
                    // together with the server message and data, so the caller can still read
                    // them.
                    if (code == 0) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailed(new BasicApiException(code, response.message, response.data));
                    }

                }
            }
        });
    }

    /**
     * 空值转为空字符串
     */
    private static String setNotNull(String txt) {
        // Used on values that may be missing, so those fields reach the request as "" instead of
        // null.
        return txt == null ? "" : txt;
    }
}
