package com.norvarel.framework.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson-backed JSON helpers; text that does not parse gives null (or the default of a getter).
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObj(String json, Class<T> clazz) {
        return toObj(json, (Type) clazz);
    }

    public static <T> T toObj(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> toListObj(String json, Class<T> clazz) {
        return toObj(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * The named member of a JSON object as text (nested objects as their JSON), or "".
     */
    public static String getString(String json, String key) {
        JsonElement element = member(json, key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static int getInt(String json, String key) {
        JsonElement element = member(json, key);
        try {
            return element == null ? 0 : element.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonElement member(String json, String key) {
        try {
            JsonElement root = JsonParser.parseString(json);
            return root.isJsonObject() ? ((JsonObject) root).get(key) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
