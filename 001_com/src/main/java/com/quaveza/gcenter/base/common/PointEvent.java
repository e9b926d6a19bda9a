/*
 * Holds the string names of events, grouped into nested classes for the app, the gcenter SDK,
 * float_ items and login screens. Each group builds its values by putting a private PREFIX in
 * front of a suffix. For example, APP.EVENT_STAY is "app_alive_time" and FLOAT.EVENT_LOGOUT is
 * "float_logout", which keeps same-named events in different groups distinct. All values are
 * compile-time constants, so Java inlines them into the classes that read them, and those classes
 * must be recompiled after a value changes.
 */
package com.quaveza.gcenter.base.common;

/**
 * Only a namespace: it has no members besides the nested groups.
 */
public class PointEvent {

    public static class APP {
        /**
         * Each nested class declares its own private PREFIX, so a prefix cannot be read from
         * outside its group and is not shared between groups.
         */
        private static final String PREFIX = "app_";

        /**
         * The value is "app_first_atx_start"; the string, not the field name, is what identifies
         * the event.
         */
        public static final String EVENT_FIRST_ACT_START = PREFIX + "first_atx_start";

        public static final String EVENT_STAY = PREFIX + "alive_time";

        public static final String EVENT_PER_USE_LONG = PREFIX + "per_use_long";

        public static final String EVENT_PAGE = PREFIX + "page";

        public static final String EVENT_VIEW_PAGE = PREFIX + "view_page";

        public static final String EVENT_APP_CREATE = PREFIX + "application_create";

        public static final String EVENT_UPGRADE = PREFIX + "upgrade";

        public static final String EVENT_LOAD_UPGRADE = PREFIX + "load_upgrade";

        public static final String EVENT_QUESTION = PREFIX + "user_question";

        public static final String EVENT_LOAD = PREFIX + "config_load";

        public static final String EVENT_LOAD_CACHE = PREFIX + "config_load_cache";

        public static final String EVENT_LOAD_LOCAL = PREFIX + "config_load_local";

        public static final String EVENT_LAUNCH_END = PREFIX + "launch_end";

        public static final String EVENT_APP_PERMISSION = PREFIX + "launch_request_permissions";

        public static final String EVENT_MAIN_PAGE = PREFIX + "main_page";

        /**
         * The value is "app_application", which is also the start of EVENT_APP_CREATE's
         * "app_application_create", so any matching on name prefixes would catch both.
         */
        public static final String App = PREFIX + "application";
    }

    public static class GAME {
        private static final String PREFIX = "game_";
    }

    public static class GCSDK {

        /**
         * The prefix for SDK-level events; for example, EVENT_PAY becomes "gcenter_pay".
         */
        private static final String PREFIX = "gcenter_";
        public static final String EVENT_PAY = PREFIX + "pay";

        public static final String EVENT_LOGIN = PREFIX + "login";

        public static final String EVENT_FACE_VERIFY = PREFIX + "face_verify";

        public static final String EVENT_VIDEO_AD = PREFIX + "video_ad";

        public static final String EVENT_FEED_AD = PREFIX + "feed_ad";

        public static final String EVENT_SMALL_VIDEO_AD = PREFIX + "small_video_ad";

        public static final String EVENT_AGGREGATE_AD = PREFIX + "aggregate_ad";

        public static final String EVENT_INTERACTION_AD = PREFIX + "interaction_ad";

        public static final String EVENT_PULL_LIVE_AD = PREFIX + "pull_live_ad";

        public static final String EVENT_BANNER_AD = PREFIX + "banner_ad";

        public static final String EVENT_DIALOG_BANNER_AD = PREFIX + "dialog_banner_ad";

        public static final String EVENT_LOT_BANNER_AD = PREFIX + "lot_banner_ad";

        public static final String EVENT_SPLASH_AD = PREFIX + "splash_ad";

        public static final String EVENT_LOGOUT = PREFIX + "logout";

        public static final String EVENT_INIT = PREFIX + "init";

        public static final String EVENT_JOB_AD = PREFIX + "job_ad";

        public static final String EVENT_OPEN_QR = PREFIX + "open_qr";

        public static final String EVENT_AUTH = PREFIX + "auth";

        public static final String EVENT_INIT_APP = PREFIX + "init_app";

        public static final String EVENT_SUPER_LINK = PREFIX + "super_link";
        public static final String EVENT_ALI_AUTH = PREFIX + "ali_pay_auth";

        public static final String EVENT_CLOSE_APP = PREFIX + "close_app";
        public static final String EVENT_CALL_CLOSE_APP = PREFIX + "call_close_app";

        /**
         * The values are "gcenter_call_qtt_login" and "gcenter_call_qtt_real_login", which differ
         * only by the real_ part.
         */
        public static final String EVENT_CALL_QTT_LOGIN = PREFIX + "call_qtt_login";
        public static final String EVENT_CALL_QTT_REAL_LOGIN = PREFIX + "call_qtt_real_login";

        public static final String EVENT_SET_CALLBACK = PREFIX + "set_callback";
        public static final String EVENT_AUTH_UI = PREFIX + "auth_ui";
        public static final String EVENT_PRIVACY = PREFIX + "privacy";
        public static final String EVENT_PRIVACY2 = PREFIX + "privacy2";
        public static final String EVENT_TEEN = PREFIX + "teen_model";

        public static final String EVENT_OPEN_WEB_PAGE = PREFIX + "open_web_page";

        public static final String EVENT_OPEN_QTT_COIN_ACCOUNT = PREFIX + "open_coin_account";

        public static final String EVENT_OPEN_CHANNEL_ACCOUNT = PREFIX + "open_channel_account";

        public static final String EVENT_CERT = PREFIX + "id_cert";

