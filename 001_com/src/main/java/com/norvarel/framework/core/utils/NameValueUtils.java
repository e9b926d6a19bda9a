package com.norvarel.framework.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an ordered list of request parameters: {@code NameValueUtils.init().append(k, v).build()}.
 */
public class NameValueUtils {
    private final List<NameValuePair> pairs = new ArrayList<>();

    public static NameValueUtils init() {
        return new NameValueUtils();
    }

    public NameValueUtils append(String name, String value) {
        pairs.add(new NameValuePair(name, value));
        return this;
    }

    public NameValueUtils append(String name, int value) {
        return append(name, String.valueOf(value));
    }

    public List<NameValuePair> build() {
        return pairs;
    }

    public static class NameValuePair {
        private final String name;
        private final String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
