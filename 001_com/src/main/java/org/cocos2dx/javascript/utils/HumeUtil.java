/*
 * Returns the channel that HumeSDK reads for the app, falling back to AppManager's channel name
 * when that is empty.
 */
package org.cocos2dx.javascript.utils;

import com.blankj.utilcode.util.ObjectUtils;
import com.bytedance.hume.readapk.HumeSDK;
import com.lanrorex.basebiz.AppManager;

/**
 * 获取hume的基础信息
 */

public class HumeUtil {
    /**
     * 获取hume配置的channel
     */
    public static String getHumeChannel() {
        return HumeSDK.getChannel(AppManager.getApp());
    }

    /**
     * 获取hume配置的channel，为空的话，获取app本身的channel
     */
    public static String getHumeChannelOrAppChannel() {
        String channel = getHumeChannel();
        // ObjectUtils.isEmpty treats both null and "" as empty.
        if (ObjectUtils.isEmpty(channel)) {
            channel = AppManager.getChannelName();
        }
        return channel;
    }
}
