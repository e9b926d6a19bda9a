/*
 * Collects string keys for stored settings and flags: config, location, certification and teen
 * prompts, ad reward counts, first-report markers, payment options, login state and privacy
 * choices. The values are the keys themselves, so changing one makes code read and write a
 * different entry than before.
 */
package com.quaveza.gcenter.base.common;

/**
 * A plain holder of constants with no methods or state.
 */
public class PreKeySet {

    /**
     * The config and its version are kept under separate keys, both starting with qc_sdk_.
     */
    public static final String SP_KEY_CONFIG = "qc_sdk_config";
    public static final String SP_KEY_CONFIG_VERSION = "qc_sdk_config_version";
    public static final String KEY_LOGIN_EDIT_PHONE = "key_qtt_login_phone";
    public static final String KEY_IS_NEW_OPEN = "key_is_new_open";
    public static final String KEY_IS_EMULATOR = "key_is_emulator";
    public static final String KEY_IS_FIRST_OPEN_GAME = "key_is_first_open_game";

    public static final String KEY_LOCATION_CITY = "key_location_city";
    public static final String KEY_LONGITUDE = "key_longitude";
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_LOCATION_TIME = "key_location_time";

    public static final String KEY_CHECK_RISK = "key_check_risk";

    public static final String KEY_CERT_GUIDE_SHOW_TIME = "key_cert_guide_show_time";
    public static final String KEY_CERT_GUEST_PLAY_ALTER_SHOWED = "key_cert_guest_play_alter_showed";
    public static final String KEY_TEEN_PROTECT_SHOW_TIME = "key_teen_protect_show_time";

    /**
     * The reward config and the reward count use separate keys, so each can be read or cleared on
     * its own.
     */
    public static final String KEY_AD_REWARD_CONFIG = "key_ad_reward_config";
    public static final String KEY_T0_AD_REWARD_COUNT = "key_t0_ad_reward_count";

    public static final String KEY_RECORD_DAY = "key_record_day";
    public static final String KEY_RECORD_TIME = "key_record_time";

    public static final String KEY_IS_FIRST_REPORT_TIME = "key_is_first_report_time";
    public static final String KEY_IS_FIRST_REPORT_ROLE_LOADED = "key_is_first_report_role_loaded";
    public static final String KEY_IS_FIRST_REPORT_LOAD_FINISH = "key_is_first_report_load_finish";

    public static final String KEY_LOCAL_START_MODEL = "key_local_start_model";

    public static final String KEY_PAY_APP_ID = "key_pay_app_id";
    public static final String KEY_PAY_SCENE_ID = "key_pay_scene_id";
    public static final String KEY_PAY_USER_TYPE = "key_pay_user_type";
    public static final String KEY_PAY_PRODUCT_NAME = "key_pay_product_name";
    public static final String KEY_PAY_HIDE_WAY = "key_pay_hide_way";
    public static final String KEY_PAY_HIDE_COIN = "key_pay_hide_coin";
    /**
     * Unlike most keys here, these two carry no key_ prefix: "nlx_deep_link" and
     * "silent_login_status".
     */
    public static final String KEY_NLX_DEEP_LINK = "nlx_deep_link";
    public static final String KEY_HAS_SILENT_LOGIN = "silent_login_status";
    public static final String KEY_WLX_INFO_CONSUMED = "key_wlx_info_consumed";

    /**
     * These three use the game_center_ prefix instead of key_ or qc_sdk_.
     */
    public static final String SP_KEY_PRIVACY_ALLOWED = "game_center_privacy_allowed";
    public static final String SP_KEY_USER_LABEL = "game_center_user_label";
    public static final String SP_USER_LABEL_SKIP = "game_center_user_label_skip";

}
