/*
 * Stand-in for blankj utilcode's EncodeUtils, obfuscated as u: f(text) = urlEncode (UTF-8).
 */
package com.blankj.utilcode.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class u {
    public static String f(String input) {
        return input == null ? "" : URLEncoder.encode(input, StandardCharsets.UTF_8);
    }
}
