package com.quaveza.gcenter.common.beans;

import java.util.List;

/**
 * Reply of the game-centre start call: ad slots and switches, the app config, pay settings and
 * the user's risk flags.
 */
public class GCStartModel {
    public DivideSlot divideSlot;
    public AdConfig ad_config;
    public GappConfig gappConfig;
    public CertConfig certConfig;
    public GCWlxModel wlx_config;
    public PayConfig pay_config;
    public List<AdRewardConfig> ad_reward_config;
    /** 3 marks an emulator. */
    public int risk;
    public int cheat_check_risk;

    /** A reward slot (and auto-jump time) that replaces the index slot for this user. */
    public static class DivideSlot {
        public String slotId;
        public int time;
    }

    public static class AdConfig {
        public GCRewardAdCpm dynamicCoin;
        /** JSON text of the flat keys and the experiment-* slot arrays. */
        public String extra;
        public String video_ad_slot;
        public String banner_ad_slot;
        public String screen_ad_slot;
        public String category;
        public String gdt_appid;
        public long game_loading_time;
        public long process_bar_time;
        public long screen_ad_skip;
    }

    /** The app config the operators issue, with its version. */
    public static class GappConfig {
        public String version;
        public ConfigBeen configBeen;
    }

    /** Real-name settings: 0 off, 1 asked after login, 2 required before play. */
    public static class CertConfig {
        public int cert_type;
    }

    public static class PayConfig {
        public boolean active;
        public String pay_app_id;
        public String pay_scene_id;
        public String pay_user_type;
        public String pay_hide_way;
        public String pay_hide_coin;
        public String pay_product_name;
    }

    /** Close time (seconds) forced for one reward slot. */
    public static class AdRewardConfig {
        public String index;
        public int time;
    }
}
