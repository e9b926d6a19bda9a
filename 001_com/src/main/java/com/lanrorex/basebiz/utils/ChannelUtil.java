/*
 * Compares the channel name from AppManager against fixed channel strings, with one predicate per
 * store. Each check is an exact, case-sensitive equals on the constant, so a null channel name
 * gives false in every predicate except isDefaultChannel. That predicate treats an empty or
 * missing name the same as the default constant.
 */
package com.lanrorex.basebiz.utils;

import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;

public class ChannelUtil {

    public static final String MEI_ZU = "meizu";
    public static final String XIAO_MI = "xiaomi";
    public static final String DEFAULT = "moren";
    public static final String HUA_WEI = "huawei";
    public static final String ALI = "alifenfa";
    public static final String VIVO = "vivo";
    public static final String SAMSUNG = "sanxing";
    public static final String YING_YONG_BAO = "yingyongbao";

    public static boolean isHuaWei() {
        return HUA_WEI.equals(AppManager.getChannelName());
    }

    public static boolean isAli() {
        return ALI.equals(AppManager.getChannelName());
    }

    public static boolean isXiaoMi() {
        return XIAO_MI.equals(AppManager.getChannelName());
    }

    public static boolean isMeiZu() {
        return MEI_ZU.equals(AppManager.getChannelName());
    }

    public static boolean isVivo() {
        return VIVO.equals(AppManager.getChannelName());
    }

    public static boolean isDefaultChannel() {
        // An empty or null name counts as the default channel, as does the literal default
        // constant.
        return TextUtils.isEmpty(AppManager.getChannelName())
                || DEFAULT.equals(AppManager.getChannelName());
    }

    public static boolean isYingYongBao() {
        return YING_YONG_BAO.equals(AppManager.getChannelName());
    }

    public static boolean isSamsung() {
        return SAMSUNG.equals(AppManager.getChannelName());
    }


}
