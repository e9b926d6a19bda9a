/*
 * Exposes static methods that the game's JavaScript calls by name through @JavascriptInterface,
 * and routes most of them to one shared helper per area: UI and ads, requests, sharing and config.
 * Getters build their answer at once and return it as a JSON string. Calls that take a
 * callbackFunc name pass it on, so a helper can answer later through jsCallback, which wraps
 * results in an ApiResponse and hands them to Js. The static state is shared by every caller.
 * start must run with the host's Lifecycle before app show and hide events reach the game, and
 * calling it again replaces the old observer.
 */
package org.cocos2dx.javascript.bridge;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.api.H5SystemInfo;
import com.lanrorex.basebiz.hybird.api.H5UserInfo;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.quaveza.gcenter.sdk.GCenterSDK;

import org.cocos2dx.javascript.biz.CloudControl;
import org.cocos2dx.javascript.bridge.helper.CocosConfigHelper;
import org.cocos2dx.javascript.bridge.helper.CocosLifeCycleHelper;
import org.cocos2dx.javascript.bridge.helper.CocosRequestHelper;
import org.cocos2dx.javascript.bridge.helper.CocosShareHelper;
import org.cocos2dx.javascript.bridge.helper.CocosUIHelper;
import org.cocos2dx.javascript.utils.SysUtils;
import org.json.JSONObject;

/**
 * 主要的桥梁类
 * 各个功能的具体实现都交给Helper处理
 *
 */
public class CocosBridge {

  /**
   * Only start creates this helper, so it stays null and no lifecycle events are sent until start
   * runs.
   */
  private static CocosLifeCycleHelper cocosLifeCycleHelper;
  /**
   * These helpers are created once when the class loads and are shared by all bridge calls; the
   * request helper keeps every pending subscription.
   */
  private static CocosRequestHelper   cocosRequestHelper = new CocosRequestHelper();
  private static CocosShareHelper     cocosShareHelper   = new CocosShareHelper();
  private static CocosUIHelper        cocosUIHelper      = new CocosUIHelper();
  private static CocosConfigHelper    cocosConfigHelper  = new CocosConfigHelper();

  public static void start(Lifecycle lifecycle) {
    // Removing the old observer first keeps a second start from leaving two helpers that each send
    // every show and hide event.
    if (cocosLifeCycleHelper != null) {
      cocosLifeCycleHelper.destroy();
    }
    cocosLifeCycleHelper = new CocosLifeCycleHelper(lifecycle);
  }

  @JavascriptInterface
  public static String getSystemInfo() {
    return GsonUtils.toJson(new H5SystemInfo());
  }

  @JavascriptInterface
  public static String getCloudControl() {
    return GsonUtils.toJson(CloudControl.sCloudControlBean);
  }

  /**
   * 用户信息
   */
  @JavascriptInterface
  public static String getUserInfo() {
    // Name, avatar, id, user type and the full account object stay unset without loaded account
    // info, except the nickname, which becomes an empty string; uid and mobile are read from
    // AccountManager either way.
    AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
    H5UserInfo userInfo = new H5UserInfo();
    userInfo.nickname = accountInfo != null ? accountInfo.getNickName() : "";
    userInfo.uid = AccountManager.getInstance().getUid();
    userInfo.mobile = AccountManager.getInstance().getMobile();
    if (accountInfo != null) {
      userInfo.avatar = accountInfo.getAvatar();
      userInfo.id = accountInfo.getId();
      userInfo.user_type = accountInfo.getPriorityPlatFormInfo().getUser_type();
      userInfo.userinfo = accountInfo;
    }
    return GsonUtils.toJson(userInfo);
  }

  @JavascriptInterface
  public static void logout(String params) {
    AccountManager.getInstance().logOut();
    }

  /**
   * 退出登录
   */
  @Deprecated
  @JavascriptInterface
  public static void loginOut(String params) {
    AccountManager.getInstance().logOut();
  }

