/*
 * Holds the game center's start configuration as a single process-wide instance: it first rebuilds
 * itself from a JSON copy kept in preferences, then loadStartModel fetches a fresh GCStartModel
 * over the network with at most two attempts. A successful response replaces the model and
 * persists it. It also hands the certificate and app config to other managers and flattens the ad
 * extra JSON into two maps: plain string values per known key, and index models keyed by tag plus
 * index. Most slot getters check the index map first, then fall back to the flat extra values or
 * to fields of ad_config, and return an empty string when nothing passes the length check. Pay
 * values, the user label and the emulator flag go through preferences and are read back lazily, so
 * they survive restarts before the network load finishes.
 */
package com.quaveza.gcenter.common.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCAdIndexModel;
import com.quaveza.gcenter.common.beans.GCRewardAdCpm;
import com.quaveza.gcenter.common.beans.GCStartModel;
import com.quaveza.gcenter.common.beans.GCWlxModel;
import com.quaveza.gcenter.common.utils.GCLogUtil;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CMS 配置管理类
 */
public class GCmsConfigManager {

    public static final String TAG = GCConfigManager.class.getSimpleName();

    public static final String KEY_SLOTID_TURNOVER_OPEN = "turnover_open_slotid";
    public static final String KEY_SLOTID_TURNOVER_DOWNLOAD = "turnover_download_slotid";
    public static final String KEY_SLOTID_INTERACTION = "interaction_slotid";//插屏广告代码位id
    public static final String KEY_SLOTID_SMALL_VIDEO = "small_video_slotid";
    public static final String KEY_SLOTID_KA = "small_amount_withdraw";//激励-卡券


    /**
     * Keys listed in EXTRA_AD_INDEXES name arrays in the extra JSON; KEY_AD_FEED is instead read
     * as a flat string through EXTRA_AD_TAG.
     */
    private static final String KEY_AD_VIDEO = "experiment-video-dsp";//激励
    private static final String KEY_AD_BANNER = "experiment-banner-dsp";//banner(任务中心)
    public static final String KEY_AD_FEED = "experiment-feed";//信息流(任务中心)
    private static final String KEY_AD_PULL_LIVE = "experiment-pl";//拉新
    private static final String KEY_AD_SPLASH = "experiment-kp-dsp";//开屏
    private static final String KEY_AD_AGGREGATE = "experiment-aggregate";//父广告位
    private static final String KEY_AD_INTERACTIVE_PAGE = "experiment-intpage";//互动页面
    private static final String KEY_AD_INTERACTION = "experiment-interaction";//插屏

    public static final String KEY_ALIVE_SWITCH = "alive_switch";//是否开启双进程
    public static final String KEY_REWARD_AD_COUNTDOWN = "reward_count_down";//是否开启激励广告倒计时逻辑
    public static final String KEY_REWARD_AD_COUNTDOWN_STYLE = "reward_count_down_style";//激励广告倒计时样式
    public static final String KEY_SLOTID_PL = "pl_slotid";//拉新的广告位
    public static final String KEY_SPLASH_COMPLIANCE = "splash_compliance";//开屏是否需要勾选合规
    public static final String KEY_MENUS_PL_FIRST = "ad_menus_pl_first";//第一次进广场点击拉新游戏
    public static final String KEY_SPLASH_DOUBLE = "splash_double";//热启双开屏等待拉新时间
    public static final String KEY_SPLASH_HOT_DOUBLE = "splash_hot_double";//热启双开屏等待拉新热启错峰时间

    public static final String KEY_SPLASH_COUNT = "splash_count";//冷启次数控制
    public static final String KEY_SPLASH_BG_TIME = "splash_bg_time";//退后台停留时长
    public static final String KEY_SPLASH_HOT_LAUNCH = "splash_hot_launch";//热启开屏
    private static final String SIGMOB_APP_ID = "sigmob_app_id";
    private static final String SIGMOB_APP_KEY = "sigmob_app_key";
    public static final String KEY_USER_T0_SLOTID = "user_t0_slotid";//获取首页t0用户奖励视频广告位ID
    public static final String KEY_USER_T0_REWARD_AD_COUNT = "user_t0_reward_ad_count";//获取t0用户需要看的视频数
    public static final String KEY_BANNER_AD_TYPE = "banner_type";//banner广告类型

