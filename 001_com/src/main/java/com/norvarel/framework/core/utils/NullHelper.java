package com.norvarel.framework.core.utils;

public class NullHelper {

    public static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
