/*
 * Stand-in for blankj utilcode's ObjectUtils under its readable name (other callers use e0).
 */
package com.blankj.utilcode.util;

public final class ObjectUtils {
    public static boolean isEmpty(Object o) {
        return e0.a(o);
    }

    public static boolean isNotEmpty(Object o) {
        return !e0.a(o);
    }

    public static boolean equals(Object o1, Object o2) {
        return e0.a(o1, o2);
    }
}
