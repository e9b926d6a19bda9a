/*
 * Serves both as the OkHttp body of an API call and as the holder of its options: headers, retry
 * count, cache settings and a slot for the raw response text. Callers fill params through put and
 * putAll. At write time getAllParams merges them with the app's common parameters, and dumpParams
 * turns the merge into JSON. writeTo then sends either that JSON or a form field params= carrying
 * the text encrypted by EncryptUtil for encryptType. contentType and writeTo both branch on
 * encryptType being non-zero, so the declared media type matches the body shape.
 */
package com.lanrorex.basebiz.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonObject;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.basebiz.utils.EncryptUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;

public class ApiRequest extends RequestBody {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType MEDIA_TYPE_FORM_DATA = MediaType.parse("application/x-www-form-urlencoded");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    /**
     * 手动缓存信息设置
     */
    private CacheConfig cacheConfig;

    private String responseStr;
    private boolean needResponseStr = false;
    private boolean needCommonParams = true;
    private int connectTimes = 0;
    /**
     * Every constructor goes through the three-argument one, so this initial 2 is always replaced;
     * the no-argument form ends with 1.
     */
    private int totalTryTimes = 2;
    // 加密类型，0 表示不加密
    private int encryptType = 1;
    // 请求参数
    private Map<String, Object> params;
    private Map<String, String> headers;

    /**
     * Defaults to encryption type 1 and a single try.
     */
    public ApiRequest() {
        this(1);
    }

    public ApiRequest(int encryptType) {
        this(encryptType, 1);
    }

    public ApiRequest(int encryptType, int tryTimes) {
        this.encryptType = encryptType;
        totalTryTimes = tryTimes;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return needEncrypt() ? MEDIA_TYPE_FORM_DATA : MEDIA_TYPE_JSON;
    }

    /**
     * Returns "" when the merged map is empty, for example with no params and needCommonParams
     * false. Otherwise it returns the Gson JSON object of the merge.
     */
    public String dumpParams() {
        String result = "";
        Map<String, Object> objMap = getAllParams();
        if (!ObjectUtils.isEmpty(objMap)) {
            result = GsonUtils.toJson(objMap);
        }
        return result;
    }

    public Map<String, Object> getAllParams() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (params != null) {
            paramsMap.putAll(params);
        }

        // Common parameters are added after the caller's, so if both hold the same key, the common
        // value is the one sent.
        if (needCommonParams) {
            paramsMap.putAll(AppCommonParamUtil.getAppCommonParamMap());
        }
        // Null values are left out, as the JSON body leaves them out; a GET query cannot hold them.
        paramsMap.values().removeIf(Objects::isNull);
        return paramsMap;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public int getConnectTimes() {
        return connectTimes;
    }

    public int getEncryptType() {
        return encryptType;
    }

    /**
     * Creates the map on first use so callers can add to the returned map directly.
     */
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public int getTotalTryTimes() {
        return totalTryTimes;
    }

    public boolean isNeedCommonParams() {
        return needCommonParams;
    }

    public boolean isNeedResponseStr() {
        return needResponseStr;
    }

    public boolean needEncrypt() {
        return encryptType != 0;
    }

    /**
     * Copies each top-level member as its JsonElement. If iteration throws, the error is printed
     * and members already copied stay in params.
     */
    public ApiRequest put(JsonObject jsonObject) {
        if (jsonObject != null) {
            try {
                Set<String> keySet = jsonObject.keySet();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    put(key, jsonObject.get(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * A repeated key replaces the earlier value; a null value is stored here but dropped later by
     * getAllParams.
     */
    public ApiRequest put(@NonNull String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public ApiRequest putAll(Map<String, ?> map) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.putAll(map);
        return this;
    }

    public void putHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
    }

    public void putHeaders(HashMap<String, String> headers) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers.putAll(headers);
    }

    public ApiRequest setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
        return this;
    }

    public void setConnectTimes(int connectTimes) {
        this.connectTimes = connectTimes;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public void setNeedCommonParams(boolean commonParams) {
        this.needCommonParams = commonParams;
    }

    public void setNeedResponseStr(boolean needResponseStr) {
        this.needResponseStr = needResponseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public ApiRequest setTotalTryTimes(int totalTryTimes) {
        this.totalTryTimes = totalTryTimes;
        return this;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // Params are read at write time, so changes made after building the request but before the
        // body is written are sent. With encryptType 0 the body is the bare JSON, for example
        // {"a":1}. Otherwise it is params= followed by the encrypter's output, with no further
        // encoding applied here.
        String jsonParams = dumpParams();
        String finalParams;
        if (encryptType != 0) {
            finalParams = "params=" + EncryptUtil.get(encryptType).encryptParams(jsonParams);
        } else {
            finalParams = jsonParams;
        }

        sink.writeString(finalParams, Charsets.UTF_8);
        sink.flush();
    }
}
