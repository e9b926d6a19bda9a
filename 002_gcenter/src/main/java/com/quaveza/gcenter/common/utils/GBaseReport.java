package com.quaveza.gcenter.common.utils;

import android.app.Activity;

import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;

import java.util.HashMap;
import java.util.Map;

/** The SDK's events, all under the "NAGame/Sdk" category with the app and user ids attached. */
public class GBaseReport {
    private static final String CATEGORY = "NAGame/Sdk";

    public static void reportGCSDKCommonEvent(String event, String action) {
        reportGCSDKCommonEvent(event, action, null);
    }

    public static void reportGCSDKCommonEvent(String event, String action, Map<String, String> extra) {
        EventUtils.trackEvent(CATEGORY, event, action, withIds(extra));
    }

    /** Sent at once instead of with the next batch. */
    public static void reportGCSDKCommonEventImmediate(String event, String action) {
        EventUtils.trackEventImmediate(CATEGORY, event, action, withIds(null));
    }

    public static void reportGCSDKShareEvent(String position, String info) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("position", position);
        extra.put("info", info);
        reportGCSDKCommonEvent("share", "call", extra);
    }

    public static void reportGCSDKADEvent(String event, String action, String slotId) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("slot_id", slotId);
        reportGCSDKCommonEvent(event, action, extra);
    }

    public static void reportAppEvent(String event, String action) {
        EventUtils.trackEvent("NAGame/App", event, action, withIds(null));
    }

    public static void reportGameHotFix(Activity activity, String resourceVersion) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("frame_version", GCConfigManager.getGameFrameVersion());
        extra.put("resource_version", resourceVersion);
        reportGCSDKCommonEvent("gcenter_cp_hotfix", "set", extra);
    }

    public static void reportWlxEvent(String action, String code, String appId, String sourceId, String productId, String categoryId) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("code", code);
        extra.put("wlx_app_id", appId);
        extra.put("wlx_source_id", sourceId);
        extra.put("wlx_product_id", productId);
        extra.put("wlx_category_id", categoryId);
        reportGCSDKCommonEvent("gcenter_wlx", action, extra);
    }

    private static HashMap<String, String> withIds(Map<String, String> extra) {
        HashMap<String, String> map = new HashMap<>();
        if (extra != null) {
            map.putAll(extra);
        }
        map.put("app_id", GCConfigManager.getAppId());
        map.put("member_id", GCUserInfoManager.get().getMemberId());
        return map;
    }
}
