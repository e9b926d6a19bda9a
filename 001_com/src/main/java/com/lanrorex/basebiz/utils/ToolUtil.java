package com.lanrorex.basebiz.utils;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolUtil {
    /**
     * Get the value of {@code key} if it exists in the {@code Map}, otherwise
     * return {@code defaultValue}.
     *
     * @param map          the {@code Map} to get {@code key}'s value from
     * @param key          the key whose associated value is to be returned
     * @param defaultValue the value to be returned if the value of {@code key}
     *                     isn't present
     * @param <T>          the type of the returning value
     * @return the value of {@code key} if it exists, otherwise {@code
     * defaultValue}
     */
    public static <T> T getOrDefault(Map<?, ?> map, Object key, T defaultValue) {
        // A key mapped to null also yields defaultValue. The cast is unchecked, so a wrong type
        // fails at the caller.
        Object o = map.get(key);
        if (o != null) {
            return (T) o;
        }
        return defaultValue;
    }


    public static Map<String, Object> parseJSON2Map(JSONObject jsonObject) {
        // Stays null unless ObjectUtils.isNotEmpty accepts the object.
        Map<String, Object> map = null;
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            map = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            String key;
            while (keys.hasNext()) {
                key = keys.next();
                try {
                    // Nested objects and arrays are stored as the JSONObject returns them. A key
                    // whose lookup fails is skipped.
                    map.put(key, jsonObject.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
