/*
 * Stand-in for blankj utilcode's ObjectUtils, obfuscated as e0 in the build the app uses:
 * a = isEmpty (or equals for two objects), b and c = isNotEmpty.
 */
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class e0 {
    public static boolean a(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }

    public static boolean a(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static boolean b(Object o) {
        return !a(o);
    }

    public static boolean c(Object o) {
        return !a(o);
    }
}