  /**
   * 微信登录
   */
  @JavascriptInterface
  public static void wxLogin(String params) {
    cocosShareHelper.wxLogin(params);
  }

  @JavascriptInterface
  public static void bindWechat(String params) {
    cocosShareHelper.bindWechat(params);
  }

  @JavascriptInterface
  public static void showToast(String message) {
    cocosUIHelper.showToast(message);
  }

  @JavascriptInterface
  public static void showLoading(String params, String callbackFunc) {
    cocosUIHelper.showLoading(params, callbackFunc);
  }

  @JavascriptInterface
  public static void showModal(JSONObject data) {

  }

  @JavascriptInterface
  public static void hideLoading() {
    cocosUIHelper.hideLoading();
  }

  @JavascriptInterface
  public static void log(String message) {
    cocosUIHelper.log(message);
  }

  @JavascriptInterface
  public static void showDialog(JSONObject data) {

  }

  @JavascriptInterface
  public static void hideDialog(JSONObject params) {

  }

  @JavascriptInterface
  public static String getQttParams() {
    // Builds the two SDK values into a small JSON object; if building it throws, the exception is
    // printed and the caller gets "{}".
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("tk", GCenterSDK.getInstance().getTk());
      jsonObject.put("tuid", GCenterSDK.getInstance().getTUid());
      return jsonObject.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "{}";
  }

  /**
   * 修改游戏加载进度
   */
  @JavascriptInterface
  public static void setGameLoadProgress(String params) {
    cocosUIHelper.setGameLoadProgress(params);
  }

    @JavascriptInterface
    public static String getLogParameter() {
        // Serializes the app's common parameter map to JSON text anew on each call.
        return GsonUtils.toJson(AppCommonParamUtil.getAppCommonParamMap());
    }

    @JavascriptInterface
    public static String getNetwork() {
        // FormatCommonUtils.formatNetWork turns the current network type into the returned string.
        return FormatCommonUtils.formatNetWork(NetworkUtils.getNetworkType());
    }

  /**
   * 回退界面
   */
  @JavascriptInterface
  public static void navigateBack(String data) {

  }

  /**
   * 跳转界面
   */
  @JavascriptInterface
  public static void navigateTo(String data) {
    cocosUIHelper.navigateTo(data);
  }

  /**
   * 读取配置
   */
  @JavascriptInterface
  public static String getConfig(String config,String defaultValue) {
    // Each read is logged with its key and value before returning.
    String value = cocosConfigHelper.getConfig(config, defaultValue);
    LogUtils.i("getConfig", config, value);
    return value;
  }

  /**
   * 保存配置
   */
  @JavascriptInterface
  public static void setConfig(String config, String value) {
    cocosConfigHelper.setConfig(config, value);
  }

