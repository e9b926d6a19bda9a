/*
 * Bridges calls from the page's JavaScript to native code and pushes page lifecycle events back to
 * the page. Methods marked @JavascriptInterface, which @Keep also keeps from being stripped by
 * code shrinking, answer synchronous queries for network type, system info and user info, and
 * forward toast and HTTP request messages to the helper objects. Requests complete later through
 * the CompletionHandler supplied by the bridge. As a LifecycleObserver, ON_PAUSE and ON_RESUME are
 * relayed to the page through H5LifeCycleHelper. destroy releases the helpers and the web view.
 */
package com.lanrorex.basebiz.hybird.api;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.basebiz.hybird.helper.H5LifeCycleHelper;
import com.lanrorex.basebiz.hybird.helper.H5RequestHelper;
import com.lanrorex.basebiz.hybird.helper.H5ToastHelper;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.baselib.data.Destroyable;

import org.json.JSONObject;

public class H5JsApi implements LifecycleObserver, Destroyable {

    public static final String LOG_TAG = "h5js_api";

    private H5LifeCycleHelper h5LifeCycleHelper;
    private H5ToastHelper h5ToastHelper = new H5ToastHelper();
    private H5RequestHelper h5RequestHelper = new H5RequestHelper();

    private H5WebView h5WebView;

    /**
     * The lifecycle helper shares this web view, so page hide and show events go to the same page
     * that calls these methods.
     */
    public H5JsApi(H5WebView h5WebView) {
        this.h5WebView = h5WebView;
        h5LifeCycleHelper = new H5LifeCycleHelper(h5WebView);
    }

    @Override
    public void destroy() {
        h5RequestHelper.destroy();
        h5LifeCycleHelper.destroy();
        h5WebView = null;
        h5RequestHelper = null;
        h5LifeCycleHelper = null;
        h5ToastHelper = null;

        LogUtils.i(LOG_TAG, "destroyed");
    }

    @JavascriptInterface
    @Keep
    public String getNetWorkType(Object msg) {
        // msg is ignored; the platform network type is mapped to the string form returned to the
        // page by FormatCommonUtils.
        return FormatCommonUtils.formatNetWork(NetworkUtils.getNetworkType());
    }

    @JavascriptInterface
    @Keep
    public H5SystemInfo getSystemInfo(Object msg) {
        // A new object is built on each call, so its field initializers read current values,
        // including the latest sUser and sBiz.
        return new H5SystemInfo();
    }

    @JavascriptInterface
    @Keep
    public H5UserInfo getUserInfo(Object msg) {
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        H5UserInfo h5UserInfo = new H5UserInfo();
        // With no account info, nickname becomes an empty string while uid and mobile are still
        // read from AccountManager on their own.
        h5UserInfo.nickname = accountInfo != null ? accountInfo.getNickName() : "";
        h5UserInfo.uid = AccountManager.getInstance().getUid();
        h5UserInfo.mobile = AccountManager.getInstance().getMobile();
        h5UserInfo.userinfo = accountInfo;
        return h5UserInfo;
    }

    @JavascriptInterface
    @Keep
    public void hideToast(Object msg) {
        // The bridge must pass a JSONObject here, or the cast throws ClassCastException; the same
        // holds for request and showToast.
        h5ToastHelper.hideToast((JSONObject) msg);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onHide() {
        h5LifeCycleHelper.callOnPageHide();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onShow() {
        h5LifeCycleHelper.callOnPageShow();
    }

    @JavascriptInterface
    @Keep
    public void request(Object msg, CompletionHandler<ApiResponse> handler) {
        // Returns at once; the helper completes handler later with either the server response or
        // an error response.
        h5RequestHelper.request((JSONObject) msg, handler);
    }

    @JavascriptInterface
    @Keep
    public void showToast(Object msg) {
        h5ToastHelper.showToast((JSONObject) msg);
    }
}
