/*
 * Stand-in for blankj utilcode's GsonUtils calls obfuscated as x: a(object) = toJson,
 * a(json, type) = fromJson.
 */
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class x {
    public static String a(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T a(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