  /**
   * 重启App
   */
  @JavascriptInterface
  public static void restartApp() {
    // ThreadUtils.runOnUiThread makes the relaunch run on the main thread, whatever thread the
    // game called from.
    ThreadUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        SysUtils.relaunchApp(true);
      }
    });
  }

  /**
   * 发起请求
   */
  @JavascriptInterface
  public static void request(String paramJson, String callbackFunc) {
    // Returns before the network call finishes; the answer reaches the game later through
    // callbackFunc.
    cocosRequestHelper.request(paramJson, callbackFunc);
  }

  @JavascriptInterface
  public static void preloadAd(String paramJson) {
    cocosUIHelper.preloadAd(paramJson);
  }

  @JavascriptInterface
  public static void showAd(String paramJson, String callbackFunc) {
    cocosUIHelper.showAd(paramJson, callbackFunc);
  }

  /**
   * These deprecated per-type ad calls each forward to the matching type-specific method of the UI
   * helper; showAd takes the general path.
   */
  @Deprecated
  @JavascriptInterface
  public static void showNewInterstitial(String paramJson, String callbackFunc) {
    cocosUIHelper.showNewInterstitial(paramJson, callbackFunc);
  }

  @Deprecated
  @JavascriptInterface
  public static void showInterstitial(String paramJson, String callbackFunc) {
    cocosUIHelper.showInterstitial(paramJson, callbackFunc);
  }

  @Deprecated
  @JavascriptInterface
  public static void showVideo(String paramJson, String callbackFunc) {
    cocosUIHelper.showVideoAd(paramJson, callbackFunc);
  }

  @Deprecated
  @JavascriptInterface
  public static void showBanner(String paramJson, String callbackFunc) {
    cocosUIHelper.showBannerAd(paramJson, callbackFunc);
  }

  @Deprecated
  @JavascriptInterface
  public static void showFullScreenVideo(String paramJson, String callbackFunc) {
    cocosUIHelper.showFullScreenVideoAd(paramJson, callbackFunc);
  }

  @Deprecated
  @JavascriptInterface
  public static void showMinBanner(String paramJson, String callbackFunc) {
    cocosUIHelper.showMinBannerAd(paramJson, callbackFunc);
  }

  // The hide calls name no callback: paramJson is not a function the game could be called back on.
  @JavascriptInterface
  public static void hideBanner(String paramJson) {
    cocosUIHelper.hideBannerAd(null);
  }

  @JavascriptInterface
  public static void hideMinBanner(String paramJson) {
    cocosUIHelper.hideMinBannerAd(null);
  }

  @JavascriptInterface
  public static void hideFeedAd(String paramJson) {
    cocosUIHelper.hideFeedAd(null);
  }

  @JavascriptInterface
  public static void hideFloatIconAd(String paramJson) {
    cocosUIHelper.hideFloatIconAd(null);
  }

  /**
   * 分享功能
   */
  @JavascriptInterface
  public static void onShare(String paramJson, String callbackFunc) {
    cocosShareHelper.share(paramJson, callbackFunc);
  }


  /**
   * Builds a plain success response: code 0, no data and an empty message.
   */
  public static ApiResponse getResponse() {
    return getResponse(0, null, "");
  }

  /**
   * Shared builder for the success and failure helpers below; it only sets the three fields and
   * does not check them.
   */
  public static <T> ApiResponse<T> getResponse(int code, T data, String message) {
    ApiResponse<T> apiResponse = new ApiResponse<>();
    apiResponse.setCode(code);
    apiResponse.setData(data);
    apiResponse.setMessage(message);
    return apiResponse;
  }

  /**
   * Success answers carry code 0, the data and an empty message. Fail answers carry code -1, no
   * data and the given text, so the game can tell them apart by code.
   */
  public static <T> void jsCallbackSuccess(String callback, T data) {
    jsCallback(callback, getResponse(0, data, ""));
  }

  public static void jsCallbackFail(String callback, String msg) {
    jsCallback(callback, getResponse(-1, null, msg));
  }

  /**
   * A null response calls the callback with no arguments. Otherwise the single argument is the
   * response's toString text, so its format follows ApiResponse.toString.
   */
  public static void jsCallback(String callback, ApiResponse response) {
    if (response == null) {
      Js.call(callback);
    } else {
      Js.call(callback, response.toString());
    }
  }

  /**
   * Uses the same null and non-null branching as jsCallback, but the call goes out through
   * Js.callGlobal instead of Js.call.
   */
  public static void jsCallbackGlobal(String callback, ApiResponse response) {
    if (response == null) {
      Js.callGlobal(callback);
    } else {
      Js.callGlobal(callback, response.toString());
    }
  }

  /**
   * Passes the text through unchanged; CocosRequestHelper uses this form to return a server's raw
   * response text.
   */
  public static void jsCallback(String callback, String response) {
    if (response == null) {
      Js.call(callback);
    } else {
      Js.call(callback, response);
    }
  }

  @JavascriptInterface
  public static String canShowAd() {
    // Answers canShow as true without checking anything; if building the JSON throws, "{}" is
    // returned.
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("canShow", true);
      return jsonObject.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "{}";
  }

}