    public static final String KEY_SPLASH_AD_TYPE = "splash_type";//开屏广告优先级

    /**
     * extra配置的所有键
     */
    private static final String[] EXTRA_AD_TAG = {
            "tpid",
            "paster_slotId",
            "5s_test_id",
            "keep_live_enable",
            KEY_SLOTID_INTERACTION,
            "waimei",
            KEY_SLOTID_SMALL_VIDEO,
            KEY_SLOTID_TURNOVER_DOWNLOAD,
            KEY_SLOTID_TURNOVER_OPEN,
            KEY_SLOTID_KA,
            KEY_SPLASH_AD_TYPE,
            KEY_AD_FEED,
            KEY_REWARD_AD_COUNTDOWN,
            KEY_REWARD_AD_COUNTDOWN_STYLE,
            KEY_ALIVE_SWITCH,
            KEY_SPLASH_BG_TIME,
            KEY_SPLASH_COUNT,
            KEY_SPLASH_DOUBLE,
            KEY_SPLASH_HOT_LAUNCH,
            KEY_SLOTID_PL,
            KEY_SPLASH_COMPLIANCE,
            KEY_SPLASH_HOT_DOUBLE,
            KEY_MENUS_PL_FIRST,
            SIGMOB_APP_ID,
            SIGMOB_APP_KEY,
            KEY_USER_T0_SLOTID,
            KEY_USER_T0_REWARD_AD_COUNT,
            KEY_BANNER_AD_TYPE,
    };

    /**
     * extra中保存广告位的键，在下面的广告栏位详情接口使用
     */
    private static final String[] EXTRA_AD_INDEXES = {
            KEY_AD_VIDEO,
            KEY_AD_BANNER,
            KEY_AD_SPLASH,
            KEY_AD_PULL_LIVE,
            KEY_AD_AGGREGATE,
            KEY_AD_INTERACTIVE_PAGE,
            KEY_AD_INTERACTION
    };

    /**
     * Last applied start config: seeded from preferences in the constructor and replaced by
     * setGcStartModel; null until one of them succeeds.
     */
    private GCStartModel gcStartModel;


    //广告位具体对应
    private HashMap<String, String> adExtraSlotId = null;
    /**
     * Keyed by tag, a dash and the index, e.g. experiment-kp-dsp-2. Like adExtraSlotId, it stays
     * null until an ad_config with a non-empty extra is parsed, and each parse replaces it
     * wholesale rather than merging.
     */
    private HashMap<String, GCAdIndexModel> adIndexSlotId = null;


    /**
     * Filled from preferences on the first getUserLabel; empty means not loaded yet.
     */
    private String userLabel = "";//用户标签
    /**
     * Caps network attempts per loadStartModel chain: the first failure schedules one retry, and a
     * second failure ends the chain by reporting a null config.
     */
    private static final int MAX_LOAD_APP_CONFIG_RETRY = 2;
    private int loadAppConfigRetryTimes = 0;
    //============= 支付相关 =============================
    private String payAppId = "";
    /**
     * Pay values are memoized only once a non-empty value is read from preferences; fallback
     * values are returned without being cached.
     */
    private String paySceneId = "";
    private String payUserType = "";
    /**
     * Set only by a successful response and never reset, so once loaded, later loadStartModel
     * calls return at once for the rest of the process.
     */
    private boolean isCmsConfigLoaded = false;
    /**
     * True while a request is in flight; every callback path clears it before scheduling a retry,
     * so it is false during the retry delay.
     */
    private boolean isCmsConfigLoading = false;
    /**
     * Elapsed-realtime mark taken in loadStartModel; the time since then goes to GCConfigLoader as
     * the load duration, both on success and when giving up.
     */
    private long configLoadStartTime = 0;
    /**
     * Held only in memory, unlike the consumed flag, which is persisted.
     */
    private GCWlxModel wlxModel;

