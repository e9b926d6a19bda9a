/*
 * Holds one set of SDK configuration values as public fields, each starting from a default. Most
 * defaults are empty strings, a few are numbers, and the CMCC, CUCC and CTCC protocol URLs and the
 * calendar config start as null. Values are filled in by name through update(), which uses
 * reflection, so a field's name is its key and renaming a field changes which key it answers to.
 * cloneSelf() returns a shallow copy, and toString() prints a selected subset of the fields for
 * logging.
 */
package com.quaveza.gcenter.common.beans;

import android.util.Log;

import com.quaveza.gcenter.sdk.model.CalendarConfig;

import java.lang.reflect.Field;

public class ConfigBeen implements Cloneable {

    /**
     * A shared default instance. Its fields are public and mutable, so calling update() on it, or
     * on a cloneSelf() result that fell back to it, changes what every holder of Empty sees.
     */
    public final static ConfigBeen Empty = new ConfigBeen();

    /************************* 共用 *************************/

    // SDK Version
    public String Local_SDK_VERSION = "";
    // ConfigBeen Version
    public String Local_CONFIG_VERSION = "";

    /**
     * Starts at -1 rather than 0; toString prints it in quotes like the string fields.
     */
    public int ACTIVE_DAYS = -1;

    /************************* 全局配置区域 *************************/

    public String APP_NAME_CN = "";
    @Deprecated
    public String APP_NAME_EN = "";
    @Deprecated
    public String APP_ACCOUNT_ID = "";
    @Deprecated
    public String NATIVE_ID = "";
    // 微信登录AppID
    public String WX_LOGIN_APP_ID = "";
    // 微信登录 AppSecret
    public String WX_LOGIN_APP_SECRET = "";
    // QQ登录AppID
    public String QQ_LOGIN_APP_ID = "";
    // 中国移动AppId
    public String CMCC_LOGIN_APP_ID = "";
    // 中国移动AppSecret
    public String CMCC_LOGIN_APP_SECRET = "";
    // 中国联通AppId
    public String CUCC_LOGIN_APP_ID = "";
    // 中国联通AppSecret
    public String CUCC_LOGIN_APP_SECRET = "";
    // 中国移动协议接口的URL
    public String PROTOCOL_CMCC_LOGIN_URL;
    // 中国联通协议接口的URL
    public String PROTOCOL_CUCC_LOGIN_URL;
    // 微信分享AppID
    public String WX_SHARE_APP_ID = "";
    // QQ分享AppID
    public String QQ_SHARE_APP_ID = "";
    // 微博分享AppID
    public String WEIBO_SHARE_APP_ID = "";
    // 用户协议URL
    public String PROTOCOL_USER_URL = "";
    // 隐私协议URL
    public String PROTOCOL_PRIVACY_URL = "";
    // 中国电信协议接口的URL
    public String PROTOCOL_CTCC_LOGIN_URL;
    // 当前平台   gapp
    public String APP_PLATFORM = "gapp";
    // 版本更新ID
    public String VERSION_APP_ID = "";
    // 全局Config APP_ID
    public String GLOBAL_CONFIG_FLAG_APP_ID = "";
    // Abtest APP_ID
    public String ABTEST_APP_ID = "";
    // Abtest Maidian TopicId
    public String ABTEST_MAIDIAN_TOPICID = "";
    // 当前游戏账号来源
    public String GAME_SOURCE = "";
    // 游戏对应的AppId
    public String GAME_APP_ID = "";
    // 游戏账户系统模式
    public String GAME_LOGIN_MODEL = "0";
    // 账号登录方式的配置
    public String GAME_LOGIN_WAY = "0";
    // 用户第三方登录配置使用方式
    public String QTT_LOGIN_WAY = "3";
    // 支付APP_id
    public String DEFAULT_PAY_APP_ID = "";
    // 支付用户类型
    public String DEFAULT_PAY_USER_TYPE = "";
    // 支付场景
    public String DEFAULT_PAY_SCENE_ID = "";

    /**
     * The five auto-show reward-ad ints default to 0, except the login period, which defaults to
     * 30; this class fixes no unit for them. update() cannot set them, because it always passes a
     * String to Field.set.
     */
    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME = 0;

    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE = 0;

    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN = 0;

    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN = 0;

    public int CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN = 30;

    // 悬浮窗配置
    public String FLOAT_CONFIG = "";
    // 广点通APPID
    public String GDT_APP_ID = "";
    // 穿山甲APPID
    public String CJS_APP_ID = "";
    // 快手APPID
    public String KS_APP_ID = "";
    // SigMob APPID
    public String CP_EXTRA_SIGMOB_APP_ID = "";
    // Sigmob APPKey
    public String CP_EXTRA_SIGMOB_APP_KEY = "";