        public static final String EVENT_FORCE_LOGIN = PREFIX + "force_login";

        public static final String EVENT_HOT_INTER_AD = PREFIX + "hot_inter_ad";

        public static final String EVENT_REAL_CERT_NONE = PREFIX + "real_cert_none";
        public static final String EVENT_REAL_CERT_INPUT = PREFIX + "real_cert_input";
        public static final String EVENT_REAL_CERT_TEEN_TIPS = PREFIX + "real_cert_teen_tips";
        public static final String EVENT_REAL_CERT_TEEN_SUCCESS = PREFIX + "real_cert_teen_success";

        public static final String EVENT_EXIT = PREFIX + "exit";

        public static final String EVENT_CP_HOTFIX = PREFIX + "cp_hotfix";

        public static final String EVENT_OPEN_FEED_BACK = PREFIX + "open_feed_back_page";

        /**
         * These two skip the gcenter_ prefix: the values are exactly "game_report" and "share",
         * and "game_report" has the same form as a game_-prefixed name.
         */
        public static final String EVENT_GAME_REPORT = "game_report";
        public static final String EVENT_GAME_SHARE = "share";
    }

    public static class FLOAT {
        /**
         * The prefix for the float_ group; EVENT_CENTER, for example, becomes "float_center".
         */
        private static final String PREFIX = "float_";

        public static final String EVENT_BALL = PREFIX + "ball";

        public static final String EVENT_BAR = PREFIX + "bar";

        public static final String EVENT_CENTER = PREFIX + "center";

        public static final String EVENT_ID_VERIFY = PREFIX + "id_verify";

        public static final String EVENT_CHANGE_PWD = PREFIX + "change_pwd";

        public static final String EVENT_LOGOUT_POP = PREFIX + "logout_pop";

        /**
         * "float_logout" differs from GCSDK.EVENT_LOGOUT ("gcenter_logout") only by prefix, and
         * from EVENT_LOGOUT_POP ("float_logout_pop") only by suffix, so pick the group
         * deliberately.
         */
        public static final String EVENT_LOGOUT = PREFIX + "logout";

        public static final String EVENT_FEED_BACK = PREFIX + "feed_back";

        public static final String EVENT_COUPON_LIST = PREFIX + "coupon_list";

        public static final String EVENT_SET_PWD = PREFIX + "set_pwd";

        public static final String EVENT_NOTICE_LIST = PREFIX + "notice_list";

        public static final String EVENT_NOTICE_TIPS = PREFIX + "notice_tips";

        public static final String EVENT_TEEN_MODE = PREFIX + "teen_mode";

        public static final String EVENT_GIFT_LIST = PREFIX + "gift_list";

        public static final String EVENT_GIFT_RECORD = PREFIX + "gift_record";

        public static final String EVENT_GIFT_DETAIL = PREFIX + "gift_detail";

        public static final String EVENT_GIFT_RECEIVE = PREFIX + "gift_receive";

        public static final String EVENT_GIFT_CODE = PREFIX + "gift_code";

        public static final String EVENT_BIND_PHONE = PREFIX + "bind_phone";
        public static final String EVENT_UNBIND_PHONE = PREFIX + "unbind_phone";

        public static final String EVENT_WITH_DRAW = PREFIX + "with_draw";

        /**
         * "float_page" parallels APP.EVENT_PAGE, whose value is "app_page".
         */
        public static final String EVENT_PAGE = PREFIX + "page";
    }

    public static class LOGIN {

        /**
         * The prefix for the login group; most names here end in _page or _button after it.
         */
        private static final String PREFIX = "login_";
        /**
         * The value is "login_dialog", which does not follow the field name.
         */
        public static final String EVENT_LOGIN_PAGE = PREFIX + "dialog";

        public static final String EVENT_ACCOUNT_SELECT_PAGE = PREFIX + "account_select_page";

        public static final String EVENT_LOGIN_SUCCESS = PREFIX + "successful";

        public static final String EVENT_PHONE_LOGIN_PAGE = PREFIX + "phone_login_page";

        public static final String EVENT_GRAPHIC_VERIFY = PREFIX + "graphic_verify";

        /**
         * The value is "login_verify_code"; the field name's spelling has no effect on it.
         */
        public static final String EVENT_VERIIFY_CODE = PREFIX + "verify_code";

        public static final String EVENT_PHONE_BIND_PAGE = PREFIX + "phone_binding_page";

        public static final String EVENT_PHONE_UNBIND_PAGE = PREFIX + "phone_unbinding_page";

        public static final String EVENT_PHONE_BIND_BUTTON = PREFIX + "phone_binding_button";

        public static final String EVENT_PHONE_UNBIND_BUTTON = PREFIX + "phone_unbinding_button";

        public static final String EVENT_PWD_LOGIN_PAGE = PREFIX + "password_login_page";

        public static final String EVENT_PWD_BIND = PREFIX + "password_binding_page";

        public static final String EVENT_PWD_BIND_BUTTON = PREFIX + "password_binding_button";

        public static final String EVENT_REGISTER_BUTTON = PREFIX + "registration_button";

        public static final String EVENT_FORGET_PWD = PREFIX + "forget_password_button";

        public static final String EVENT_FAST_REGISTER_PAGE = PREFIX + "fast_registration_page";

        /**
         * The value is "login_phone_one_login_page", a page-style string under a _BUTTON field
         * name.
         */
        public static final String EVENT_FAST_BUTTON = PREFIX + "phone_one_login_page";

        public static final String EVENT_BUTTON = PREFIX + "button";

        /**
         * The value is "login_wechat_login_page"; as with EVENT_FAST_BUTTON, check the string
         * rather than the field name.
         */
        public static final String EVENT_WX_BUTTON = PREFIX + "wechat_login_page";
    }
}
