package com.quaveza.gcenter.open;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int game_network_security_config = 2131886084;
        public static final int gc_file_paths = 2131886085;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int GCCodeEditText_strokeBackground = 0;
        public static final int GCCodeEditText_strokeHeight = 1;
        public static final int GCCodeEditText_strokeLength = 2;
        public static final int GCCodeEditText_strokePadding = 3;
        public static final int GCCodeEditText_strokeWidth = 4;
        public static final int GCEqualLayout_gc_orientation = 0;
        public static final int[] GCCodeEditText = new int[]{2130903951, 2130903953, 2130903954, 2130903955, 2130903957};
        public static final int[] GCEqualLayout = new int[]{2130903417};

        private styleable() {
        }
    }

    public static final class style {
        public static final int GCLoginDialog = 2131755254;
        public static final int GCSdkBaseAlphaDialog = 2131755255;
        public static final int GCSdkBaseDeepLinkTheme = 2131755256;
        public static final int GCSdkBaseFullScreenTheme = 2131755257;
        public static final int GCSdkBaseNoneAnimation = 2131755258;
        public static final int GCSdkBaseSplashTheme = 2131755259;
        public static final int SparkLiteUpgradeDialog = 2131755336;

        private style() {
        }
    }

    public static final class string {
        public static final int gc_app_name = 2131689557;
        public static final int gc_login_account_error = 2131689558;
        public static final int gc_login_account_phone_error = 2131689559;
        public static final int gc_login_btn_text = 2131689560;
        public static final int gc_login_change_pwd_not_same = 2131689561;
        public static final int gc_login_change_pwd_success = 2131689562;
        public static final int gc_login_fast_register_fail = 2131689563;
        public static final int gc_login_find_pwd_fail = 2131689564;
        public static final int gc_login_get_v_code = 2131689565;
        public static final int gc_login_img_vcode_error = 2131689566;
        public static final int gc_login_network_error = 2131689567;
        public static final int gc_login_phone_error = 2131689568;
        public static final int gc_login_protocol_check = 2131689569;
        public static final int gc_login_pwd_error = 2131689570;
        public static final int gc_login_str_account_input = 2131689571;
        public static final int gc_login_str_account_login = 2131689572;
        public static final int gc_login_str_bind = 2131689573;
        public static final int gc_login_str_cancel_under_line = 2131689574;
        public static final int gc_login_str_fast_login = 2131689575;
        public static final int gc_login_str_find_pwd = 2131689576;
        public static final int gc_login_str_history = 2131689577;
        public static final int gc_login_str_i_agree = 2131689578;
        public static final int gc_login_str_login_account = 2131689579;
        public static final int gc_login_str_login_wx = 2131689580;
        public static final int gc_login_str_new_pwd = 2131689581;
        public static final int gc_login_str_old_pwd = 2131689582;
        public static final int gc_login_str_phone_code_login = 2131689583;
        public static final int gc_login_str_phone_input = 2131689584;
        public static final int gc_login_str_pwd_input = 2131689585;
        public static final int gc_login_str_re_new_pwd = 2131689586;
        public static final int gc_login_str_register_login = 2131689587;
        public static final int gc_login_str_reset = 2131689588;
        public static final int gc_login_str_set = 2131689589;
        public static final int gc_login_str_toast_bind_phone = 2131689590;
        public static final int gc_login_str_un_bind = 2131689591;
        public static final int gc_login_str_v_code_input = 2131689592;
        public static final int gc_login_str_ver = 2131689593;
        public static final int gc_login_str_wx_login = 2131689594;
        public static final int gc_login_user_protocol = 2131689595;
        public static final int gc_login_user_protocol_2 = 2131689596;
        public static final int gc_login_vcode_error = 2131689597;
        public static final int gc_login_vcode_fetch_error = 2131689598;
        public static final int gc_login_wx_exception = 2131689599;
        public static final int gc_login_wx_fail = 2131689600;
        public static final int gc_login_wx_fail_not_install = 2131689601;
        public static final int gc_login_wx_fail_retry = 2131689602;
        public static final int gc_login_wx_success = 2131689603;
        public static final int gc_net_error_retry = 2131689604;
        public static final int gc_net_error_text = 2131689605;
        public static final int gc_sdk_base_splash_tips = 2131689606;
        public static final int gc_sdk_base_str_agree = 2131689607;
        public static final int gc_sdk_base_str_confirm = 2131689608;
        public static final int gc_sdk_base_str_disagree = 2131689609;
        public static final int gc_sdk_base_str_disagree_2 = 2131689610;
        public static final int gc_sdk_base_str_go_teen = 2131689611;
        public static final int gc_sdk_base_str_i_know = 2131689612;
        public static final int gc_sdk_base_str_loading = 2131689613;
        public static final int gc_sdk_base_str_privacy = 2131689614;
        public static final int gc_sdk_base_str_privacy_desc1 = 2131689615;
        public static final int gc_sdk_base_str_privacy_desc2 = 2131689616;
        public static final int gc_sdk_base_str_skip = 2131689617;
        public static final int gc_sdk_base_str_teen_protect = 2131689618;
        public static final int gc_sdk_base_str_user_label_title = 2131689619;
        public static final int gc_sdk_base_str_watch_privacy = 2131689620;
        public static final int gc_sdk_coupon_coupon_need = 2131689621;
        public static final int gc_sdk_coupon_day_withdraw = 2131689622;
        public static final int gc_sdk_coupon_has = 2131689623;
        public static final int gc_sdk_coupon_tomorrow = 2131689624;
        public static final int gc_sdk_coupon_withdraw = 2131689625;
        public static final int gc_sdk_str_identify_card = 2131689626;
        public static final int gc_sdk_str_identify_name = 2131689627;
        public static final int gc_str_cancel = 2131689628;
        public static final int gc_str_continue_play = 2131689629;
        public static final int gc_str_continue_play_desc = 2131689630;
        public static final int gc_str_guest_login_notice = 2131689631;
        public static final int gc_str_i_know = 2131689632;
        public static final int gc_str_keep_guest = 2131689633;
        public static final int gc_str_leave_game = 2131689634;
        public static final int gc_str_little_tips = 2131689635;
        public static final int gc_str_login = 2131689636;
        public static final int gc_str_man = 2131689637;
        public static final int gc_str_ok = 2131689638;
        public static final int gc_str_teen_description = 2131689639;
        public static final int gc_str_tips_creator = 2131689640;
        public static final int gc_str_tips_net_connect = 2131689641;
        public static final int gc_str_token_failure = 2131689642;
        public static final int plat_qtt_str_click_retry = 2131689895;
        public static final int plat_qtt_str_withdraw_amount = 2131689896;
        public static final int plat_qtt_str_withdraw_bind = 2131689897;
        public static final int plat_qtt_str_withdraw_btn = 2131689898;
        public static final int plat_qtt_str_withdraw_change_bind = 2131689899;
        public static final int plat_qtt_str_withdraw_def = 2131689900;
        public static final int plat_qtt_str_withdraw_notify = 2131689901;
        public static final int plat_qtt_str_withdraw_sub_title = 2131689902;
        public static final int plat_qtt_str_withdraw_title = 2131689903;
        public static final int plat_qtt_str_withdraw_unbind = 2131689904;
        public static final int plat_qtt_str_withdraw_unit = 2131689905;
        public static final int plat_qtt_str_withdraw_way = 2131689906;
        public static final int plat_qtt_str_withdraw_wx = 2131689907;
        public static final int plat_qtt_str_withdraw_zfb = 2131689908;
        public static final int upgrade_has_pkg_confirm = 2131690114;
        public static final int upgrade_has_pkg_delay = 2131690115;
        public static final int upgrade_move_download_background = 2131690116;
        public static final int upgrade_no_pkg_confirm = 2131690117;
        public static final int upgrade_no_pkg_delay = 2131690118;
        public static final int upgrade_pkg_info_format = 2131690119;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int gc_close_gray = 2131492867;
        public static final int gc_sdk_icon_login_close = 2131492868;
        public static final int gc_sdk_icon_round_close = 2131492869;
        public static final int ic_launcher = 2131492870;
        public static final int spark_lite_icon_upgrade_percent = 2131492901;
        public static final int spark_lite_icon_upgrade_rockets = 2131492902;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int gc_dlg_common = 2131427394;
        public static final int gc_dlg_god_model = 2131427395;
        public static final int gc_fragment_teen_main_page = 2131427396;
        public static final int gc_fragment_teen_set_pwd = 2131427397;
        public static final int gc_item_ad_menus = 2131427398;
        public static final int gc_item_permission_layout = 2131427399;
        public static final int gc_layout_ad_banner = 2131427400;
        public static final int gc_layout_dlg = 2131427401;
        public static final int gc_layout_logout_dialog = 2131427402;
        public static final int gc_login_child_account_pwd = 2131427403;
        public static final int gc_login_child_phone_sms = 2131427404;
        public static final int gc_login_chip_layout_account_ev = 2131427405;
        public static final int gc_login_chip_layout_btn = 2131427406;
        public static final int gc_login_chip_layout_checkbox = 2131427407;
        public static final int gc_login_chip_layout_fast_login = 2131427408;
        public static final int gc_login_chip_layout_find_pwd_txt = 2131427409;
        public static final int gc_login_chip_layout_history = 2131427410;
        public static final int gc_login_chip_layout_phone_btn = 2131427411;
        public static final int gc_login_chip_layout_phone_ev = 2131427412;
        public static final int gc_login_chip_layout_privacy_text = 2131427413;
        public static final int gc_login_chip_layout_pwd_ev = 2131427414;
        public static final int gc_login_chip_layout_switcher = 2131427415;
        public static final int gc_login_chip_layout_title_bar = 2131427416;
        public static final int gc_login_chip_layout_v_code_ev = 2131427417;
        public static final int gc_login_chip_layout_wx = 2131427418;
        public static final int gc_login_chip_layout_wx_large = 2131427419;
        public static final int gc_login_dialog_bind_phone = 2131427420;
        public static final int gc_login_dialog_change_dialog = 2131427421;
        public static final int gc_login_dialog_find_pwd_by_phone = 2131427422;
        public static final int gc_login_dialog_guest_warn = 2131427423;
        public static final int gc_login_dialog_image_vcode = 2131427424;
        public static final int gc_login_dialog_set_password = 2131427425;
        public static final int gc_login_item_history_account = 2131427426;
        public static final int gc_login_layout_dialog = 2131427427;
        public static final int gc_login_test_layout_dialog = 2131427428;
        public static final int gc_sdk_activity_layout_cert = 2131427429;
        public static final int gc_sdk_activity_layout_coupon = 2131427430;
        public static final int gc_sdk_activity_layout_teen = 2131427431;
        public static final int gc_sdk_base_activity_splash = 2131427432;
        public static final int gc_sdk_base_dialog_cert = 2131427433;
        public static final int gc_sdk_base_dialog_coin = 2131427434;
        public static final int gc_sdk_base_dialog_common = 2131427435;
        public static final int gc_sdk_base_dialog_identify = 2131427436;
        public static final int gc_sdk_base_dialog_teenager_tip = 2131427437;
        public static final int gc_sdk_base_disagree_dialog = 2131427438;
        public static final int gc_sdk_base_dlg_teenager_protect = 2131427439;
        public static final int gc_sdk_base_dlg_user_label = 2131427440;
        public static final int gc_sdk_base_layout_ad_splash = 2131427441;
        public static final int gc_sdk_base_layout_debug_dialog = 2131427442;
        public static final int gc_sdk_base_layout_question_group = 2131427443;
        public static final int gc_sdk_base_layout_question_kit_common = 2131427444;
        public static final int gc_sdk_base_layout_question_kit_sex = 2131427445;
        public static final int gc_sdk_base_loading = 2131427446;
        public static final int gc_sdk_base_notice_dialog = 2131427447;
        public static final int gc_sdk_base_privacy_dialog = 2131427448;
        public static final int gc_sdk_dialog_coupon = 2131427449;
        public static final int gc_sdk_dialog_coupon_not_enough = 2131427450;
        public static final int gc_sdk_dialog_permission_alter = 2131427451;
        public static final int gc_sdk_dialog_real_cert = 2131427452;
        public static final int gc_sdk_item_coupon = 2131427453;
        public static final int gc_sdk_item_coupon_item = 2131427454;
        public static final int gc_sdk_item_coupon_value = 2131427455;
        public static final int plat_qtt_activity_withdraw = 2131427673;
        public static final int spark_lite_dialog_upgrade_check = 2131427711;
        public static final int spark_lite_dialog_upgrade_download_err = 2131427712;
        public static final int spark_lite_dialog_upgrade_newest = 2131427713;

        private layout() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131230798;
        public static final int ad_splash_close = 2131230799;
        public static final int ad_splash_progress = 2131230800;
        public static final int ad_splash_text = 2131230801;
        public static final int ad_splash_view = 2131230802;
        public static final int anchor = 2131230812;
        public static final int answer_icon = 2131230815;
        public static final int answer_title = 2131230816;
        public static final int banner_ad_container = 2131230826;
        public static final int bg_cd_view = 2131230832;
        public static final int btConfirm = 2131230840;
        public static final int bt_cancel = 2131230841;
        public static final int bt_com_left = 2131230842;
        public static final int bt_com_right = 2131230843;
        public static final int bt_disagree = 2131230844;
        public static final int bt_draw = 2131230845;
        public static final int bt_feed = 2131230846;
        public static final int bt_left = 2131230847;
        public static final int bt_login = 2131230848;
        public static final int bt_login_page = 2131230849;
        public static final int bt_logout = 2131230850;
        public static final int bt_more = 2131230852;
        public static final int bt_ok = 2131230853;
        public static final int bt_pay = 2131230854;
        public static final int bt_right = 2131230855;
        public static final int bt_to_privacy = 2131230858;
        public static final int bt_video_ad = 2131230860;
        public static final int btn_1 = 2131230862;
        public static final int btn_2 = 2131230863;
        public static final int btn_agree = 2131230864;
        public static final int btn_confirm = 2131230867;
        public static final int btn_coupon = 2131230868;
        public static final int btn_disagree = 2131230869;
        public static final int btn_know = 2131230870;
        public static final int btn_login = 2131230871;
        public static final int btn_retry = 2131230872;
        public static final int btn_upgrade = 2131230873;
        public static final int btn_withdraw = 2131230874;
        public static final int btn_withdraw_shadow = 2131230875;
        public static final int cbox_agree = 2131230883;
        public static final int cl_cd_root = 2131230901;
        public static final int container = 2131230918;
        public static final int coupon_item_coupons = 2131230929;
        public static final int coupon_item_day = 2131230930;
        public static final int coupon_item_money = 2131230931;
        public static final int coupon_sell_1 = 2131230932;
        public static final int coupon_sell_2 = 2131230933;
        public static final int coupon_sell_3 = 2131230934;
        public static final int coupon_value = 2131230935;
        public static final int coupons = 2131230936;
        public static final int cpAmount = 2131230937;
        public static final int cpAmountUnit = 2131230938;
        public static final int cpRMB = 2131230939;
        public static final int dc_text_confirm = 2131230947;
        public static final int dc_text_desc = 2131230948;
        public static final int dc_text_setting = 2131230949;
        public static final int dc_text_title = 2131230950;
        public static final int dialog_container = 2131230963;
        public static final int dialog_content = 2131230964;
        public static final int dt_com_desc = 2131230981;
        public static final int dt_com_title = 2131230982;
        public static final int dt_text_cancel = 2131230983;
        public static final int dt_text_confirm = 2131230984;
        public static final int dt_text_desc = 2131230985;
        public static final int dt_text_exit = 2131230986;
        public static final int dt_text_setting = 2131230987;
        public static final int dt_text_title = 2131230988;
        public static final int edit_container = 2131230992;
        public static final int error_close = 2131231000;
        public static final int error_container = 2131231001;
        public static final int error_id = 2131231002;
        public static final int error_msg = 2131231003;
        public static final int error_title = 2131231004;
        public static final int et_identify = 2131231005;
        public static final int et_identify_card = 2131231006;
        public static final int et_identify_name = 2131231007;
        public static final int et_name = 2131231008;
        public static final int et_new_pwd = 2131231009;
        public static final int et_new_pwd_re = 2131231010;
        public static final int et_old_pwd = 2131231011;
        public static final int et_vcode = 2131231012;
        public static final int field_et_card = 2131231019;
        public static final int field_et_name = 2131231020;
        public static final int flCardDefault = 2131231027;
        public static final int flCardWx = 2131231028;
        public static final int flCardZfb = 2131231029;
        public static final int flHeader = 2131231030;
        public static final int fl_cd_ad_root = 2131231032;
        public static final int fl_container = 2131231033;
        public static final int fl_pl_gc_ad_menus = 2131231034;
        public static final int fl_vc_container = 2131231035;
        public static final int fragment_container = 2131231043;
        public static final int game_loading_view_icon = 2131231052;
        public static final int game_loading_view_name = 2131231053;
        public static final int game_loading_view_text = 2131231056;
        public static final int gc_coupon_lock = 2131231058;
        public static final int gc_dlg_bg = 2131231059;
        public static final int gc_dlg_bt_confirm = 2131231060;
        public static final int gc_dlg_bt_no = 2131231061;
        public static final int gc_dlg_bt_ok = 2131231062;
        public static final int gc_dlg_tv_desc = 2131231063;
        public static final int gc_dlg_tv_title = 2131231064;
        public static final int horizontal = 2131231084;
        public static final int img_back = 2131231093;
        public static final int img_close = 2131231097;
        public static final int img_loading = 2131231099;
        public static final int img_refresh = 2131231100;
        public static final int img_v_code = 2131231103;
        public static final int imv_notice_bg = 2131231104;
        public static final int imv_notice_close = 2131231105;
        public static final int ivBack = 2131231114;
        public static final int ivBindInfoWx = 2131231116;
        public static final int ivBindInfoZfb = 2131231117;
        public static final int ivDesc = 2131231118;
        public static final int ivSelectedWx = 2131231120;
        public static final int ivSelectedZfb = 2131231121;
        public static final int iv_back = 2131231123;
        public static final int iv_cd_close = 2131231127;
        public static final int iv_cd_image = 2131231128;
        public static final int iv_cd_top_bg = 2131231129;
        public static final int iv_close = 2131231130;
        public static final int iv_com_close = 2131231131;
        public static final int iv_confirm = 2131231132;
        public static final int iv_edit_icon = 2131231136;
        public static final int iv_gc_ad_menus = 2131231137;
        public static final int iv_icon = 2131231138;
        public static final int layout_coupon_item_coupons = 2131231541;
        public static final int layout_coupon_item_coupons_title_coupon = 2131231542;
        public static final int layout_coupon_item_coupons_title_money = 2131231543;
        public static final int layout_coupon_sells = 2131231544;
        public static final int layout_real_cert_content = 2131231545;
        public static final int layout_today_coupon_sells = 2131231546;
        public static final int layout_withdraw_horizontal = 2131231547;
        public static final int left_coupons = 2131231550;
        public static final int line_identify = 2131231555;
        public static final int line_name = 2131231556;
        public static final int line_space = 2131231557;
        public static final int list_account = 2131231562;
        public static final int llBindStateWx = 2131231567;
        public static final int llBindStateZfb = 2131231568;
        public static final int llBindWx = 2131231569;
        public static final int llBindZfb = 2131231570;
        public static final int ll_account_login = 2131231571;
        public static final int ll_cd_btn_root = 2131231575;
        public static final int ll_sw_btn = 2131231586;
        public static final int ll_sw_icon = 2131231587;
        public static final int ll_wx_login = 2131231589;
        public static final int lock = 2131231598;
        public static final int myCoupon = 2131231662;
        public static final int point3Sell = 2131231711;
        public static final int point5Sell = 2131231712;
        public static final int privacy_default = 2131231715;
        public static final int privacy_web_view = 2131231718;
        public static final int progressBar = 2131231720;
        public static final int quest_answer = 2131231747;
        public static final int quest_name = 2131231748;
        public static final int rl_content = 2131231766;
        public static final int rv_login = 2131231781;
        public static final int rv_permission = 2131231782;
        public static final int rv_question_area = 2131231783;
        public static final int select_icon = 2131231806;
        public static final int teen_btn_area = 2131231905;
        public static final int teen_can_not_close_warn = 2131231906;
        public static final int text_permission = 2131231922;
        public static final int tips = 2131231931;
        public static final int tvAmount = 2131232300;
        public static final int tvDefaultRetry = 2131232302;
        public static final int tvTitle = 2131232303;
        public static final int tv_account = 2131232304;
        public static final int tv_account_login = 2131232305;
        public static final int tv_answer = 2131232308;
        public static final int tv_auto = 2131232314;
        public static final int tv_bind_toast = 2131232316;
        public static final int tv_cd_content = 2131232317;
        public static final int tv_cd_negative_button = 2131232318;
        public static final int tv_cd_positive_button = 2131232319;
        public static final int tv_cd_sub_content = 2131232320;
        public static final int tv_content = 2131232322;
        public static final int tv_desc = 2131232323;
        public static final int tv_desc_1 = 2131232324;
        public static final int tv_download_cancel = 2131232326;
        public static final int tv_failure = 2131232332;
        public static final int tv_find_pwd = 2131232333;
        public static final int tv_gc_ad_menus = 2131232334;
        public static final int tv_left = 2131232336;
        public static final int tv_loading = 2131232339;
        public static final int tv_login = 2131232340;
        public static final int tv_newest = 2131232350;
        public static final int tv_other_login = 2131232353;
        public static final int tv_phone_number = 2131232356;
        public static final int tv_pkg = 2131232357;
        public static final int tv_protocol = 2131232359;
        public static final int tv_protocol_2 = 2131232360;
        public static final int tv_register = 2131232361;
        public static final int tv_skip = 2131232365;
        public static final int tv_title = 2131232367;
        public static final int tv_title_state = 2131232369;
        public static final int tv_toast = 2131232370;
        public static final int tv_upgrade_cancel = 2131232371;
        public static final int tv_vcode = 2131232373;
        public static final int tv_wx_login = 2131232376;
        public static final int v_divider = 2131232397;
        public static final int version = 2131232398;
        public static final int vertical = 2131232399;
        public static final int view_account_edit = 2131232401;
        public static final int view_pwd = 2131232404;
        public static final int view_pwd_edit = 2131232405;

        private id() {
        }
    }

    public static final class drawable {
        public static final int bg_b1ae2a0 = 2131165282;
        public static final int gc_bg_btn_gray = 2131165319;
        public static final int gc_bg_btn_gray_r8 = 2131165320;
        public static final int gc_bg_btn_green_r8 = 2131165321;
        public static final int gc_bg_btn_orange_r8 = 2131165322;
        public static final int gc_bg_button_selector = 2131165323;
        public static final int gc_bg_coupon_sell_tips = 2131165324;
        public static final int gc_bg_dialog_identify = 2131165325;
        public static final int gc_bg_drawable_blue = 2131165326;
        public static final int gc_bg_drawable_coupon_withdraw_progressbar = 2131165327;
        public static final int gc_bg_drawable_disable = 2131165328;
        public static final int gc_bg_drawable_edit = 2131165329;
        public static final int gc_bg_drawable_light_gray = 2131165330;
        public static final int gc_bg_drawable_lot = 2131165331;
        public static final int gc_bg_drawable_orange = 2131165332;
        public static final int gc_bg_drawable_pink = 2131165333;
        public static final int gc_bg_drawable_r_pink = 2131165334;
        public static final int gc_bg_drawable_red = 2131165335;
        public static final int gc_bg_drawable_shadow_bottom = 2131165336;
        public static final int gc_bg_drawable_tran_gray = 2131165337;
        public static final int gc_bg_drawable_white = 2131165338;
        public static final int gc_bg_drawable_yellow = 2131165339;
        public static final int gc_bg_edit_light_gray = 2131165340;
        public static final int gc_bg_shape_coin_dialog = 2131165341;
        public static final int gc_bg_shape_coin_dialog_btn_negative = 2131165342;
        public static final int gc_bg_shape_coin_dialog_btn_positive = 2131165343;
        public static final int gc_bg_stork_orange = 2131165344;
        public static final int gc_bg_stork_yellow = 2131165345;
        public static final int gc_button_normal = 2131165346;
        public static final int gc_button_pressed = 2131165347;
        public static final int gc_coupon_item_bg = 2131165348;
        public static final int gc_coupon_lock = 2131165349;
        public static final int gc_coupon_reward_ad = 2131165350;
        public static final int gc_icon_cert = 2131165351;
        public static final int gc_icon_clock = 2131165352;
        public static final int gc_icon_coupon_close = 2131165353;
        public static final int gc_icon_female = 2131165354;
        public static final int gc_icon_female_selected = 2131165355;
        public static final int gc_icon_go_back = 2131165356;
        public static final int gc_icon_identify_card = 2131165357;
        public static final int gc_icon_identify_name = 2131165358;
        public static final int gc_icon_man = 2131165359;
        public static final int gc_icon_man_selected = 2131165360;
        public static final int gc_icon_next_gray = 2131165361;
        public static final int gc_icon_next_orange = 2131165362;
        public static final int gc_icon_notice_close = 2131165363;
        public static final int gc_icon_permission_dot = 2131165364;
        public static final int gc_icon_select_blue = 2131165365;
        public static final int gc_icon_select_green = 2131165366;
        public static final int gc_icon_select_red = 2131165367;
        public static final int gc_img_splash = 2131165368;
        public static final int gc_login_account = 2131165369;
        public static final int gc_login_arrow = 2131165370;
        public static final int gc_login_back = 2131165371;
        public static final int gc_login_bg_account = 2131165372;
        public static final int gc_login_bg_dialog_white = 2131165373;
        public static final int gc_login_bg_dialog_white_2 = 2131165374;
        public static final int gc_login_bg_image_vcode_select = 2131165375;
        public static final int gc_login_bg_image_vcode_unselect = 2131165376;
        public static final int gc_login_button_hollow_orange = 2131165377;
        public static final int gc_login_button_solid_blue = 2131165378;
        public static final int gc_login_button_solid_blue_normal = 2131165379;
        public static final int gc_login_button_solid_blue_press = 2131165380;
        public static final int gc_login_button_solid_green = 2131165381;
        public static final int gc_login_button_solid_green_normal = 2131165382;
        public static final int gc_login_button_solid_green_press = 2131165383;
        public static final int gc_login_button_solid_orange = 2131165384;
        public static final int gc_login_button_solid_orange_normal = 2131165385;
        public static final int gc_login_button_solid_orange_press = 2131165386;
        public static final int gc_login_checked = 2131165387;
        public static final int gc_login_close = 2131165388;
        public static final int gc_login_edit = 2131165389;
        public static final int gc_login_icon_img_err = 2131165390;
        public static final int gc_login_item_account_bg = 2131165391;
        public static final int gc_login_phone = 2131165392;
        public static final int gc_login_phone_2 = 2131165393;
        public static final int gc_login_refresh = 2131165394;
        public static final int gc_login_select_check = 2131165395;
        public static final int gc_login_select_image_v_code = 2131165396;
        public static final int gc_login_unchecked = 2131165397;
        public static final int gc_login_wx = 2131165398;
        public static final int gc_login_wx_2 = 2131165399;
        public static final int gc_sdk_base_answer_text_common = 2131165400;
        public static final int gc_sdk_base_answer_text_select_blue = 2131165401;
        public static final int gc_sdk_base_answer_text_select_pink = 2131165402;
        public static final int gc_sdk_base_bg_btn_gray = 2131165403;
        public static final int gc_sdk_base_bg_lite_gray = 2131165404;
        public static final int gc_sdk_base_bg_white = 2131165405;
        public static final int gc_sdk_base_icon_close = 2131165406;
        public static final int gc_sdk_base_img_user_label_bg = 2131165407;
        public static final int gc_sdk_base_no_internet = 2131165408;
        public static final int gc_sdk_base_pic_loading = 2131165409;
        public static final int gc_sdk_base_pic_teen_protect = 2131165410;
        public static final int gc_sdk_base_progress_bg = 2131165411;
        public static final int gc_sdk_base_progress_con = 2131165412;
        public static final int gc_sdk_base_progress_con_100 = 2131165413;
        public static final int gc_sdk_base_splash_close = 2131165414;
        public static final int gc_withdraw_wx = 2131165415;
        public static final int plat_qtt_bg_button_confirm = 2131165871;
        public static final int plat_qtt_bg_withdraw = 2131165872;
        public static final int plat_qtt_bg_withdraw_card = 2131165873;
        public static final int plat_qtt_bg_withdraw_confirm_area = 2131165874;
        public static final int plat_qtt_bg_withdraw_node = 2131165875;
        public static final int plat_qtt_bg_withdraw_selected = 2131165876;
        public static final int plat_qtt_bg_withdraw_stork = 2131165877;
        public static final int plat_qtt_icon_back = 2131165878;
        public static final int plat_qtt_icon_pay_wx = 2131165879;
        public static final int plat_qtt_icon_pay_zfb = 2131165880;
        public static final int plat_qtt_icon_right = 2131165881;
        public static final int plat_qtt_icon_selected = 2131165882;
        public static final int plat_qtt_icon_wallet = 2131165883;
        public static final int spark_lite_dialog_upgrade_bg = 2131165935;
        public static final int spark_lite_fake_ic_launcher = 2131165936;

        private drawable() {
        }
    }

    public static final class color {
        public static final int gc_colorAccent = 2131034225;
        public static final int gc_colorPrimary = 2131034226;
        public static final int gc_colorPrimaryDark = 2131034227;
        public static final int gc_color_bg_gray = 2131034228;
        public static final int gc_color_black = 2131034229;
        public static final int gc_color_button_normal = 2131034230;
        public static final int gc_color_button_pressed = 2131034231;
        public static final int gc_color_light_gray = 2131034232;
        public static final int gc_color_text_gray = 2131034233;
        public static final int gc_color_white = 2131034234;
        public static final int gc_cpc_floating_day = 2131034235;
        public static final int gc_danger_color = 2131034236;
        public static final int gc_dialog_desc_color = 2131034237;
        public static final int gc_dialog_title_color = 2131034238;
        public static final int gc_disabled_color = 2131034239;
        public static final int gc_game_login_btn_left = 2131034240;
        public static final int gc_game_login_btn_left_color = 2131034241;
        public static final int gc_game_login_btn_right = 2131034242;
        public static final int gc_game_login_btn_right_color = 2131034243;
        public static final int gc_game_login_btn_right_color_half = 2131034244;
        public static final int gc_highlight_color = 2131034245;
        public static final int gc_login_color_transparent = 2131034246;
        public static final int gc_login_protocol_txt = 2131034247;
        public static final int gc_login_protocol_url = 2131034248;
        public static final int gc_q_bg_system_bar = 2131034249;
        public static final int gc_q_white_ff = 2131034250;
        public static final int gc_sdk_base_color_answer_common_stroke = 2131034251;
        public static final int gc_sdk_base_color_answer_select_bg = 2131034252;
        public static final int gc_sdk_base_color_answer_select_bg_blue = 2131034253;
        public static final int gc_sdk_base_color_answer_select_stroke = 2131034254;
        public static final int gc_sdk_base_color_answer_select_stroke_blue = 2131034255;
        public static final int gc_sdk_base_color_gray = 2131034256;
        public static final int gc_sdk_base_color_quest_select = 2131034257;
        public static final int gc_sdk_base_color_quest_select_female = 2131034258;
        public static final int gc_sdk_base_color_quest_select_mam = 2131034259;
        public static final int gc_sdk_base_color_quest_un_select = 2131034260;
        public static final int gc_sdk_base_title_color = 2131034261;
        public static final int gc_sdk_base_title_gray = 2131034262;
        public static final int gc_sdk_base_trans = 2131034263;
        public static final int gc_sdk_color_trans = 2131034264;

        private color() {
        }
    }

    public static final class attr {
        public static final int gc_orientation = 2130903417;
        public static final int strokeBackground = 2130903951;
        public static final int strokeHeight = 2130903953;
        public static final int strokeLength = 2130903954;
        public static final int strokePadding = 2130903955;
        public static final int strokeWidth = 2130903957;

        private attr() {
        }
    }

    public static final class animator {
        public static final int gc_anim_slide_left_in = 2130837507;
        public static final int gc_anim_slide_left_out = 2130837508;
        public static final int gc_anim_slide_right_in = 2130837509;
        public static final int gc_anim_slide_right_out = 2130837510;

        private animator() {
        }
    }

    public static final class anim {
        public static final int gc_sdk_base_close_enter = 2130772004;
        public static final int gc_sdk_base_close_exit = 2130772005;
        public static final int gc_sdk_base_open_enter = 2130772006;
        public static final int gc_sdk_base_open_exit = 2130772007;

        private anim() {
        }
    }
}
