/*
 * Receives share and WeChat account calls from CocosBridge. share runs on the UI thread, reads
 * url, title, content, pic and type from the game's JSON, and picks an AppSharer flow by type.
 */
package org.cocos2dx.javascript.bridge.helper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

import org.cocos2dx.javascript.biz.AppSharer;
import org.cocos2dx.javascript.bridge.BridgeConstants;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.json.JSONObject;

public class CocosShareHelper {

  public void wxLogin(String paramJson) {

  }

  public void bindWechat(String paramJson) {
    ThreadUtils.runOnUiThread(new Runnable() {

      @Override
      public void run() {

      }
    });
  }

  public void share(final String paramJson, final String callbackFunc) {
    ThreadUtils.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        try {
          JSONObject object = new JSONObject(paramJson);
          // optString gives an empty string for a missing key, so absent fields reach AppSharer as
          // empty text, not null.
          String url = object.optString(BridgeConstants.JSON_KEY_URL);
          String title = object.optString(BridgeConstants.JSON_KEY_TITLE);
          String content = object.optString(BridgeConstants.JSON_KEY_CONTENT);
          String pic = object.optString(BridgeConstants.JSON_KEY_PIC);
          String type = object.optString(BridgeConstants.JSON_KEY_TYPE);

          // Only "normal" and "invitation" start a share, without calling callbackFunc. Any other
          // type, including a missing one, calls the fail callback. A JSON parse error is only
          // printed.
          switch (type){
            case "normal":
              //普通分享
              AppSharer.showShareDialogSimple(title,content,pic,url);
              break;
            case "invitation":
              //邀请分享
              AppSharer.shareInvite(ActivityUtils.getTopActivity(), url, title, pic);
              break;
            default:
              CocosBridge.jsCallbackFail(callbackFunc, "分享失败");
              break;
          }

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

}
