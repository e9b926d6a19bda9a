/*
 * Forwards a game event from web content by passing its "method" and "data" strings to
 * Js.sendSystemEvent; if either key is missing, it only prints the JSONException.
 */
package org.cocos2dx.javascript.h5.helper;

import org.cocos2dx.javascript.bridge.Js;
import org.json.JSONException;
import org.json.JSONObject;

public class H5GameHelper {

    public void sendGameEvent(JSONObject json) {
        try {
            Js.sendSystemEvent(json.getString("method"), json.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
