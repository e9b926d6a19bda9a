/*
 * Calls the page's JavaScript handlers "onHide" and "onShow" through H5WebView.callHandler when
 * H5JsApi sees the host pause or resume. Each call passes one empty map as its only argument and
 * logs whatever the page returns. After destroy clears the web view, both methods only log and
 * send nothing, which keeps late lifecycle events from reaching a released page.
 */
package com.lanrorex.basebiz.hybird.helper;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.hybird.api.H5JsApi;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.basebiz.hybird.dsbridge.OnReturnValue;

import java.util.HashMap;

public class H5LifeCycleHelper {

    private H5WebView h5WebView;

    public H5LifeCycleHelper(H5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }

    public void callOnPageHide() {
        LogUtils.d(H5JsApi.LOG_TAG, "callOnPageHide");
        if (h5WebView != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            // A raw OnReturnValue is used, so the returned value arrives as a plain Object and is
            // only logged.
            h5WebView.callHandler("onHide", new Object[]{hashMap}, new OnReturnValue() {
                @Override
                public void onValue(Object retValue) {
                    LogUtils.d(H5JsApi.LOG_TAG, "onHide返回", retValue);
                }
            });
        }
    }

    public void callOnPageShow() {
        LogUtils.d(H5JsApi.LOG_TAG, "callOnPageShow");
        if (h5WebView != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            h5WebView.callHandler("onShow", new Object[]{hashMap}, new OnReturnValue() {
                @Override
                public void onValue(Object retValue) {
                    LogUtils.d(H5JsApi.LOG_TAG, "onShow返回", retValue);
                }
            });
        }
    }

    /**
     * Drops the web view reference; the null checks above turn later calls into no-ops.
     */
    public void destroy() {
        h5WebView = null;
    }
}
