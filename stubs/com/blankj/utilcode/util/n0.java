/*
 * Stand-in for blankj utilcode's SPUtils, obfuscated as n0: one named SharedPreferences file.
 * i(name) = getInstance, a(key, def) = getString, f(key) = getString with "", b(key, value) = put
 * (String, boolean or int; a(key, def) reads each kind).
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n0 {
    private static final Map<String, n0> INSTANCES = new ConcurrentHashMap<>();
    private final String name;

    private n0(String name) {
        this.name = name;
    }

    public static n0 i(String name) {
        return INSTANCES.computeIfAbsent(name, n0::new);
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String a(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public String f(String key) {
        return a(key, "");
    }

    public void b(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean a(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void b(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public int a(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public void b(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
