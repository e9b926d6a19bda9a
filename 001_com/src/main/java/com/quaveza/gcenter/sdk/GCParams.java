/*
 * Holds the SDK's startup settings: string identifiers and keys, two drawable resource ids, the
 * WeChat login app id and secret, agreement URLs and a sandbox domain choice. Values are gathered
 * on the nested Builder through setters and copied into a GCParams by build(). The private
 * constructor leaves Builder as the only way to create one. A built object offers getters only, so
 * its settings are fixed, while the Builder stays mutable and can be built again for a separate
 * snapshot. GameApplication fills a Builder from an asset file and passes the result to GCenterSDK
 * while the application attaches its base context.
 */
package com.quaveza.gcenter.sdk;

import androidx.annotation.DrawableRes;

/**
 * 配置信息
 */
public class GCParams {
    /**
     * 英文名
     */
    private String appNameEn;
    /**
     * 游戏GAME_APP_ID配置
     */
    private String appId;
    /**
     * ANTI_SPY_ID配置
     */
    private String clientId;
    /**
     * NATIVE_ID配置
     */
    private String nativeId;
    /**
     * APP_ACCOUNT_ID配置
     */
    private String accountId;
    /**
     * VERSION_APP_ID配置
     */
    private String versionId;
    /**
     * 友盟统计key[游戏]
     */
    private String umAppKey;
    /**
     * bugLy的appid
     */
    private String bugLyAppId;
    /**
     * 系统登录页背景图资源ID
     */
    @DrawableRes
    private int loginBgResourceId;
    /**
     * 悬浮球显示图标
     */
    @DrawableRes
    private int appIconResId;
    /**
     * lot appId
     */
    private String lotAppId;
    /**
     * 增长sdk的app secret
     */
    private String growthSdkSecret;

    /**
     * 微信登录授权的app id
     * 也就是微信开放平台创建的移动应用appId
     */
    private String wxAppId;
    /**
     * 微信登录授权的app secret
     * 也就是微信开放平台创建的移动应用appSecret
     */
    private String wxAppSecret;

    /**
     * 用户协议链接
     */
    private String protocolUserUrl;
    /**
     * 隐私协议链接
     */
    private String protocolPrivacyUrl;
    /**
     * 沙箱域名配置
     */
    private GCDomain domainMode;

