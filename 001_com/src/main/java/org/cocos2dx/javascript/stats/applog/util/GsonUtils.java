/*
 * Wraps Gson for JSON conversion. Most methods catch errors, print the stack trace and return an
 * empty list or null. jsonToHashMap, jsonToHashMapString and mapToJson let Gson exceptions
 * propagate. mGson uses default settings, and mGson2 pretty-prints and leaves HTML characters
 * unescaped. CommonParameterizedType describes List<clazz> at run time so Gson can build typed
 * elements.
 */
package org.cocos2dx.javascript.stats.applog.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Gson 工具类
 *
 */
public class GsonUtils {
    private static Gson mGson = new Gson();
    /**
     * Used only by objToJsonString2.
     */
    private static Gson mGson2 = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();


    /**
     * 把json串转成List
     *
     * @param jsonArrayString json数组字符串
     * @return ArrList
     */
    public static ArrayList<String> jsonToArrList(String jsonArrayString) {
        // Gson returns null for null or empty input and malformed JSON is caught, so both cases
        // give an empty list.
        ArrayList<String> mlist = null;
        try {
            Type parameterizedType = new TypeToken<ArrayList<String>>() {
            }.getType();
            mlist = mGson.fromJson(jsonArrayString, parameterizedType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        return mlist;
    }

    /**
     * @return 返回 HashMap<String, HashSet < String>>
     */
    public static HashMap<String, HashSet<String>> jsonToHashMap(String jsonString) {
        Gson gson = new Gson();

        // Returns null for null or empty input, and a parse error is thrown to the caller rather
        // than caught.
        HashMap<String, HashSet<String>> retMap =
                gson.fromJson(jsonString, new TypeToken<HashMap<String, HashSet<String>>>() {
                }.getType());
        return retMap;
    }


    /**
     * @return 返回 HashMap<String, String>
     */
    public static HashMap<String, String> jsonToHashMapString(String jsonString) {
        Gson gson = new Gson();

        HashMap<String, String> retMap =
                gson.fromJson(jsonString, new TypeToken<HashMap<String, String>>() {
                }.getType());
        return retMap;
    }

    /**
     * 支持泛型
     * 把json串转成List
     *
     * @param jsonArrayString json数组字符串
     * @return List<T>
     */
    public static <T> List<T> jsonToList(String jsonArrayString) {
        // The TypeToken holds the type variable T, not a concrete class, so Gson cannot tell the
        // element type and builds JSON objects as its default map type rather than as T.
        List<T> mlist = null;
        try {
            Type parameterizedType = new TypeToken<List<T>>() {
            }.getType();
            mlist = mGson.fromJson(jsonArrayString, parameterizedType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        return mlist;
    }

    /**
     * 支持泛型
     * 把json串转成List
     *
     * @param jsonArrayString json数组字符串
     * @return List<T>
     */
    public static <T> List<T> jsonToList(String jsonArrayString, Class<T> clazz) {
        List<T> mlist = null;
        try {
            // Gson reads this as List<clazz>, so each array element is built as a clazz instance;
            // for example, clazz String and ["a","b"] give a list of two Strings.
            Type type = new CommonParameterizedType(clazz);
            mlist = mGson.fromJson(jsonArrayString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        return mlist;
    }

    /**
     * 把json串转成指定对象实体类
     *
     * @param jsonObjects json字符串
     * @param clazz       指定的对象实体类
     * @return 对象实体
     */
    public static <T> T jsonToObj(String jsonObjects, Class<T> clazz) {
        // Returns null both on a parse error and for null or empty input.
        T mClass = null;
        try {
            mClass = mGson.fromJson(jsonObjects, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClass;
    }

    /**
     * 把json串转成指定类型的对象
     *
     * @param jsonObjects json字符串
     * @param clazz       指定的类型
     * @return 对象实体
     */
    public static <T> T jsonToObj(String jsonObjects, Type clazz) {
        T mClass = null;
        try {
            mClass = mGson.fromJson(jsonObjects, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mClass;
    }

    /**
     * 把Map转换成Json格式
     *
     * @param objectMap map对象
     * @param <T>       泛型
     * @return json字符串
     */
    public static <T> String mapToJson(Map<String, T> objectMap) {
        return mGson.toJson(objectMap);  //返回json字符串
    }

    /**
     * 把java对象转换成JSON字符串
     *
     * @param obj Java对象
     * @return json String
     */
    public static String objToJsonString(Object obj) {
        String result = null;
        try {
            result = mGson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 把java对象转换成JSON字符串
     *
     * @param obj Java对象
     * @return json String
     */
    public static String objToJsonString2(Object obj) {
        String result = null;
        try {
            result = mGson2.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A minimal ParameterizedType for List<clazz> with no owner type, enough for Gson to resolve
     * the element class.
     */
    private static class CommonParameterizedType implements ParameterizedType {
        private Class clazz;

        public CommonParameterizedType(Class clazz) {
            this.clazz = clazz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

}
