/*
 * Shared names and numbers for the stats and settings code. Most members are String keys grouped
 * under the Chinese section comments, plus a few int values. Nothing in this file reads them, so
 * renaming a constant only affects its callers at compile time. Changing a String value changes
 * the name every caller uses at run time.
 */
package org.cocos2dx.javascript.stats.applog;

public class Constants {

    public final static String KEY_ANDROID_ID = "zdd_android_id";
    public final static String KEY_DEVICE_UID = "zdd_device_uid";
    public final static String KEY_IME = "zdd_ime";

    /**
     * DEF_GOAL_STEP and EXCHANGE are plain int values, not lookup names, so their readers use
     * these numbers directly.
     */
    public final static int DEF_GOAL_STEP = 6000;

    public final static int EXCHANGE = 10000;

    /**
     * 是否从自豆豆安装
     */
    public final static String KEY_INSTALL_FROM_MYSELF = "key_app_install_from_zdd";

    /**
     * 推广渠道
     */
    public final static String KEY_SRC_PLAT = "vta_src_plat";
    /**
     * 推广qid
     */
    public final static String KEY_SRC_QID = "vta_src_qid";

    public final static String KEY_GOLD_DIA_STYLE = "key_gold_dia_style";

    public final static String KEY_APP_QID="key_app_qid";
    public final static String KEY_APP_CLEAN_QID="key_app_clean_qid";
    /**
     * 注册时间
     */
    public final static String KEY_INSTALL_DATE = "key_install_date";

    /**
     * 缓存的步数记录
     */
    public final static String KEY_CACHE_STEP_RECORD = "key_cache_step_record";

    public final static String IS_APP_FIRST_OPEN="is_app_first_open";


    public final static String KEY_IS_JUDGED_VISITOR = "key_is_judged_visitor";

    /**------------------离线日志和在线日志保存----------------------*/
    // 批次号，本次启动批次号
    public static final String SHARE_INSTALL_BATCHID = "share_install_batchid";

    public static final String SHARE_INSTALL_LOG_UPLOAD = "share_install_log_upload";

    public static final String SHARE_INSTALL_ONLY_MARK = "share_install_only_mark";
    // 第一个页面
    public static final String SHARE_INSTALL_FROM = "share_install_from";
    // 邀请码
    public static final String SHARE_INSTALL_INVITE_CODE = "share_install_invite_code";



    public static final String BALANCE_MONEY="balance_money";
    public static final String BALANCE_COINS="balance_coins";

    //安装新日志 未上传
    public static final String UPLOAD_INSTALL_LOG_OAID_EMPTY="INSTALL_LOG_OAID_EMPTY";
    //启动新日志 未上传
    public static final String UPLOAD_OPEN_LOG_OAID_EMPTY="OPEN_LOG_OAID_EMPTY";

    public static final String DOUYIN_VIDEO_SHOW_VOICE_NOTIFY ="douyin_video_show_voice_notify";
    public static final String DOUYIN_VIDEO_SHOW_SLIDE_GUIDE="douyin_video_show_slide_guide";
    /**------------------安装信息收集----------------------*/
    public final static String INSTALL_CUSTOMER_DATA="install_customer_data";

    public final static String KEY_DOWNLOAD_POPUP="download_popup";

    public static final String TEENAGER_SP = "teenager_sp";

    /**---------------是否显示隐私政策----------------*/
    public final static String KEY_SHOW_PRIVACY_POLICY = "key_show_bdd_privacy_policy";

    /**
     * Not final: it starts at 0 and any code may reassign it at run time, so readers see whatever
     * value was last written.
     */
    public static int NEW_USER_TICKET;

    /**
     * Its value matches its name exactly, unlike most keys here.
     */
    public static final String KEY_GRADE = "KEY_GRADE";

    /** 是否清理了这次autoduration的webview 缓存*/
    public static final String KEY_CLEAR_WEBVIEW_CACHE_SWTICH_BY_SETTING = "key_clear_webview_cache_swtich_by_setting";

    /**---------添加到日历 start-----------*/
    /** pref 保存第一次不问我 点击的日期 */
    public static final String KEY_CALENDAR_REMINDER_DIALOG_SHOW_DATE = "key_calendar_reminder_dialog_show_date";
    /** pref 保存添加到日历关闭开启状态 true 为打开*/
    public static final String KEY_CALENDAR_REMINDER = "key_calendar_reminder";
    /**---------添加到日历 end-----------*/
}
