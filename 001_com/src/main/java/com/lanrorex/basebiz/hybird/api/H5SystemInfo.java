/*
 * Device and app description returned to the page by getSystemInfo and serialized to JSON in
 * toString. All values are captured by field initializers when an instance is built, so later
 * changes to the sources do not affect an instance that already exists.
 */
package com.lanrorex.basebiz.hybird.api;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.basebiz.utils.ScreenUtils;

import java.io.Serializable;

@Keep
public class H5SystemInfo implements Serializable {

    /**
     * Shared by all instances; set these before building an H5SystemInfo, since userUrl and bizUrl
     * copy them only at construction.
     */
    public static String sUser = "";

    public static String sBiz = "";

    public String version = AppManager.getAppVersionName();
    public String platform = "android";
    public String system = AppCommonParamUtil.getOsVersion();
    public String channel = AppManager.getChannelName();
    public String brand = AppCommonParamUtil.getDeviceBrand();
    public String model = AppCommonParamUtil.getDeviceModel();
    public String appName = AppCommonParamUtil.getAppNameForApi();
    public boolean debug = AppManager.issServerDebug();
    public int screenWidth = ScreenUtils.getScreenWidth();
    public int screenHeight = ScreenUtils.getScreenHeight();
    public String userUrl = sUser;
    public String bizUrl = sBiz;

    @Override
    public String toString() {
        // Gson serializes the public fields, so the field names here are the JSON keys the page
        // sees.
        return GsonUtils.toJson(this);
    }
}
