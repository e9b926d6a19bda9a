/*
 * Holds the shared constants of the JavaScript-to-native bridge. These are the JSON keys read from
 * call parameters, result codes with their messages, and the system event names sent to the game.
 * CocosRequestHelper and CocosShareHelper read the JSON keys, and CocosLifeCycleHelper sends the
 * app show and hide events.
 */
package org.cocos2dx.javascript.bridge;

public class BridgeConstants {

  public static final String BRIDGE_NAME = "JSToNative";

  /* JSON KEY */
  public static final String JSON_KEY_METHOD = "method";
  public static final String JSON_KEY_DATA = "data";
  public static final String JSON_KEY_CALLBACK = "callback";
  public static final String JSON_KEY_FAIL_CALLBACK = "failCallback";
  public static final String JSON_KEY_CODE = "code";
  public static final String JSON_KEY_MESSAGE = "message";
  public static final String JSON_KEY_CANCELABLE = "cancelable";
  public static final String JSON_KEY_TYPE = "type";
  public static final String JSON_KEY_TITLE = "title";
  public static final String JSON_KEY_CONTENT = "content";
  public static final String JSON_KEY_PIC = "pic";
  public static final String JSON_KEY_URL = "url";



  /* CODE */
  public static final int CODE_SUCCESS = 0;
  public static final String MESSAGE_SUCCESS = "success";
  public static final int CODE_METHOD_UNDEFINED = 2;
  public static final String MESSAGE_METHOD_UNDEFINED = "method undefined";

  /* 各个功能用的 */
  public static final String CONFIG_MUSIC = "music";
  public static final String JSAPI_ALIAS_AD = "ad";

  /**
   * 配置值更改
   */
  public static final String SYSTEM_EVENT_CONFIG_CHANGE = "configChange";

  /**
   * CocosLifeCycleHelper sends this on each ON_RESUME and sends SYSTEM_EVENT_APP_HIDE on each
   * ON_PAUSE.
   */
  public static final String SYSTEM_EVENT_APP_SHOW = "onAppShow";

  /**
   * 当用户信息（头像，昵称之类的改变的时候）
   */
  public static final String SYSTEM_USER_INFO_CHANGE  = "userInfoChange";

  public static final String SYSTEM_EVENT_APP_HIDE = "onAppHide";

  public static final  String SYSTEM_EVENT_FOREGROUND    = "onForeground";

  public static final  String SYSTEM_EVENT_INVITE            = "invite";
  public static final  String SYSTEM_EVENT_NETWORK_CONNECTED = "networkConnected";
  public static final  String SYSTEM_EVENT_NETWORK_DISCONNECTED = "networkDisconnected";

}
