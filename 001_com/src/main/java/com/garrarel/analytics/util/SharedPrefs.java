/*
 * Wraps one app-private SharedPreferences file behind static get and put helpers, and opens the
 * file and a single shared editor lazily on first use through the application context. Plain
 * values are applied at once. For JSON-valued keys, putJsonField edits a cached JSONObject that is
 * seeded from the stored string, and those edits reach storage only when flushJsonKey or
 * flushJsonCache writes each cached object back as a string. Arbitrary objects are stored as the
 * Base64 text of their Java serialization. cacheLock guards the JSON cache and prefLock guards
 * flushes, while plain puts take neither lock.
 */
package com.garrarel.analytics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SharedPrefs {
    private static final String PREF_NAME = "com.growth.analytics";
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public final static String EVENT_LIST_KEY = "sp_event_list";

    private static final Object prefLock = new Object();

    private static final Object cacheLock = new Object();
    /**
     * Parsed JSON per key; an entry can hold edits that are not yet stored, and entries are
     * dropped only by clearAll.
     */
    private static Map<String, JSONObject> jsonCache = new HashMap<>();

    /**
     * Only the in-memory copy changes; a JSONException, from a malformed stored string or a value
     * JSONObject rejects such as NaN, is printed and the field is dropped.
     */
    public static void putJsonField(final String key, String field, Object value) {
        if (key == null) {
            return;
        }
        synchronized (cacheLock) {
            try {
                initPrefs();
                JSONObject jsonObject = jsonCache.get(key);
                if (jsonObject == null) {
                    // A missing key starts as "{}", an empty object.
                    String json = sharedPreferences.getString(key, "{}");
                    jsonObject = new JSONObject(json);
                }
                jsonObject.put(field, value);
                jsonCache.put(key, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Becomes true once any helper or warmUp has run initPrefs.
     */
    public static boolean isInitialized() {
        return sharedPreferences != null && editor != null;
    }

    public static void putString2(String key, String value) {
        initPrefs();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Opens the file under prefLock ahead of time so later calls find it ready.
     */
    public static void warmUp() {
        synchronized (prefLock) {
            initPrefs();
        }
    }

    /**
     * Locks are taken as cacheLock then prefLock; any code taking both must keep this order. Every
     * cached object is staged and a single apply writes them all.
     */
    public static void flushJsonCache() {
        synchronized (cacheLock) {
            synchronized (prefLock) {
                initPrefs();
                for (String key : jsonCache.keySet()) {
                    flushJsonKey2(key);
                }
                editor.apply();
            }
        }
    }

    public static void putLong2(String key, long value) {
        initPrefs();
        editor.putLong(key, value);
        editor.apply();
    }

    public static Set<String> getStringSet(String key) {
        initPrefs();
        // Returns null when the key is absent.
        return sharedPreferences.getStringSet(key, null);
    }

    public static void remove(String key) {
        initPrefs();
        editor.remove(key);
        editor.apply();
    }

    /**
     * When the key is not cached, nothing is staged and apply writes nothing new.
     */
    public static void flushJsonKey(String key) {
        synchronized (prefLock) {
            initPrefs();
            flushJsonKey2(key);
            editor.apply();
        }
    }

    /**
     * Absent keys read as 0, the same value a stored zero gives.
     */
    public static int getInt(String key) {
        initPrefs();
        int result = 0;
        if (sharedPreferences != null) {
            result = sharedPreferences.getInt(key, 0);
        }
        return result;
    }

    public static long getLong(String key) {
        initPrefs();
        long result = 0L;
        if (sharedPreferences != null) {
            result = sharedPreferences.getLong(key, 0L);
        }
        return result;
    }

    /**
     * Returns defaultValue, which may be null, when the key is absent.
     */
    public static String getString(String key, String defaultValue) {
        initPrefs();

        String result = "";
        if (sharedPreferences != null) {
            result = sharedPreferences.getString(key, defaultValue);
        }
        return result;
    }

    /**
     * Cached objects are written to storage before the cache is emptied, so stored values stay;
     * only the in-memory copies go. Re-entering cacheLock inside flushJsonCache is allowed because
     * Java monitors are reentrant.
     */
    public static void clearAll() {
        synchronized (cacheLock) {
            initPrefs();
            SharedPrefs.flushJsonCache();
            jsonCache.clear();
        }
    }

    /**
     * A cache hit skips storage. Otherwise the stored string is parsed and cached only if
     * non-empty, so a stored "{}" gives length 0, is not cached and returns null, and a malformed
     * string leaves jsonObject null and also returns null.
     */
    public static Object getJsonValue(String key, String field) {
        if (key == null) {
            return null;
        }
        initPrefs();
        JSONObject jsonObject = jsonCache.get(key);
        if (jsonObject == null) {
            try {
                String json = sharedPreferences.getString(key, "{}");
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null && jsonObject.length() > 0) {
                synchronized (cacheLock) {
                    jsonCache.put(key, jsonObject);
                }
            } else {
                //如果缓存和文件都为空，则返回
                return null;
            }
        }
        try {
            // JSONObject.get throws for a missing field, so that case also ends in null.
            return jsonObject.get(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A missing or empty value gives null. The cast is unchecked, so a wrong T fails in the
     * caller, not inside this try.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key) {
        try {
            initPrefs();
            String string = sharedPreferences.getString(key, "");
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            byte[] base64 = Base64.decode(string, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis = new ObjectInputStream(bais);
            return (T) bis.readObject();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void putStringSet2(String key, Set<String> value) {
        initPrefs();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        initPrefs();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        initPrefs();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        initPrefs();
        editor.putLong(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        initPrefs();
        boolean result = false;
        if (sharedPreferences != null) {
            result = sharedPreferences.getBoolean(key, false);
        }
        return result;
    }

    public static void putStringSet(String key, Set<String> value) {
        initPrefs();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void putInt(String key, int value) {
        initPrefs();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Stored as a set, so order and duplicates are lost: ("a", "b", "a") becomes {"a", "b"}.
     */
    public static void putStringArray(String key, String... array) {
        initPrefs();
        editor.putStringSet(key, new HashSet<>(Arrays.asList(array)));
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        initPrefs();
        boolean result = defaultValue;
        if (sharedPreferences != null) {
            result = sharedPreferences.getBoolean(key, defaultValue);
        }
        return result;
    }

    /**
     * Only stages into the editor; callers must apply.
     */
    private static void flushJsonKey2(String key) {
        initPrefs();
        JSONObject jsonObject = jsonCache.get(key);
        if (jsonObject != null) {
            editor.putString(key, jsonObject.toString());
        }
    }

    /**
     * null is stored as "", which getObject reads back as null. An object that is not Serializable
     * makes writeObject throw, which is caught and returns false.
     */
    public static <T> boolean putObject(String key, T object) {
        try {
            initPrefs();
            if (object == null) {
                editor.putString(key, "");
                editor.apply();
                return true;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String base = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(key, base);
            editor.apply();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs ContextUtils.getAppContext() to be non-null before first use; it takes no lock itself.
     */
    private static void initPrefs() {
        if (sharedPreferences == null || editor == null) {
            sharedPreferences = ContextUtils.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
    }

}
