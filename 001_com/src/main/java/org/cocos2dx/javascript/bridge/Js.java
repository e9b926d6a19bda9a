package org.cocos2dx.javascript.bridge;

import android.text.TextUtils;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Native → JS: each call becomes a script that the engine evaluates on its GL thread. A callback
 * named by the game is called with its JSON argument as a string; a global function or a system
 * event is only called when the game has defined it.
 */
public class Js {

    public static void call(String fn) {
        call(fn, null);
    }

    public static void call(String fn, String json) {
        if (!TextUtils.isEmpty(fn)) {
            eval(fn + "(" + arg(json) + ");");
        }
    }

    public static void callGlobal(String fn) {
        callGlobal(fn, null);
    }

    public static void callGlobal(String fn, String json) {
        if (!TextUtils.isEmpty(fn)) {
            String global = "globalThis[" + JSONObject.quote(fn) + "]";
            eval(global + " && " + global + "(" + arg(json) + ");");
        }
    }

    public static void sendSystemEvent(String event) {
        sendSystemEvent(event, null);
    }

    public static void sendSystemEvent(String event, String data) {
        String args = JSONObject.quote(event) + (data == null ? "" : ", " + arg(data));
        eval("globalThis.onSystemEvent && globalThis.onSystemEvent(" + args + ");");
    }

    private static String arg(String json) {
        return json == null ? "" : JSONObject.quote(json);
    }

    private static void eval(final String script) {
        Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
