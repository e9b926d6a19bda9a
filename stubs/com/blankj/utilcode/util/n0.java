/*
 * Stand-in for blankj utilcode's SPUtils, obfuscated as n0: one named SharedPreferences file.
 * i(name) = getInstance, a(key, def) = getString, f(key) = getString with "", b(key, value) = put.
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
}
