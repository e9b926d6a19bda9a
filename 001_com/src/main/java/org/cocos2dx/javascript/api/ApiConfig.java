/*
 * Reads the server domains and app identifiers from string resources into static fields, then
 * passes them to the shared URL config classes. init must run before anything reads these fields.
 * The domain fields must be filled before HabityApiUrl.init, because it appends paths to them.
 */
package org.cocos2dx.javascript.api;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.AppConfigs;
import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.basebiz.hybird.api.H5SystemInfo;
import com.lanrorex.basebiz.utils.EncryptUtil;
import com.lanrorex.game.R;

public class ApiConfig {

    public static void init() {
        // 加密初始化
        setupEncryptUtil();

        AppConfigs.APP_DEFAULT_CHANNEL = StringUtils.getString(R.string.default_channel);
        AppConfigs.APP_NAME_API = StringUtils.getString(R.string.app_name_api);

        sBiz = StringUtils.getString(R.string.biz_domain);
        sUser = StringUtils.getString(R.string.user_domain);
        sUpdate = StringUtils.getString(R.string.update_domain);
        sH5 = StringUtils.getString(R.string.h5_domain);
        sTool = StringUtils.getString(R.string.tool_domain);
        sLog = StringUtils.getString(R.string.log_domain);
        sCloud = StringUtils.getString(R.string.cloud_domain);
        sAd = StringUtils.getString(R.string.ad_domain);

        H5SystemInfo.sBiz = sBiz;
        H5SystemInfo.sUser = sUser;

        // 初始2个地址配置基类
        HabityApiUrl.init();
        // HabityApiUrl.init above reads the domain fields, so they must be assigned first.
        // ITApiUrlConfig needs its two domains set before its own init call.
        ITApiUrlConfig.sUserDomain = sUser;
        ITApiUrlConfig.sToolDomain = sTool;
        ITApiUrlConfig.init();
    }

    private static void setupEncryptUtil() {
        EncryptUtil.setEncryptForType(1, new EncryptUtil(
                "ENCRYPT_KEY_TYPE1_A_PLACEHOLDER",
                "ENCRYPT_KEY_TYPE1_B_PLACEHOLDER"));
        EncryptUtil.setEncryptForType(2, new EncryptUtil(
                "ENCRYPT_KEY_TYPE2_A_PLACEHOLDER",
                "ENCRYPT_KEY_TYPE2_B_PLACEHOLDER"));
    }

    /**
     * Each is null until init runs and holds one domain read from resources.
     */
    public static String sBiz;
    public static String sUser;
    public static String sUpdate;
    public static String sH5;
    public static String sTool;
    public static String sLog;
    public static String sCloud;
    public static String sAd;
}
