package com.quaveza.gcenter.common;

import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.hotfix.interfaces.IProviderHelper;

/** The ids, keys and login state the shell side asks the SDK for (GCenterSDK's class map names it). */
public class GCConfigProvider implements IProviderHelper {
    @Override
    public String getAppNameEn() {
        return GCConfigManager.getAppNameEn();
    }

    @Override
    public String getAppId() {
        return GCConfigManager.getAppId();
    }

    @Override
    public String getClientId() {
        return GCConfigManager.getClientId();
    }

    @Override
    public String getNativeId() {
        return GCConfigManager.getNativeId();
    }

    @Override
    public String getAccountId() {
        return GCConfigManager.getAccountId();
    }

    @Override
    public String getVersionId() {
        return GCConfigManager.getVersionId();
    }

    @Override
    public String getToken() {
        return GCUserInfoManager.get().getToken();
    }

    @Override
    public String getGToken() {
        return GCUserInfoManager.get().getGToken();
    }

    @Override
    public String getGrowthSdkSecret() {
        return GCConfigManager.getGrowthSdkSecret();
    }

    @Override
    public String getMemberId() {
        return GCUserInfoManager.get().getMemberId();
    }

    @Override
    public String getWxLoginAppId() {
        return GCConfigManager.getConfig().WX_LOGIN_APP_ID;
    }

    @Override
    public String getWxLoginAppSecret() {
        return GCConfigManager.getConfig().WX_LOGIN_APP_SECRET;
    }

    @Override
    public String getQqLoginAppId() {
        return GCConfigManager.getConfig().QQ_LOGIN_APP_ID;
    }

    @Override
    public String getCuccAppId() {
        return GCConfigManager.getConfig().CUCC_LOGIN_APP_ID;
    }

    @Override
    public String getCuccAppKey() {
        return GCConfigManager.getConfig().CUCC_LOGIN_APP_SECRET;
    }

    @Override
    public String getCmccAppId() {
        return GCConfigManager.getConfig().CMCC_LOGIN_APP_ID;
    }

    @Override
    public String getCmccAppKey() {
        return GCConfigManager.getConfig().CMCC_LOGIN_APP_SECRET;
    }
}
