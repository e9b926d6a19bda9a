package org.cocos2dx.javascript.api;

import com.blankj.utilcode.util.t0;
import com.lanrorex.basebiz.AppConfigs;
import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.basebiz.hybird.api.H5SystemInfo;
import com.lanrorex.basebiz.utils.EncryptUtil;
import com.lanrorex.game.R;

/**
 * Static holder for service domains, read from string resources by init(); the fields stay null
 * until init() has run.
 */
public class ApiConfig {

    /**
     * Order matters: the domain fields must be filled before HabityApiUrl.init() and
     * ITApiUrlConfig.init(), which build their URLs from them.
     */
    public static void init() {
        // 加密初始化
        setupEncryptUtil();

        AppConfigs.APP_DEFAULT_CHANNEL = t0.a(R.string.default_channel);
        AppConfigs.APP_NAME_API = t0.a(R.string.app_name_api);

        sBiz = t0.a(R.string.biz_domain);
        sUser = t0.a(R.string.user_domain);
        sUpdate = t0.a(R.string.update_domain);
        sH5 = t0.a(R.string.h5_domain);
        sTool = t0.a(R.string.tool_domain);
        sLog = t0.a(R.string.log_domain);
        sCloud = t0.a(R.string.cloud_domain);
        sAd = t0.a(R.string.ad_domain);

        H5SystemInfo.sBiz = sBiz;
        H5SystemInfo.sUser = sUser;

        // 初始2个地址配置基类
        HabityApiUrl.init();
        ITApiUrlConfig.sUserDomain = sUser;
        ITApiUrlConfig.sToolDomain = sTool;
        // Runs after its two domain fields are set so it sees the current values.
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

    public static String sBiz;
    public static String sUser;
    public static String sUpdate;
    public static String sH5;
    public static String sTool;
    public static String sLog;
    public static String sCloud;
    public static String sAd;
}
