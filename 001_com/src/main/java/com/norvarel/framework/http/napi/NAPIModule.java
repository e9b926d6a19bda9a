package com.norvarel.framework.http.napi;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.utils.NameValueUtils.NameValuePair;
import com.norvarel.framework.http.basic.OkHttpManager;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The network API the SDK's own calls go through: GET with the pairs as query, POST as a form, or
 * a POST of a JSON text.
 */
public class NAPIModule {
    private static final NAPIModule sInstance = new NAPIModule();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NAPIModule napi() {
        return sInstance;
    }

    public void exec(Method method, String url, Map<String, String> headers, List<NameValuePair> params,
                     StringRequestHandler handler) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(new HttpRequest(method, url), handler, new IOException("bad url: " + url));
            return;
        }
        if (method == Method.Post) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (NameValuePair p : params) {
                    form.add(p.getName(), p.getValue() == null ? "" : p.getValue());
                }
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            if (params != null) {
                for (NameValuePair p : params) {
                    query.addQueryParameter(p.getName(), p.getValue());
                }
            }
            builder.url(query.build());
        }
        send(method, builder, headers, handler);
    }

    public void postString(String url, Map<String, String> headers, String body, StringRequestHandler handler) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(new HttpRequest(Method.Post, url), handler, new IOException("bad url: " + url));
            return;
        }
        send(Method.Post, new Request.Builder().url(httpUrl).post(RequestBody.create(body == null ? "" : body, JSON)),
                headers, handler);
    }

    private void send(Method method, Request.Builder builder, Map<String, String> headers, StringRequestHandler handler) {
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) {
                    builder.header(h.getKey(), h.getValue());
                }
            }
        }
        Request request = builder.build();
        final HttpRequest httpRequest = new HttpRequest(method, request.url().toString());
        OkHttpManager.getInstance().getDefaultClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(httpRequest, handler, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    final int code = r.code();
                    final String text = r.body() == null ? "" : r.body().string();
                    main.post(() -> {
                        if (handler != null) {
                            handler.onSuccess(httpRequest, code, text);
                        }
                    });
                } catch (IOException e) {
                    fail(httpRequest, handler, e);
                }
            }
        });
    }

    private void fail(HttpRequest request, StringRequestHandler handler, Throwable e) {
        main.post(() -> {
            if (handler != null) {
                handler.onFailed(request, String.valueOf(e.getMessage()), e);
            }
        });
    }
}
