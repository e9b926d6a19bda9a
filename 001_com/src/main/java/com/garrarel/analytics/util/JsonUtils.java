package com.garrarel.analytics.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson with org.json.JSONObject fields written as nested JSON objects and read back from them.
 */
public class JsonUtils {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class,
                    (JsonSerializer<JSONObject>) (src, type, ctx) -> JsonParser.parseString(src.toString()))
            .registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, type, ctx) -> {
                try {
                    return new JSONObject(json.toString());
                } catch (JSONException e) {
                    return null;
                }
            })
            .create();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static JSONObject toJsonObject(Object object) {
        try {
            JsonElement element = GSON.toJsonTree(object);
            return new JSONObject(element.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
