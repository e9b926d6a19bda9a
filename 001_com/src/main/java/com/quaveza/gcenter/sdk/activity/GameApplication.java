/*
 * Base Application that hands the SDK its configuration and forwards lifecycle events to
 * GCenterSDK.getInstance(). In attachBaseContext it asks the subclass for a ready GCParams through
 * getParams_2. When that gives null, as the default does, it builds one from a key=value asset
 * file plus the drawable ids from getConfigParams. The result goes to appAttachBaseContext before
 * onCreate runs; onCreate then calls applicationInit, and configuration changes are passed on.
 * Subclasses must implement getConfigParams and may override the permission hooks.
 */
package com.quaveza.gcenter.sdk.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;

import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Application需要继承此类
 */
public abstract class GameApplication extends Application {

    private static final String TAG = GameApplication.class.getSimpleName();

    /**
     * 请在这里配置各项参数
     */
    public abstract ConfigParams getConfigParams();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs during attachBaseContext, so any override of getParams_2 or getConfigParams
        // executes before onCreate and cannot rely on state that onCreate sets up.
        GCParams params = getParams_2();
        if (params == null) {
            // 数据也可以来自放在assets目录下的数据文件
            params = getParamsFromLocal();
        }
        // Called with the Builder result even when the asset could not be read, so the SDK may
        // receive a GCParams holding only defaults.
        GCenterSDK.getInstance().appAttachBaseContext(base, params);
    }

    /**
     * 通过{@link GCParams.Builder}填充各参数并返回
     */
    @Deprecated
    public GCParams getParams_2() {
        return null;
    }

    /**
     * 是否支持动态权限
     */
    public boolean requestPermission() {
        return true;
    }

    /**
     * 是否在启动页中申请动态权限
     */
    public boolean needRequestPermissionInSplash() {
        return false;
    }

    /**
     * 必须权限列表
     */
    public ArrayList<String> getNecessaryPermissionList() {
        return null;
    }

    /**
     * 动态权限列表
     */
    public ArrayList<String> getPermissionList() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GCenterSDK.getInstance().appConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GCenterSDK.getInstance().applicationInit(this);
    }

    /**
     * 从assets目录下读取配置参数
     */
    private GCParams getParamsFromLocal() {
        GCParams.Builder builder = new GCParams.Builder();
        BufferedReader reader = null;
        try {
            InputStream inputStream = getAssets().open("ig_game_config");
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Checked before trimming, so a line of only spaces passes here, trims to empty,
                // has no '=', and is skipped at the next check.
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                line = line.trim();
                // Splits on the first '=' only, e.g. "GAME_APP_ID=ab=c" gives key "GAME_APP_ID"
                // and value "ab=c". Spaces around the '=' stay in the key or value, so
                // "GAME_APP_ID = x" matches no case.
                int posNext = line.indexOf("=");
                if (posNext == -1) {
                    continue;
                }
                String key = line.substring(0, posNext);
                String value = line.substring(posNext + 1);
                // An empty value leaves the Builder default in place instead of overwriting it
                // with "".
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                // Unknown keys fall through, since there is no default branch. A key repeated in
                // the file is applied each time, so its last non-empty value wins. No key here
                // sets lotAppId or domainMode.
                switch (key) {
                    case "GAME_APP_ID":
                        builder.setAppId(value);
                        break;
                    case "APP_ACCOUNT_ID":
                        builder.setAccountId(value);
                        break;
                    case "ANTI_SPY_ID":
                        builder.setClientId(value);
                        break;
                    case "NATIVE_ID":
                        builder.setNativeId(value);
                        break;
                    case "VERSION_APP_ID":
                        builder.setVersionId(value);
                        break;
                    case "APP_NAME_EN":
                        builder.setAppNameEn(value);
                        break;
                    case "BUGLY_APP_ID":
                        builder.setBugLyAppId(value);
                        break;
                    case "UMENG_APP_KEY":
                        builder.setUMAppKey(value);
                        break;
                    case "GROWTH_SDK_SECRET":
                        builder.setGrowthSdkSecret(value);
                        break;
                    case "WX_LOGIN_APP_ID":
                        builder.setWxAppId(value);
                        break;
                    case "WX_LOGIN_APP_SECRET":
                        builder.setWxAppSecret(value);
                        break;
                    case "PROTOCOL_USER_URL":
                        builder.setProtocolUserUrl(value);
                        break;
                    case "PROTOCOL_PRIVACY_URL":
                        builder.setProtocolPrivacyUrl(value);
                        break;
                }
            }
        } catch (IOException e) {
            // An open or read failure stops parsing but keeps the values already set, and the
            // method still returns a built object.
            Log.e("GCenterSdkLog", "please check qtt_game_config file in assets");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
        // Only the asset path consults getConfigParams; when getParams_2 supplies params, these
        // two drawable ids are never applied.
        ConfigParams configParams = getConfigParams();
        if (configParams != null) {
            // Applied even when they are 0, so an unset ConfigParams field writes 0 into the
            // Builder.
            builder.setAppIconResId(configParams.appIconResId);
            builder.setLoginBgResourceId(configParams.loginBgResourceId);
        }
        return builder.build();
    }

    /**
     * 额外配置参数
     */
    public static class ConfigParams {

        /**
         * 登陆部分背景图片
         */
        @DrawableRes
        private int loginBgResourceId;

        /**
         * 悬浮球图标
         */
        @DrawableRes
        private int appIconResId;

        /**
         * 配置登陆部分背景图片
         */
        public ConfigParams setLoginBgResourceId(@DrawableRes int resourceId) {
            this.loginBgResourceId = resourceId;
            return this;
        }

        /**
         * 配置悬浮球图标
         */
        public ConfigParams setAppIconResId(@DrawableRes int resourceId) {
            this.appIconResId = resourceId;
            return this;
        }


        /**
         * @deprecated 设置debug模式的方法已废弃，调用无效果，不要调用了
         */
        @Deprecated
        public ConfigParams setDebug(boolean debug) {
            return this;
        }

    }
}