    /**
     * Runs once, on first access through the Inner holder. It reads the preference copy written by
     * setGcStartModel so the getters have data before the network load, and rebuilds only the ad
     * lookup maps from it.
     */
    private GCmsConfigManager() {
        String gameCenterConfigInfo = PreferenceUtil.getString(App.get(), "key_local_start_model", "");
        if (!TextUtils.isEmpty(gameCenterConfigInfo)) {
            //初始化本地的数据，等待start接口回调覆盖
            gcStartModel = JSONUtils.toObj(gameCenterConfigInfo, GCStartModel.class);
            setCacheConfig();
        }
    }

    public static GCmsConfigManager get() {
        return Inner.instance;
    }

    public GCStartModel getGcStartModel() {
        return gcStartModel;
    }

    /**
     * Null when no model or no ad_config has been loaded yet.
     */
    public GCRewardAdCpm getGCRewardAdCpm() {
        if (gcStartModel == null || gcStartModel.ad_config == null) {
            return null;
        }
        return gcStartModel.ad_config.dynamicCoin;
    }

    public int getGCUserActiveDays() {
        // -1 marks that no gappConfig chain was available, as distinct from a real value of 0.
        int ACTIVE_DAYS = -1;
        if (gcStartModel != null && gcStartModel.gappConfig != null && gcStartModel.gappConfig.configBeen != null) {
            ACTIVE_DAYS = gcStartModel.gappConfig.configBeen.ACTIVE_DAYS;
        }

        return ACTIVE_DAYS;
    }


