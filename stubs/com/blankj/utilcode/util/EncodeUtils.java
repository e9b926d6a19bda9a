/*
 * Stand-in for blankj utilcode's EncodeUtils (served only as an AAR): URL encoding (UTF-8).
 */
package com.blankj.utilcode.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class EncodeUtils {
    public static String urlEncode(String input) {
        return input == null ? "" : URLEncoder.encode(input, StandardCharsets.UTF_8);
    }
}
