/*
 * Routes JSON messages from script to CocosApi methods, picked by reflection from the "method"
 * field, and returns a JSON reply string at once. init must run before postMessage, because
 * without a CocosApi every call gets the default code 2 reply; destroy releases it again. A method
 * taking (JSONObject, CocosCompletionHandler) is invoked later on the UI thread with a handler
 * that reports under callBackID. A method taking only JSONObject is invoked immediately, and its
 * return value becomes "data".
 */
package org.cocos2dx.javascript.bridge.old;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ThreadUtils;

import java.lang.reflect.Method;

import org.cocos2dx.javascript.bridge.old.api.CocosApi;
import org.json.JSONException;
import org.json.JSONObject;

public class CocosBridgeHelper {

    private CocosApi mCocosApi;

    /**
     * Fallback reply of code 2, "method undefined". It is returned when no CocosApi or matching
     * method exists, or when a step throws before the code is overwritten.
     */
    private JSONObject getDefault() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 2);
            obj.put("message", "method undefined");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * success的时候调用
     *
     * @param id       调用Cocos2dx的js的函数id
     * @param content  调用的返回值
     * @param isRemove 是否移除对应的js对应的回调
     */
    public static void evaluateJavascript(int id, String content, boolean isRemove) {
        throw new RuntimeException("未实现，需要启用下面的代码");
    }

    /**
     * fail的时候调用
     *
     * @param id       调用Cocos2dx的js的函数id
     * @param message  出错返回值
     * @param isRemove 是否移除对应的js对应的回调
     */
    public static void evaluateFail(int id, String message, boolean isRemove) {
        // For example, message "timeout" gives {"code": -1,"message": "timeout","data": {}}; the
        // text is inserted as is.
        String content = "{\"code\": -1,\"message\": \"" + message + "\",\"data\": {}}";
        evaluateJavascript(id, content, isRemove);
    }

    public CocosBridgeHelper() {
    }

    public void destroy() {
        if (mCocosApi != null) {
            mCocosApi.destroy();
            // Clearing the field makes later postMessage calls return the default reply.
            mCocosApi = null;
        }
    }

    /**
     * @param lifecycle Activity的观察者，管理一些操作
     */
    public void init(Lifecycle lifecycle) {
        mCocosApi = new CocosApi();
        mCocosApi.attachToLifeCycle(lifecycle);
    }

    /**
     * A params string that is not a JSON object is caught below and yields the default reply; a
     * missing "isRemove" reads as false.
     */
    public String postMessage(String params, int callBackID) {
        JSONObject default_result = getDefault();
        try {
            final JSONObject jsonObject = new JSONObject(params);
            final String methodName = jsonObject.optString("method");
            boolean isRemove = jsonObject.optBoolean("isRemove");
            // Read once into a local so the UI-thread runnable keeps this instance even if destroy
            // clears the field meanwhile.
            final CocosApi cocosApi = mCocosApi;
            if (cocosApi == null) {
                return default_result.toString();
            }
            Method method = null;
            boolean async = false;
            try {
                // The two-argument form is tried first, so a public method overloaded in both
                // forms is always treated as asynchronous.
                method = CocosApi.class.getMethod(methodName, JSONObject.class, CocosCompletionHandler.class);
                async = true;
            } catch (Exception ignoredOne) {
                try {
                    method = CocosApi.class.getMethod(methodName, JSONObject.class);
                } catch (Exception ignoredTwo) {
                }
            }
            if (method == null) {
                return default_result.toString();
            }
            method.setAccessible(true);
            if (async) {
                final Method methodAsyn = method;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            methodAsyn.invoke(cocosApi, jsonObject, new CocosCompletionHandler<String>() {
                                @Override
                                public void success(String data) {
                                    evaluateJavascript(callBackID, data, isRemove);
                                }

                                @Override
                                public void fail(String message) {
                                    evaluateFail(callBackID, message, isRemove);
                                }
                            });

                        } catch (Exception e) {
                            // An invoke failure here is only printed, so script receives no fail
                            // callback for it.
                            e.printStackTrace();
                        }
                    }
                });
                // Code 0 here only means the call was scheduled; the real outcome arrives later
                // through the handler under callBackID.
                default_result.put("code", 0);
                default_result.put("message", "success");
            } else {
                // 如果有返回值，同步通信
                Object returnValue = method.invoke(cocosApi, jsonObject);
                default_result.put("code", 0);
                default_result.put("message", "success");
                // A null return value makes org.json remove "data", so the reply then has no data
                // key.
                default_result.put("data", returnValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return default_result.toString();

    }
}