    public int getGCUserT0RewardAdCount() {
        // Returns 0 when the key is absent or its value is not an integer: "3" gives 3, but "3.5"
        // or "abc" throws inside parseInt and leaves 0.
        int result = 0;
        // user_t0_reward_ad_count 需要看的激励数
        if (adExtraSlotId != null && adExtraSlotId.containsKey(KEY_USER_T0_REWARD_AD_COUNT)) {
            try {
                result = Integer.parseInt(adExtraSlotId.get(KEY_USER_T0_REWARD_AD_COUNT));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    // <editor-fold desc="用户标签">

    public boolean isWlxConsumed() {
        return isWlxConsumed;
    }

    /**
     * Writes through to preferences so the flag survives a restart; the field initializer below
     * reads it back.
     */
    public void setWlxConsumed(boolean wlxConsumed) {
        isWlxConsumed = wlxConsumed;
        PreferenceUtil.setParam(App.get(), "key_wlx_info_consumed", isWlxConsumed);
    }

    /**
     * Field initializers run before the constructor body, so this is read once when the instance
     * is created, wherever the field is declared.
     */
    private boolean isWlxConsumed = PreferenceUtil.getBoolean(App.get(), "key_wlx_info_consumed", false);

    public String getUserLabel() {
        // Loaded from preferences on first use with "0" as the default; after that the in-memory
        // value is used.
        if (TextUtils.isEmpty(userLabel)) {
            userLabel = PreferenceUtil.getString(App.get(), "game_center_user_label", "0");
        }
        // A stored value of 1 forces the label to "1"; the default -1 when nothing has been
        // stored yet does not. When forced, the event is tracked on every call, and
        // the forced label replaces the in-memory value.
        boolean isEmulator = PreferenceUtil.getInt(App.get(),"key_is_emulator",-1)==1? true:false;
        if (isEmulator) {
            userLabel = "1";
            EventUtils.trackEvent("NAGame/Sdk","simulator_user","show",null);
        }
        return userLabel;
    }

    /**
     * An empty or null label clears only the in-memory value and keeps the stored one, so the next
     * getUserLabel reloads the previously stored label.
     */
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
        if(!TextUtils.isEmpty(this.userLabel)) {
            PreferenceUtil.putString(App.get(), "game_center_user_label", this.userLabel);
        }
    }

    /**
     * Stored separately from the label itself; defaults to false.
     */
    public boolean isUserSkipLabelSelect() {
        return PreferenceUtil.getBoolean(App.get(), "game_center_user_label_skip", false);
    }

    public void setUserSkipLabelSelect(boolean isSkip) {
        PreferenceUtil.putBoolean(App.get(), "game_center_user_label_skip",isSkip);
    }

    // </editor-fold>

    public GCWlxModel getWlxModel() {
        return wlxModel;
    }

    public void setWlxModel(GCWlxModel wlxModel) {
        // A null or invalid model is ignored and the previous one kept; setWlxModelNull is the
        // only way to clear it.
        if (wlxModel != null && wlxModel.valid()) {
            this.wlxModel = wlxModel;
        }
    }

    public void setWlxModelNull() {
        this.wlxModel = null;
    }

    //========================================================================
    // Start 接口相关配置逻辑start
    //========================================================================
    private void setGcStartModel(GCStartModel gcStartModel) {
        // A null model changes nothing. Otherwise the model is assigned, cert config and
        // gappConfig with the load duration are pushed out, the model is persisted as JSON, and
        // then the ad maps and pay and reward settings are rebuilt.
        if (gcStartModel != null) {
            GCLogUtil.v("GCenterSdkLog-Adc", "------------ set ad config data start");
            this.gcStartModel = gcStartModel;
            GCRealCertManager.get().setCertConfig(gcStartModel.certConfig);
            // Called before the ad maps are rebuilt, so at this point they still hold the values
            // from the cached or previous config.
            GCConfigLoader.handleNetConfig2(gcStartModel.gappConfig,
                    SystemClock.elapsedRealtime() - configLoadStartTime
            );

            // This copy is what the constructor reads back on the next launch.
            PreferenceUtil.putString(App.get(), "key_local_start_model", JSONUtils.toJSON(this.gcStartModel));
            //广告
            if (gcStartModel.ad_config != null && !TextUtils.isEmpty(gcStartModel.ad_config.extra)) {
                // Fresh maps replace the old ones, so keys missing from the new extra disappear.
                adExtraSlotId = new HashMap<>();
                adIndexSlotId = new HashMap<>();
                try {
                    String configValue;
                    // A malformed extra throws here and is caught by the outer handler, leaving
                    // both new maps empty.
                    JSONObject jsonObject = new JSONObject(gcStartModel.ad_config.extra);
                    for (String tag : EXTRA_AD_TAG) {
                        try {
                            // Only non-empty strings are kept, so getExtraAdSlotId returns "" both
                            // for absent and for empty keys; optString also turns a number such as
                            // 5 into "5".
                            configValue = jsonObject.optString(tag, "");
                            if (!TextUtils.isEmpty(configValue)) {
                                adExtraSlotId.put(tag, configValue);
                            }
                        } catch (Exception e) {
                            LogUtils.i("GCenterSdkLog-Adc", tag + "  parse error: " + e.getMessage());
                        }
                    }

                    for (String adIndexTag : EXTRA_AD_INDEXES) {
                        try {
                            // optJSONArray gives null for an absent or non-array value; the length
                            // call then throws and the per-tag catch logs it, so one missing tag
                            // does not stop the others.
                            JSONArray configArr = jsonObject.optJSONArray(adIndexTag);
                            for (int j = 0; j < configArr.length(); j++) {
                                // A bad element is logged and skipped, and later elements of the
                                // same array are still parsed.
                                try {
                                    JSONObject child = configArr.getJSONObject(j);
                                    GCAdIndexModel adIndexModel = JSONUtils.toObj(child.toString(), GCAdIndexModel.class);
                                    if (adIndexModel != null) {
                                        // Elements sharing an index overwrite earlier ones, so the
                                        // last one in the array wins.
                                        adIndexSlotId.put(getAdIndexKey(adIndexTag, adIndexModel.index), adIndexModel);
                                    }
                                } catch (Exception e) {
                                    LogUtils.i("GCenterSdkLog-Adc", adIndexTag + " child:" + j + "  parse error: " + e.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.i("GCenterSdkLog-Adc", adIndexTag + "  parse error: " + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogUtils.i("GCenterSdkLog-Adc", e.getMessage());
                    e.printStackTrace();
                }
            }

            //pay
            if (gcStartModel.pay_config != null && gcStartModel.pay_config.active) {
                GCStartModel.PayConfig payConfig = gcStartModel.pay_config;
                PreferenceUtil.putString(App.get(), "key_pay_app_id", payConfig.pay_app_id);
                PreferenceUtil.putString(App.get(), "key_pay_scene_id", payConfig.pay_scene_id);
                PreferenceUtil.putString(App.get(), "key_pay_user_type", payConfig.pay_user_type);
                PreferenceUtil.putString(App.get(), "key_pay_hide_way", payConfig.pay_hide_way);
                PreferenceUtil.putString(App.get(), "key_pay_hide_coin", payConfig.pay_hide_coin);
                PreferenceUtil.putString(App.get(), "key_pay_product_name", payConfig.pay_product_name);
            }

            //广告奖励配置
            if (gcStartModel.ad_reward_config != null) {
                PreferenceUtil.putString(App.get(), "key_ad_reward_config", JSONUtils.toJSON(gcStartModel.ad_reward_config));
            }
            GCLogUtil.v("GCenterSdkLog-Adc", "------------ set ad config data end");
        }
    }

    /**
     * 缓存情况，设置extra配置
     */
    private void setCacheConfig() {
        // Rebuilds the two ad maps from the model read in the constructor, with the same rules as
        // the block in setGcStartModel, but persists and forwards nothing. The two copies must be
        // changed together so that cached and fresh parsing stay alike.
        if (gcStartModel.ad_config != null && !TextUtils.isEmpty(gcStartModel.ad_config.extra)) {
            GCLogUtil.v("GCenterSdkLog-Adc", "------------ set cache start");
            adExtraSlotId = new HashMap<>();
            adIndexSlotId = new HashMap<>();
            try {
                String configValue;
                JSONObject jsonObject = new JSONObject(gcStartModel.ad_config.extra);
                for (String tag : EXTRA_AD_TAG) {
                    try {
                        configValue = jsonObject.optString(tag, "");
                        if (!TextUtils.isEmpty(configValue)) {
                            adExtraSlotId.put(tag, configValue);
                        }
                    } catch (Exception e) {
                        LogUtils.i("GCenterSdkLog-Adc", tag + "  parse error: " + e.getMessage());
                    }
                }

                for (String adIndexTag : EXTRA_AD_INDEXES) {
                    try {
                        JSONArray configArr = jsonObject.optJSONArray(adIndexTag);
                        for (int j = 0; j < configArr.length(); j++) {
                            try {
                                JSONObject child = configArr.getJSONObject(j);
                                GCAdIndexModel adIndexModel = JSONUtils.toObj(child.toString(), GCAdIndexModel.class);
                                if (adIndexModel != null) {
                                    adIndexSlotId.put(getAdIndexKey(adIndexTag, adIndexModel.index), adIndexModel);
                                }
                            } catch (Exception e) {
                                LogUtils.i("GCenterSdkLog-Adc", adIndexTag + " child:" + j + "  parse error: " + e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.i("GCenterSdkLog-Adc", adIndexTag + "  parse error: " + e.getMessage());
                    }
                }
                GCLogUtil.v("GCenterSdkLog-Adc", "------------ set cache end");
            } catch (Exception e) {
                LogUtils.i("GCenterSdkLog-Adc", e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * Null, not empty, when no wlx_config is loaded; the same holds for getWlxSourceId.
     */
    public String getWlxAppId() {
        String wlxAppId = null;
        if (gcStartModel != null && gcStartModel.wlx_config != null) {
            wlxAppId = gcStartModel.wlx_config.wlx_app_id;
        }

        return wlxAppId;
    }

    public String getWlxSourceId() {
        String wlxSourceId = null;
        if (gcStartModel != null && gcStartModel.wlx_config != null) {
            wlxSourceId = gcStartModel.wlx_config.wlx_source_id;
        }

        return wlxSourceId;
    }

    /**
     * 获取extra参数
     */
    public String getExtraAdSlotId(String index) {
        // Returns "" when no extra has been parsed or the key is absent; values come back as raw
        // strings with no length check.
        return adExtraSlotId != null && adExtraSlotId.containsKey(index) ? adExtraSlotId.get(index) : "";
    }

    /**
     * 获取extra参数
     */
    public String getExtraConfig(String index) {
        // Same lookup as getExtraAdSlotId, used for non-slot values such as switches and counts.
        return adExtraSlotId != null && adExtraSlotId.containsKey(index) ? adExtraSlotId.get(index) : "";
    }

    //========================================================================
    // AD 相关配置逻辑
    //========================================================================

    public String getInteractionSlotId() {
        // An empty index looks up a key that ends in a bare dash, e.g. experiment-interaction-.
        return getInteractionSlotId("");
    }

    /**
     * @param index 索引
     * @return 插屏广告位
     */
    public String getInteractionSlotId(String index) {
        // The fallback extra value is returned as it is, without the length check the other
        // getters apply to their fallbacks.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_INTERACTION, index));
        if (!checkSlotIdValid(result)) {
            result = getExtraAdSlotId(KEY_SLOTID_INTERACTION);
        }
        return result;
    }

    /**
     * @param index 索引
     * @return 激励视频广告位
     */
    public String getVideoSlotIdByIndex(String index) {
        // Lookup order is the index map entry, then ad_config.video_ad_slot if it passes the
        // length check, else "". E.g. index "2" with no experiment-video-dsp-2 entry and
        // video_ad_slot "94500" returns "94500".
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_VIDEO, index));
        if (!checkSlotIdValid(result)) {
            if (gcStartModel != null && gcStartModel.ad_config != null && checkSlotIdValid(gcStartModel.ad_config.video_ad_slot)) {
                result = gcStartModel.ad_config.video_ad_slot;
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * @param index 索引
     * @return 信息流广告位
     */
    public String getFeedSlotIdByIndex(String index) {
        // Falls back to the flat extra string stored under the same experiment-feed key, which
        // EXTRA_AD_TAG collects.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_FEED, index));
        if (!checkSlotIdValid(result)) {
            result = getExtraAdSlotId(KEY_AD_FEED);
            if (!checkSlotIdValid(result)) {
                result = "";
            }
        }
        return result;
    }
    /**
     * @param index 索引
     * @return 拉新广告位
     */
    public String getPullLiveSlotIdByIndex(String index) {
        // Falls back to the flat pl_slotid extra value, which must also pass the length check.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_PULL_LIVE, index));
        if (!checkSlotIdValid(result)) {
            result = getExtraAdSlotId(KEY_SLOTID_PL);
            if (!checkSlotIdValid(result)) {
                result = "";
            }
        }
        return result;
    }

    /**
     * @param index 索引
     * @return 父广告位
     */
    public String getAggregateSlotIdByIndex(String index) {
        // No fallback: only an index entry counts.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_AGGREGATE, index));
        if (!checkSlotIdValid(result)) {
            result = "";
        }
        return result;
    }

    /**
     * @param index 索引
     * @return 互动页面
     */
    public String getInteractivePageUrlByIndex(String index) {
        // Here the slotId field of the index entry holds the page value, and it still has to be
        // longer than four characters to be returned.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_INTERACTIVE_PAGE, index));
        if (!checkSlotIdValid(result)) {
            result = "";
        }
        return result;
    }

    /**
     * @return 广告奖励配置
     */
    public List<GCStartModel.AdRewardConfig> getAdRewardConfig(Context context) {
        // Reads the JSON stored by setGcStartModel; when nothing is stored, a new empty list is
        // returned.
        String c = PreferenceUtil.getString(context, "key_ad_reward_config", "");

        List<GCStartModel.AdRewardConfig> result = new ArrayList<>();
        if (!TextUtils.isEmpty(c)) {
            List<GCStartModel.AdRewardConfig> list = JSONUtils.toListObj(c, GCStartModel.AdRewardConfig.class);
            result = list;
        }
        return result;
    }

    /**
     * @param index 索引
     * @return 首页banner广告位
     */
    public String getBannerSlotIdByIndex(String index) {
        // Same order as getVideoSlotIdByIndex, with ad_config.banner_ad_slot as the fallback.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_BANNER, index));
        if (!checkSlotIdValid(result)) {
            if (gcStartModel != null && gcStartModel.ad_config != null && checkSlotIdValid(gcStartModel.ad_config.banner_ad_slot)) {
                result = gcStartModel.ad_config.banner_ad_slot;
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * @return 开屏广告位
     */
    public String getSplashSlotIdByIndex() {
        return getSplashSlotIdByIndex("");
    }

    /**
     * @param index 索引
     * @return 开屏广告位
     */
    public String getSplashSlotIdByIndex(String index) {
        // Same order again, with ad_config.screen_ad_slot as the fallback; the no-argument
        // overload uses the key experiment-kp-dsp-.
        String result = getAdIndexSlotIdByKey(getAdIndexKey(KEY_AD_SPLASH, index));
        if (!checkSlotIdValid(result)) {
            if (gcStartModel != null && gcStartModel.ad_config != null && checkSlotIdValid(gcStartModel.ad_config.screen_ad_slot)) {
                result = gcStartModel.ad_config.screen_ad_slot;
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * @param key 组合key
     * @return 广告
     */
    private String getAdIndexSlotIdByKey(String key) {
        // Only the first abValue2slotId entry is considered: if it is null or its slotId fails the
        // length check, null comes back even when later entries are valid.
        String result = null;
        if (adIndexSlotId != null && adIndexSlotId.containsKey(key)) {
            GCAdIndexModel adIndexModel = adIndexSlotId.get(key);
            if (adIndexModel != null
                    && adIndexModel.abValue2slotId != null
                    && adIndexModel.abValue2slotId.size() > 0
                    && adIndexModel.abValue2slotId.get(0) != null
                    && checkSlotIdValid(adIndexModel.abValue2slotId.get(0).slotId)) {
                result = adIndexModel.abValue2slotId.get(0).slotId;
            }
        }
        return result;
    }

    public String getAdCategory() {
        // With no ad_config loaded, a fixed default category is returned instead of null.
        return checkAdConfigValid() ? gcStartModel.ad_config.category : "wbhz";
    }

    public String getAdGdtSlotId() {
        return checkAdConfigValid() ? gcStartModel.ad_config.gdt_appid : "";
    }

    /**
     * This and the next two timing getters return 0 when no ad_config has been loaded.
     */
    public long getSplashExposureTime() {
        return checkAdConfigValid() ? gcStartModel.ad_config.game_loading_time : 0;
    }

    public long getSplashMaxProBarRunTime() {
        return checkAdConfigValid() ? gcStartModel.ad_config.process_bar_time : 0;
    }

    public long getSplashSkipTime() {
        return checkAdConfigValid() ? gcStartModel.ad_config.screen_ad_skip : 0;
    }


    private boolean checkSlotIdValid(String result) {
        // Valid only with more than four characters: "12345" passes, while "1234", "" and null
        // fail.
        return !TextUtils.isEmpty(result) && result.length() > 4;
    }


    public boolean checkAdConfigValid() {
        return gcStartModel != null && gcStartModel.ad_config != null;
    }

    //========================================================================
    // 支付 相关配置逻辑
    //========================================================================
    public String getPayAppId() {
        // Lookup order is the memoized field, the stored pay_app_id, the GCConfigManager default,
        // then a fixed placeholder. Only a non-empty stored value is memoized, so the fallbacks
        // are computed again on each call.
        if (!TextUtils.isEmpty(payAppId)) {
            return payAppId;
        }
        payAppId = PreferenceUtil.getString(App.get(), "key_pay_app_id", "");
        if (TextUtils.isEmpty(payAppId)) {
            return TextUtils.isEmpty(GCConfigManager.getConfig().DEFAULT_PAY_APP_ID) ?
                    "PAY_APP_ID_PLACEHOLDER" : GCConfigManager.getConfig().DEFAULT_PAY_APP_ID;
        }
        return payAppId;
    }

    /**
     * Same order as getPayAppId, ending in a fixed scene id when there is neither a stored nor a
     * default value.
     */
    public String getPaySceneId() {
        if (!TextUtils.isEmpty(paySceneId)) {
            return paySceneId;
        }
        paySceneId = PreferenceUtil.getString(App.get(), "key_pay_scene_id", "");
        if (TextUtils.isEmpty(paySceneId)) {
            return TextUtils.isEmpty(GCConfigManager.getConfig().DEFAULT_PAY_SCENE_ID) ?
                    "24" : GCConfigManager.getConfig().DEFAULT_PAY_SCENE_ID;
        }
        return paySceneId;
    }

    /**
     * Same order as getPayAppId, ending in a fixed user type.
     */
    public String getPayUserType() {
        if (!TextUtils.isEmpty(payUserType)) {
            return payUserType;
        }
        payUserType = PreferenceUtil.getString(App.get(), "key_pay_user_type", "");
        if (TextUtils.isEmpty(payUserType)) {
            return TextUtils.isEmpty(GCConfigManager.getConfig().DEFAULT_PAY_USER_TYPE) ?
                    "4" : GCConfigManager.getConfig().DEFAULT_PAY_USER_TYPE;
        }
        return payUserType;
    }

    /**
     * Read from preferences on every call with no memo or default; "" until an active pay_config
     * has been stored.
     */
    public String getPayHideWay() {
        return PreferenceUtil.getString(App.get(), "key_pay_hide_way", "");
    }

    public String getPayHideCoin() {
        return PreferenceUtil.getString(App.get(), "key_pay_hide_coin", "");
    }

    public String getPayProductName() {
        return PreferenceUtil.getString(App.get(), "key_pay_product_name", "");
    }

    /**
     * Joins tag and index with a dash, e.g. ("experiment-kp-dsp", "1") gives
     * "experiment-kp-dsp-1"; the parse loops and every getter must build keys this same way.
     */
    private String getAdIndexKey(String key, String index) {
        return key + "-" + index;
    }

    //========================================================================
    // Start接口数据加载
    //========================================================================

    public void loadStartModel() {
        // The retry counter is reset before the guard, so each call that gets past it has two full
        // attempts.
        loadAppConfigRetryTimes = 0;
        // Skips when a config is already loaded or a request is in flight.
        if (isCmsConfigLoaded || isCmsConfigLoading) {
            return;
        }
        configLoadStartTime = SystemClock.elapsedRealtime();
        StartReportUtils.addRecord("GameConfig", "app_config_load", "load_start");
        loadAppConfig("loadStartModel");
    }

    private void loadAppConfig(String from) {
        LogUtils.e(TAG, "loadStartModel from " + from);
        // After two attempts the chain stops: GCConfigLoader gets a null config and the elapsed
        // time instead of another request.
        if (loadAppConfigRetryTimes >= MAX_LOAD_APP_CONFIG_RETRY) {
            GCConfigLoader.handleNetConfig2(null,
                    SystemClock.elapsedRealtime() - configLoadStartTime);
            return;
        }
        // Counted before the request, so the failure handler's delay scales with the attempt
        // number: 1300 ms after the first failure.
        loadAppConfigRetryTimes++;
        isCmsConfigLoading = true;

        GBaseApi.getGameStartConfig(App.get(), new IRequestCallback<BasicResponse<GCStartModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCStartModel> response) {
                isCmsConfigLoading = false;
                // A response without data counts as a failed attempt and is retried like a network
                // failure.
                if (response == null || response.data == null) {
                    handleLoadAppConfigFailure();
                } else {
                    // Marked loaded before setGcStartModel, so a loadStartModel call made while
                    // parsing runs returns early.
                    isCmsConfigLoaded = true;
                    setGcStartModel(response.data);
                    // A risk value of 3 is stored as emulator flag 1 and anything else as 0;
                    // getUserLabel reads this flag to force the label.
                    boolean isEmulator = response.data.risk==3? true:false;
                    PreferenceUtil.putInt(App.get(),"key_is_emulator",isEmulator?1:0);
                    PreferenceUtil.putInt(App.get(),"key_check_risk",response.data.cheat_check_risk);
                    // Runs after setGcStartModel has rebuilt the ad maps from the new response.
                    AdManager.get().initScreenLockAd(App.get());
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                isCmsConfigLoading = false;
                handleLoadAppConfigFailure();
            }

            @Override
            public void onCancel() {
                // Cancellation also counts as a failed attempt and schedules a retry.
                isCmsConfigLoading = false;
                handleLoadAppConfigFailure();
            }
        });
    }

    private void handleLoadAppConfigFailure() {
        // Posts on the main looper with a delay of attempts times 1300 ms. The call after the
        // second failure comes 2600 ms later, reaches the cap and reports a null config instead of
        // requesting again.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAppConfig("handleLoadAppConfigFailure");
            }
        }, loadAppConfigRetryTimes * 1300L);
    }

    /**
     * Holder class: the JVM initializes it, and so creates the only instance, when get() first
     * touches it.
     */
    private static class Inner {
        private static GCmsConfigManager instance = new GCmsConfigManager();
    }
}
