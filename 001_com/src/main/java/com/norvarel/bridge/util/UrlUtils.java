package com.norvarel.bridge.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The URLs already opened as their own document in this process.
 */
public class UrlUtils {
    private static final Set<String> sUrls = Collections.synchronizedSet(new HashSet<>());

    public static boolean isUrlExists(String url) {
        return url != null && sUrls.contains(url);
    }

    public static void addUrl(String url) {
        if (url != null) {
            sUrls.add(url);
        }
    }
}