    // 查询支付结果的URL
    public String PAY_RESULT_QUERY_URL = "";
    /**
     * Left out of toString, so log output never shows whether it is on.
     */
    public boolean CULOG_ENABLE = false;
    // 用户反馈的渠道号
    public String FEEDBACK_CHANNEL = "igcenter";

    /**
     * Null by default, in which case toString prints an empty value. cloneSelf copies only the
     * reference, so a clone and its source share one CalendarConfig.
     */
    public CalendarConfig CALENDAR_CONFIG = null;

    @Override
    public String toString() {
        return "ConfigBeen{" +
                "APP_NAME_CN='" + APP_NAME_CN + '\'' +
                ", APP_NAME_EN='" + APP_NAME_EN + '\'' +
                ", APP_ACCOUNT_ID='" + APP_ACCOUNT_ID + '\'' +
                ", ACTIVE_DAYS='" + ACTIVE_DAYS + '\'' +
                ", NATIVE_ID='" + NATIVE_ID + '\'' +
                ", WX_LOGIN_APP_ID='" + WX_LOGIN_APP_ID + '\'' +
                ", WX_LOGIN_APP_SECRET='" + WX_LOGIN_APP_SECRET + '\'' +
                ", QQ_LOGIN_APP_ID='" + QQ_LOGIN_APP_ID + '\'' +
                ", CMCC_LOGIN_APP_ID='" + CMCC_LOGIN_APP_ID + '\'' +
                ", CMCC_LOGIN_APP_SECRET='" + CMCC_LOGIN_APP_SECRET + '\'' +
                ", CUCC_LOGIN_APP_ID='" + CUCC_LOGIN_APP_ID + '\'' +
                ", CUCC_LOGIN_APP_SECRET='" + CUCC_LOGIN_APP_SECRET + '\'' +
                ", WX_SHARE_APP_ID='" + WX_SHARE_APP_ID + '\'' +
                ", QQ_SHARE_APP_ID='" + QQ_SHARE_APP_ID + '\'' +
                ", WEIBO_SHARE_APP_ID='" + WEIBO_SHARE_APP_ID + '\'' +
                ", PROTOCOL_USER_URL='" + PROTOCOL_USER_URL + '\'' +
                ", PROTOCOL_PRIVACY_URL='" + PROTOCOL_PRIVACY_URL + '\'' +
                ", APP_PLATFORM='" + APP_PLATFORM + '\'' +
                ", VERSION_APP_ID='" + VERSION_APP_ID + '\'' +
                ", GLOBAL_CONFIG_FLAG_APP_ID='" + GLOBAL_CONFIG_FLAG_APP_ID + '\'' +
                ", ABTEST_APP_ID='" + ABTEST_APP_ID + '\'' +
                ", ABTEST_MAIDIAN_TOPICID='" + ABTEST_MAIDIAN_TOPICID + '\'' +
                ", GAME_SOURCE='" + GAME_SOURCE + '\'' +
                ", GAME_APP_ID='" + GAME_APP_ID + '\'' +
                ", GAME_LOGIN_MODEL='" + GAME_LOGIN_MODEL + '\'' +
                ", GAME_LOGIN_WAY='" + GAME_LOGIN_WAY + '\'' +
                ", DEFAULT_PAY_APP_ID=" + DEFAULT_PAY_APP_ID + '\'' +
                ", DEFAULT_PAY_USER_TYPE=" + DEFAULT_PAY_USER_TYPE + '\'' +
                ", DEFAULT_PAY_SCENE_ID=" + DEFAULT_PAY_SCENE_ID + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN + '\'' +
                ", CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN=" + CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN + '\'' +
                ", CALENDAR_CONFIG=" + (CALENDAR_CONFIG != null ? CALENDAR_CONFIG.toString() : "") + "'}";
    }

    /**
     * Returns the shallow field-by-field copy made by Object.clone, so string fields are shared
     * but, being immutable, cannot change through either object. On CloneNotSupportedException the
     * stack trace is printed and the shared Empty comes back instead of a fresh object.
     */
    public ConfigBeen cloneSelf(){
        ConfigBeen cloned = Empty;
        try {
            cloned = (ConfigBeen) this.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return cloned;
    }

    // 通过反射按字段名写入字符串值
    public void update(String name, String value) {
        try {
            // getField finds only public fields and only by exact name, case included, so
            // update("app_name_cn", ...) finds nothing. A missing name lands in the catch and is
            // only logged, and the object stays unchanged.
            Field field = ConfigBeen.class.getField(name);
            field.setAccessible(true);
            // The value is always a String, so only String fields can take it. Naming an int,
            // boolean or CalendarConfig field makes Field.set throw IllegalArgumentException,
            // which this catch does not list, so the exception reaches the caller.
            field.set(this, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Logs that updating the named field failed and drops the exception itself.
            Log.i("GCenterSdkLog", String.format("[%s]更新失败", name));
        }
    }
}
