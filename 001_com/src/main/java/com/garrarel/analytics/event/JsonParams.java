/*
 * Fluent wrapper that creates its JSONObject on the first put, so getJson returns null until then;
 * a failing put is printed and the chain continues.
 */
package com.garrarel.analytics.event;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams {
    public JSONObject json;
    public JsonParams put(String key, Object value) {
        if (json == null) {
            json = new JSONObject();
        }

        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject getJson() {
        return json;
    }
}
