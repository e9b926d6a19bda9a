/*
 * Holds the service endpoint URLs as mutable static strings. init builds each one by appending a
 * fixed path to sUserDomain or sToolDomain, so both domains must be set before it runs. Until then
 * every endpoint field stays empty, and a later domain change has no effect until init is called
 * again.
 */
package com.lanrorex.basebiz.api;

/**
 * :服务器地址
 */

public class ITApiUrlConfig {
    // ApiException log tag
    public static String TAG = "itapi";

    /**
     * Used only for the region and IP lookups; every other endpoint is built on sUserDomain.
     */
    public static String sToolDomain = "";
    public static String sUserDomain = "";

    public static String sAccountLoginMobile = "";//手机号登录
    public static String sSendSms = "";//发送验证码
    public static String sAccountAutoLogin = "";//自动登录
    public static String sAccountThirdLogin = ""; //第三方账号登录
    public static String sToolGetIPOutside = ""; //获取本机ip
    public static String sToolGetLocation = ""; //获取ip对应的国家地区等信息
    public static String sAccountLoginVisitor = ""; //游客登录
    public static String sAccountLoginOneKey = "";//一键登录
    public static String sAccountBindMobile = ""; //绑定手机号
    public static String sAccountBindThirdAccount = ""; //绑定第三方账号
    public static String sAccountNewPrize = "";// 领取新用户奖励
    public static String sAccountExist = ""; //检查用户是否存在
    public static String sAccountLoginQtt = ""; //qtt登录

    /**
     * Reads the domains once: if sUserDomain is D, sAccountLoginMobile becomes D +
     * "/login/mobile".
     */
    public static void init() {
        sAccountLoginMobile = sUserDomain + "/login/mobile";
        sSendSms = sUserDomain + "/send_sms/send";
        sAccountAutoLogin = sUserDomain + "/login/auto_by_token";
        sAccountThirdLogin = sUserDomain + "/login/third_account";
        sToolGetLocation = sToolDomain + "/tool/get_region";
        sToolGetIPOutside = sToolDomain+"/tool/get_ip";
        sAccountLoginVisitor = sUserDomain+ "/login/visitor";
        sAccountLoginOneKey = sUserDomain+  "/login/quick";
        sAccountBindMobile = sUserDomain+ "/account/bind_mobile";
        sAccountBindThirdAccount = sUserDomain+ "/account/bind_third_account";
        sAccountNewPrize = sUserDomain+ "/account/get_new_prize";
        sAccountExist = sUserDomain+ "/account/accountname_isexists";
        sAccountLoginQtt = sUserDomain+ "/login/qtt";
    }
}
