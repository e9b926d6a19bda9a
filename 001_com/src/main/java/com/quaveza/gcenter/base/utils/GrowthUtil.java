package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrarel.analytics.GrowthAnalytics;
import com.garrarel.analytics.GrowthConfig;
import com.garrarel.analytics.InitOptions;
import com.garrarel.analytics.data.databean.RequestDataInfo;
import com.garrarel.analytics.event.JsonParams;
import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.framework.core.utils.AppUtil;
import com.quaveza.gcenter.R;

import java.lang.reflect.Field;

public class GrowthUtil {

    private static boolean isSdkIllegal;

    /**
     * 初始化归因sdk配置
     *
     * @param context      上下文
     * @param growthAppId  归因分配id
     * @param growthAppKey 归因分配key
     */
    public static void initGrowthSdk(Context context, String growthAppId, String growthAppKey) {
        // Stored so later report and account calls become no-ops when init lacked credentials.
        isSdkIllegal = TextUtils.isEmpty(growthAppId) || TextUtils.isEmpty(growthAppKey);
        if (isSdkIllegal) {
            Log.e("GCenterSdkLog", "growthAppId or growthAppSecret is empty");
            return;
        }
        // A kept public app_key field on RequestDataInfo shows the SDK's keep rules were applied;
        // this is only logged, init proceeds either way.
        String tipMaoHuanMsg = isGrowthProguard() ? "正确" : "异常";
        Log.e("GCenterSdkLog", "growth sdk init, 混淆配置" + tipMaoHuanMsg);
        // Both comparisons are of fixed literals, so neither test endpoint runs; the online
        // endpoint is the collector the settings name.
        if (TextUtils.equals("dev", "online")) {
            GrowthConfig.eventLogUrl = "https://event-log-qa.example";
        } else if (TextUtils.equals("pre", "online")) {
            GrowthConfig.eventLogUrl = "https://event-log-pre.example";
        } else {
            GrowthConfig.eventLogUrl = context.getString(R.string.gc_growth_log_server);
        }
        // Debug flag is false for the same reason; the options carry id, key and the user id (the
        // dtu) from AppUtil.getDtu.
        InitOptions initOptions = new InitOptions()
                .setDebug(TextUtils.equals("dev", "online"))
                .setAppKey(growthAppId)
                .setAppSecret(growthAppKey)
                .setUserId(AppUtil.getDtu(context));
        GrowthAnalytics.getInstance().init(context, initOptions);
    }

    /**
     * 判断 增长sdk 的混淆规则是否生效
     *
     * @return true 混淆规则正常
     */
    private static boolean isGrowthProguard() {
        // getFields lists public fields only, so a renamed or non-public app_key reads as not
        // kept.
        Field[] fields = RequestDataInfo.class.getFields();
        for (Field f : fields) {
            String name = f.getName();
            if ("app_key".equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static void reportGrowthLoginSuccess() {
        if (isSdkIllegal) {
            return;
        }
        // Does nothing unless init ran with non-empty id and key; also before any init, since the
        // flag starts false.
        GrowthAnalytics.getInstance().trackEvent(100200200, new JsonParams().getJson());
    }

    public static void setAccountInfo(String openId, String phone) {
        if (isSdkIllegal) {
            return;
        }
        GrowthAnalytics.getInstance().setMemberId(openId);
        if (!TextUtils.isEmpty(phone)) {
            // Phone is sent only as an MD5 hash, and skipped when empty.
            GrowthAnalytics.getInstance().setPhoneMd5(MD5Utils.getMD5Code(phone));
        }
    }

}
