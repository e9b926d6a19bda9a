package com.lanrorex.basebiz.hybird.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.hybird.api.H5JsApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WebView bridging the page and Java objects registered by namespace. The page calls
 * {@code _dsbridge.call("ns.method", JSON.stringify({data: args, _dscbstub: "callbackName"}))};
 * the call goes to the object's @JavascriptInterface method {@code method(Object)} or, when a
 * callback is named, {@code method(Object, CompletionHandler)}, whose results go back to the
 * page's {@code window[callbackName]}. A call without a callback returns
 * {@code {"code":0,"data":result}} (code -1 when there is no such method).
 * callHandler calls the page's function {@code window[name]}. The base API (H5JsApi) stands in
 * the default namespace and follows the page's lifecycle (onShow/onHide).
 */
public class H5WebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private WebViewListener webViewListener;

    public interface WebViewListener {
        void onLoadFinish(WebView view);

        void onPageLoadError(WebView view);

        default boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }

    public H5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        H5JsApi baseApi = new H5JsApi(this);
        addJavascriptObject(baseApi, null);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(baseApi);
        }
        setWebViewClient(new H5WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) {
                    webViewListener.onLoadFinish(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && webViewListener != null) {
                    webViewListener.onPageLoadError(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return webViewListener != null && webViewListener.shouldOverrideUrlLoading(view, request)
                        || super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /** For pages that pick files or take photos; the base view starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        String script = "(function(f){return f?f.apply(null," + toJson(args == null ? new Object[0] : args)
                + "):undefined})(window[" + JSONObject.quote(method) + "])";
        post(() -> evaluateJavascript(script, value -> {
            if (handler != null) {
                handler.onValue((T) value);
            }
        }));
    }

    private static String toJson(Object value) {
        if (value == null || value instanceof JSONObject || value instanceof JSONArray) {
            return String.valueOf(value);
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof Object[]) {
            StringBuilder array = new StringBuilder("[");
            for (Object item : (Object[]) value) {
                array.append(array.length() > 1 ? "," : "").append(toJson(item));
            }
            return array.append(']').toString();
        }
        return GsonUtils.toJson(value);
    }

    private void callback(String name, Object value, boolean done) {
        String script = "window[" + JSONObject.quote(name) + "](" + toJson(value) + ")"
                + (done ? ";delete window[" + JSONObject.quote(name) + "]" : "");
        post(() -> evaluateJavascript(script, null));
    }

    /** The object the page reaches as window._dsbridge (public, as the WebView calls it by reflection). */
    public final class Bridge {
        @JavascriptInterface
        public String call(String method, String argument) {
            try {
                int dot = method.lastIndexOf('.');
                Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
                String name = method.substring(dot + 1);
                JSONObject envelope = argument == null ? new JSONObject() : new JSONObject(argument);
                Object data = envelope.opt("data");
                String callbackName = envelope.optString("_dscbstub", null);
                Method found = target == null ? null : callbackName != null
                        ? find(target, name, Object.class, CompletionHandler.class)
                        : find(target, name, Object.class);
                if (found == null) {
                    return "{\"code\":-1,\"data\":" + JSONObject.quote("no method " + method) + "}";
                }
                if (callbackName != null) {
                    found.invoke(target, data, new Completion(callbackName));
                    return "{\"code\":0}";
                }
                return "{\"code\":0,\"data\":" + toJson(found.invoke(target, data)) + "}";
            } catch (Exception e) {
                LogUtils.w("H5WebView", method, e);
                return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(e)) + "}";
            }
        }
    }

    private static Method find(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private final class Completion implements CompletionHandler<Object> {
        private final String name;

        Completion(String name) {
            this.name = name;
        }

        @Override
        public void complete() {
            callback(name, null, true);
        }

        @Override
        public void complete(Object retValue) {
            callback(name, retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            callback(name, value, false);
        }
    }
}
