/*
 * Holds a map from platform names to integers and turns it into a JSONObject by serializing it
 * with Gson and parsing the result.
 */
package org.cocos2dx.javascript.model;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class AppStartBean implements Serializable {
    Map<String, Integer> platform;

    /**
     * Returns null when the conversion throws.
     */
    public JSONObject getAdShowJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(GsonUtils.toJson(platform));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