    public String getAppNameEn() {
        return appNameEn;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getUMAppKey() {
        return umAppKey;
    }

    public String getBugLyAppId() {
        return bugLyAppId;
    }

    @DrawableRes
    public int getLoginBgResourceId() {
        return loginBgResourceId;
    }

    @DrawableRes
    public int getAppIconResId() {
        return appIconResId;
    }

    public String getLotAppId() {
        return lotAppId;
    }

    public String getGrowthSdkSecret() {
        return growthSdkSecret;
    }

    public GCDomain getDomainMode() {
        return domainMode;
    }

    /**
     * Copies each Builder field one by one. A field added to both classes must also be copied
     * here, or the built object keeps the Java default (null or 0) whatever the Builder held.
     */
    private GCParams(Builder builder) {
        this.appNameEn = builder.appNameEn;
        this.appId = builder.appId;
        this.clientId = builder.clientId;
        this.nativeId = builder.nativeId;
        this.accountId = builder.accountId;
        this.versionId = builder.versionId;
        this.umAppKey = builder.umAppKey;
        this.bugLyAppId = builder.bugLyAppId;
        this.loginBgResourceId = builder.loginBgResourceId;
        this.appIconResId = builder.appIconResId;
        this.lotAppId = builder.lotAppId;
        this.growthSdkSecret = builder.growthSdkSecret;
        this.wxAppId = builder.wxAppId;
        this.wxAppSecret = builder.wxAppSecret;

        this.protocolUserUrl = builder.protocolUserUrl;
        this.protocolPrivacyUrl = builder.protocolPrivacyUrl;
        this.domainMode = builder.domainMode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public String getProtocolUserUrl() {
        return protocolUserUrl;
    }

    public String getProtocolPrivacyUrl() {
        return protocolPrivacyUrl;
    }

    /**
     * 已废弃，始终返回false
     *
     * @see com.quaveza.gcenter.sdk.activity.GameApplication.ConfigParams#setDebug(boolean)
     */
    @Deprecated
    public boolean isDebug() {
        // Always returns false. The setDebug methods on both builders store nothing, so no debug
        // flag ever reaches this object.
        return false;
    }

    /**
     * 请填写沙箱地址{0 NZ; 1 HYX; 2 XK}
     */
    public enum GCDomain {
        /**
         * Each constant carries an explicit string code from "0" to "2" that getValue returns,
         * e.g. DOMAIN_HYX yields "1". Reordering the constants does not change their codes.
         */
        DOMAIN_NZ("0"),
        DOMAIN_HYX("1"),
        DOMAIN_XK("2");
        private final String value;

        GCDomain(String format) {
            value = format;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Mutable collector for GCParams values. Each setter overwrites the previous value, so with
     * repeated calls the last one wins. Nothing is checked, so null or empty values pass straight
     * through to build().
     */
    public static class Builder {

        /**
         * 英文名
         */
        private String appNameEn = "";

        /**
         * 游戏GAME_APP_ID配置
         */
        private String appId = "";
        /**
         * ANTI_SPY_ID配置
         */
        private String clientId = "";
        /**
         * NATIVE_ID配置
         */
        private String nativeId = "";
        /**
         * APP_ACCOUNT_ID配置
         */
        private String accountId = "";
        /**
         * VERSION_APP_ID配置
         */
        private String versionId = "";
        /**
         * 友盟统计key[游戏]
         */
        private String umAppKey = "";
        /**
         * bugLy的appid
         */
        private String bugLyAppId = "";
        /**
         * 系统登录页背景图资源ID
         */
        @DrawableRes
        private int loginBgResourceId = 0;

        /**
         * 悬浮球显示图标
         */
        @DrawableRes
        private int appIconResId;
        /**
         * lot appId
         */
        private String lotAppId;
        /**
         * 增长sdk的app secret
         */
        private String growthSdkSecret;

        /**
         * 微信登录授权的app id
         * 也就是微信开放平台创建的移动应用appId
         */
        private String wxAppId;
        /**
         * 微信登录授权的app secret
         * 也就是微信开放平台创建的移动应用appSecret
         */
        private String wxAppSecret;

        /**
         * 用户协议链接
         */
        private String protocolUserUrl;
        /**
         * 隐私协议链接
         */
        private String protocolPrivacyUrl;

        /**
         * Defaults to DOMAIN_NZ. The first eight String fields default to "" and the int resource
         * ids to 0, while lotAppId, growthSdkSecret, the two WeChat values and both agreement URLs
         * default to null. Getters on a built object may therefore return null for those six
         * unless they were set.
         */
        private GCDomain domainMode = GCDomain.DOMAIN_NZ;

        public Builder setAppNameEn(String appNameEn) {
            this.appNameEn = appNameEn;
            return this;
        }

        /**
         * 设置应用id
         *
         * @param appId 游戏id
         * @return Builder
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 游戏客户端id,作为标识
         *
         * @param anti 游戏客户端id
         */
        public Builder setClientId(String anti) {
            // Stores the value in clientId; the asset loader in GameApplication feeds it the
            // ANTI_SPY_ID entry.
            this.clientId = anti;
            return this;
        }

        /**
         * 游戏nativeId配置
         */
        public Builder setNativeId(String nativeId) {
            this.nativeId = nativeId;
            return this;
        }

        /**
         * APP_ACCOUNT_ID配置
         */
        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setVersionId(String id) {
            this.versionId = id;
            return this;
        }

        public Builder setUMAppKey(String key) {
            this.umAppKey = key;
            return this;
        }

        public Builder setBugLyAppId(String appId) {
            this.bugLyAppId = appId;
            return this;
        }

        /**
         * Left at 0 unless called. When GameApplication loads from assets and getConfigParams
         * returns non-null, it calls this with the ConfigParams value, replacing anything set
         * earlier.
         */
        public Builder setLoginBgResourceId(@DrawableRes int resId) {
            this.loginBgResourceId = resId;
            return this;
        }

        /**
         * Returns void rather than the Builder, so it has to be called as a separate statement
         * instead of inside a setter chain. appIconResId stays 0 if it is never called.
         */
        public void setAppIconResId(@DrawableRes int resId) {
            this.appIconResId = resId;
        }

        /**
         * @deprecated 设置debug模式的方法已废弃，调用无效果，不要调用了
         */
        @Deprecated
        public Builder setDebug(boolean ignored) {
            // Returns the same Builder without storing the argument, so existing call chains still
            // compile but have no effect.
            return this;
        }

        public Builder setLotAppId(String lotAppId) {
            this.lotAppId = lotAppId;
            return this;
        }

        public Builder setGrowthSdkSecret(String secret) {
            this.growthSdkSecret = secret;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setProtocolUserUrl(String url) {
            this.protocolUserUrl = url;
            return this;
        }

        public Builder setProtocolPrivacyUrl(String url) {
            this.protocolPrivacyUrl = url;
            return this;
        }

        /**
         * GameApplication's asset loader never calls this, so objects it builds always carry
         * DOMAIN_NZ.
         */
        public Builder setDomainMode(GCParams.GCDomain domainMode) {
            this.domainMode = domainMode;
            return this;
        }

        /**
         * Each call creates a new GCParams from the Builder's current values, so later setter
         * calls do not alter instances already built.
         */
        public GCParams build() {
            return new GCParams(this);
        }
    }
}
