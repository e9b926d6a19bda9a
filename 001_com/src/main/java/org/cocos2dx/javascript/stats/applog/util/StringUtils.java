/*
 * Small string helpers for phone checks, URL query joining and lenient number parsing; the literal
 * text "null" is treated like an empty value.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 是否是合法手机号
     * 1字头，后十位数字可随意
     */
    public static boolean isPhone(String phone) {
        // Matches exactly eleven digits starting with 1. For example, "13800000000" matches, while
        // a ten-digit string or one with a leading "+" does not.
        if (Pattern.compile("^(1)\\d{10}$").matcher(phone).matches()) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        // Also true for the four-letter text "null", so values written by replaceNull read back as
        // empty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 如果字符串为空，则返回 "null"
     *
     * @param str 转换的字符串
     */
    public static String replaceNull(String str) {
        return TextUtils.isEmpty(str) ? "null" : str;
    }


    /**
     * 拼接url和参数 ?和&符号处理
     */
    public static String assembleUrlAndParams(String baseUrl, String params) {
        // An empty base yields an empty string even when params are present; empty params return
        // the base unchanged.
        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        } else if (TextUtils.isEmpty(params)) {
            return baseUrl;
        }

        // With params "a=1": "x.com" becomes "x.com?a=1", "x.com?" becomes "x.com?a=1", and
        // "x.com?b=2" becomes "x.com?b=2&a=1". Params are appended as given, without encoding.
        if (!baseUrl.contains("?")) { //不包含？
            baseUrl += ("?" + params);
        } else { //包含？
            if (baseUrl.endsWith("?")) {//?符号在最后面
                baseUrl += params;
            } else {
                baseUrl += ("&" + params);
            }
        }
        return baseUrl;
    }

    public static float toFloat(String numStr) {
        return toFloat(numStr, 0);
    }

    public static int toInt(String numStr) {
        return toInt(numStr, 0);
    }

    public static long toLong(String numStr) {
        return toLong(numStr, 0);
    }

    /**
     * Empty, null or "null" input returns numDef, and so does text the parser rejects such as
     * "12abc". Only a parse failure prints a stack trace.
     */
    public static float toFloat(String numStr, float numDef) {
        try {
            if (isEmpty(numStr)) {
                return numDef;
            }
            return Float.parseFloat(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numDef;
    }

    public static int toInt(String numStr, int numDef) {
        try {
            if (isEmpty(numStr)) {
                return numDef;
            }
            return Integer.parseInt(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numDef;
    }

    /**
     * The default is taken as an int and widened to long, so it is limited to the int range.
     */
    public static long toLong(String numStr, int numDef) {
        try {
            if (isEmpty(numStr)) {
                return numDef;
            }
            return Long.parseLong(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numDef;
    }

}
