/*
 * Device block of an upload request: field initializers copy the GrowthConfig device values at
 * construction. The constructor gathers screen size, carrier and current network type into a
 * DeviceInfoProperties, which JsonUtils turns into the properties JSON.
 */
package com.garrarel.analytics.data.databean;

import android.content.Context;

import com.garrarel.analytics.GrowthConfig;
import com.garrarel.analytics.util.ContextUtils;
import com.garrarel.analytics.util.JsonUtils;
import com.garrarel.analytics.util.NetworkUtils;

import org.json.JSONObject;

/**
 * 设备属性
 */
public class DeviceInfo {

    //操作系统类型
    public int os = 0;
    //当前设备属于手机或者pad
    public String device = GrowthConfig.deviceType;

    //oaid
    public String oaid = GrowthConfig.oaidValue;

    public String android_id = GrowthConfig.androidId;

    //使用何种方式获取Device_id
    public String dtu = GrowthConfig.dtu;

    //应用包的versionName
    public String app_version_name = GrowthConfig.appVersionName;

    //应用包的versionCode
    public int app_version_code = GrowthConfig.appVersionCode;

    //设备品牌
    public String brand = GrowthConfig.brand;

    //设备型号
    public String model = GrowthConfig.model;

    //操作系统版本
    public String os_version = GrowthConfig.osVersion;

    public JSONObject properties;

    /**
     * Values are snapshots, so device collection must fill GrowthConfig before the first
     * DeviceInfo is made; fields still unset stay null or 0. The network type is queried anew for
     * every instance.
     */
    public DeviceInfo() {
        DeviceInfoProperties deviceInfoProperties = new DeviceInfoProperties();
        deviceInfoProperties.screen_height = GrowthConfig.screenHeight;
        deviceInfoProperties.screen_width = GrowthConfig.screenWidth;
        deviceInfoProperties.provider = GrowthConfig.provider;
        Context context = ContextUtils.getAppContext();
        deviceInfoProperties.network = NetworkUtils.getNetworkType(context);
        // 解析到properties
        properties = JsonUtils.toJsonObject(deviceInfoProperties);
    }
}
