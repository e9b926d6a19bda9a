/*
 * Declares the methods a web page's JavaScript can call through Android's WebView bridge, since
 * each carries @JavascriptInterface. Every method takes a non-null JSONObject of arguments. Some
 * also take a CocosCompletionHandler<String> to reply later, and the others return a String at
 * once. The only state is the lifecycle helper, which attachToLifeCycle creates or replaces.
 */
package org.cocos2dx.javascript.bridge.old.api;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import org.cocos2dx.javascript.bridge.helper.CocosLifeCycleHelper;
import org.cocos2dx.javascript.bridge.old.CocosCompletionHandler;
import org.json.JSONObject;

public class CocosApi {

    public static final String LOG_TAG="CocosApi";
    /**
     * Holds at most one helper. attachToLifeCycle destroys the previous one before assigning a new
     * one, so an earlier lifecycle is never left with a live helper.
     */
    private CocosLifeCycleHelper cocosLifeCycleHelper;

    public void destroy() {

    }

    /**
     * Can be called again. Attaching to lifecycle A and then to lifecycle B destroys A's helper
     * first, and then binds a new helper to B.
     */
    public void attachToLifeCycle(Lifecycle lifecycle) {
        if (cocosLifeCycleHelper != null) {
            cocosLifeCycleHelper.destroy();
        }
        cocosLifeCycleHelper = new CocosLifeCycleHelper(lifecycle);
    }

    /**
     * Methods with a completion handler answer the caller through that handler rather than through
     * a return value.
     */
    @JavascriptInterface
    public void download(@NonNull JSONObject jsonObject, CocosCompletionHandler<String> response) {

    }

    @JavascriptInterface
    public void request(@NonNull JSONObject jsonObject, CocosCompletionHandler<String> response) {

    }
    /**
     * The string returned here goes straight back to the JavaScript caller; it is currently empty.
     */
    @JavascriptInterface
    public String getCache(@NonNull JSONObject jsonObject){
        return "";
    }
    @JavascriptInterface
    public void setCache(@NonNull JSONObject jsonObject ){

    }
    @JavascriptInterface
    public void log(@NonNull JSONObject jsonObject ){

    }
    @JavascriptInterface
    public void showToast(@NonNull JSONObject jsonObject){
    }
    @JavascriptInterface
    public void navigateBack(@NonNull JSONObject jsonObject){

    }
    @JavascriptInterface
    public void navigateTo(@NonNull JSONObject jsonObject){

    }
    @JavascriptInterface
    public void showModal(@NonNull JSONObject jsonObject ){
    }
    @JavascriptInterface
    public String getLogParameter(@NonNull JSONObject jsonObject){
        return "";
    }
    @JavascriptInterface
    public void showLoading(@NonNull JSONObject jsonObject){

    }
    @JavascriptInterface
    public void hideLoading(@NonNull JSONObject jsonObject ){

    }
    @JavascriptInterface
    public void hideDialog(@NonNull JSONObject jsonObject ){

    }
    @JavascriptInterface
    public void showVideo(@NonNull JSONObject jsonObject, CocosCompletionHandler<String> response) {

    }
    @JavascriptInterface
    public void wxLogin(@NonNull JSONObject jsonObject, CocosCompletionHandler<String> response) {

    }

    @JavascriptInterface
    public String getPollingData(@NonNull JSONObject jsonObject ){
        return "";
    }

    @JavascriptInterface
    public void showBanner(@NonNull JSONObject jsonObject ){

    }
    @JavascriptInterface
    public void hideBanner(@NonNull JSONObject jsonObject ){

    }

    @JavascriptInterface
    public void onShare(@NonNull JSONObject jsonObject ,CocosCompletionHandler<String> response){

    }

    @JavascriptInterface
    public void vibrator(@NonNull JSONObject jsonObject ,CocosCompletionHandler<String> response){

    }

    /**
     * Like getCache and getPollingData, this returns an empty string to the caller.
     */
    @JavascriptInterface
    public String getNetwork(@NonNull JSONObject jsonObject ){
        return "";
    }


}
