/*
 * Body of one event upload: the constructor fills the time, SDK version, key, token, a fresh
 * request id, a signature, the test flag, and new device and user blocks. putEvent then appends
 * events to the list.
 */
package com.garrarel.analytics.data.databean;

import android.content.Context;

import com.garrarel.analytics.GrowthAnalytics;
import com.garrarel.analytics.GrowthConfig;
import com.garrarel.analytics.util.ContextUtils;
import com.garrarel.analytics.util.DataUtils;
import com.garrarel.analytics.util.InnoSdkHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单次事件上报所需上下文
 */
public class RequestDataInfo {

    /**
     * 当前UTC时间戳(以毫秒为单位)
     */
    public long ts;

    /**
     * 采集SDK版本号
     */
    public String sdk_v = GrowthAnalytics.SDK_VERSION;

    /**
     * APP的key
     */
    public String app_key;

    /**
     * 服务端分配的令牌
     */
    public String tk;

    /**
     * 每个事件上报请求应使用唯一标识
     */
    public String req_id;

    /**
     * 设备信息
     */
    public DeviceInfo device_info;

    /**
     * 用户信息
     */
    public UserProfile user_profile;

    /**
     * 事件列表
     */
    public List<EventInfo> event;

    /**
     * 验证签名
     */
    public String sign;

    /**
     * 调试模式
     */
    public int is_test;

    public int s2s = 0;

    public RequestDataInfo() {
        Context context = ContextUtils.getAppContext();
        // Runs before the GrowthConfig fields below are read.
        InnoSdkHelper.loadInnoInfo(context);
        ts = System.currentTimeMillis();
        app_key = GrowthConfig.appKey;
        tk = GrowthConfig.token;
        req_id = DataUtils.generateId();
        // The signature source is key, secret and request id joined with no separator: key k,
        // secret s and id r1 give the md5 of ksr1. A null key or secret joins as the text null.
        String signSrc = app_key + GrowthConfig.appSecret + req_id;
        sign = DataUtils.md5Hex(signSrc.getBytes(), 0, signSrc.length());

        // is_test is 1 only while GrowthAnalytics.testMode is true.
        is_test = GrowthAnalytics.testMode ? 1 : 0;
        device_info = new DeviceInfo();
        user_profile = new UserProfile();
        event = new ArrayList<>();
    }

    public void putEvent(EventInfo eventItem) {
        event.add(eventItem);
    }

    public void putEvent(List<EventInfo> eventItems) {
        event.addAll(eventItems);
    }

}
