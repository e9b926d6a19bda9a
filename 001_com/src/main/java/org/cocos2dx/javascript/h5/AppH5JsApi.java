/*
 * Exposes native features to pages in AppH5WebView, which registers it under the name "zz". Each
 * annotated method is callable from script, casts its Object argument to JSONObject, and delegates
 * to a helper for user, game, UI or routing work. Methods taking a CompletionHandler answer
 * through it asynchronously; the others return a value directly or return nothing. destroy tears
 * down the user helper and drops every reference.
 */
package org.cocos2dx.javascript.h5;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.baselib.data.Destroyable;
import com.quaveza.gcenter.sdk.GCenterSDK;

import org.cocos2dx.javascript.biz.CloudControl;
import org.cocos2dx.javascript.h5.helper.H5GameHelper;
import org.cocos2dx.javascript.h5.helper.H5RouteHelper;
import org.cocos2dx.javascript.h5.helper.H5UIHelper;
import org.cocos2dx.javascript.h5.helper.H5UserHelper;
import org.json.JSONObject;

public class AppH5JsApi implements Destroyable {

    private AppH5WebView appH5WebView;

    private H5UserHelper h5UserHelper;

    private H5GameHelper h5GameHelper=new H5GameHelper();
    private H5UIHelper h5UIHelper=new H5UIHelper();
    private H5RouteHelper h5RouteHelper=new H5RouteHelper();


    public AppH5JsApi(AppH5WebView appH5WebView) {
        this.appH5WebView=appH5WebView;
        // Built here because it takes the web view, which field initializers cannot reach.
        h5UserHelper= new H5UserHelper(appH5WebView);
    }



    @JavascriptInterface
    @Keep
    public String getQttParams(Object params) {
        // Returns the SDK's "tk" and "tuid" values as JSON text; if building that throws, "{}" is
        // returned instead.
        try {
            JSONObject object=new JSONObject();
            object.put("tk",GCenterSDK.getInstance().getTk());
            object.put("tuid",GCenterSDK.getInstance().getTUid());
            return object.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "{}";
    }


    @JavascriptInterface
    @Keep
    public void showAd(Object params, CompletionHandler<ApiResponse> handler) {
        // The cast assumes the bridge passes a JSONObject; any other argument type throws
        // ClassCastException here.
        h5UIHelper.showAd((JSONObject) params,handler);
    }

    @JavascriptInterface
    @Keep
    public void sendGameEvent(Object params) {
        h5GameHelper.sendGameEvent((JSONObject) params);
    }

    @JavascriptInterface
    @Keep
    public void redirectTo(Object params) {
        h5RouteHelper.redirectTo((JSONObject)params);
    }

    @JavascriptInterface
    @Keep
    public void shareActivity(Object params) {

    }
    @JavascriptInterface
    @Keep
    public void log(Object params) {
        h5UserHelper.log((JSONObject)params);
    }

    @JavascriptInterface
    @Keep
    public void bindPhone(Object params, CompletionHandler<ApiResponse> handler) {

    }




    @JavascriptInterface
    @Keep
    public void onShare(Object data) {
    }

    @JavascriptInterface
    @Keep
    public void bindWechat(Object params, CompletionHandler<ApiResponse> handler){
        h5UserHelper.bindWechat((JSONObject)params,handler);
    }

    @JavascriptInterface
    @Keep
    public void wxLogin(Object params, CompletionHandler<ApiResponse> handler){

    }



    //获取云控状态
    @JavascriptInterface
    @Keep
    public String getCloudControl(Object data){
        // Serializes the static cloud-control bean on each call, so a page always sees its current
        // value.
        return GsonUtils.toJson(CloudControl.sCloudControlBean);
    }


    @Override
    public void destroy() {
        // Only the user helper has a teardown call; the other helpers are just dereferenced.
        h5UserHelper.destroy();

        appH5WebView=null;
        h5UserHelper=null;
        h5GameHelper=null;
        h5UIHelper=null;
        h5RouteHelper=null;
    }
}
