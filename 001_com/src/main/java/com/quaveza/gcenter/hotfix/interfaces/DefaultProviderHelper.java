package com.quaveza.gcenter.hotfix.interfaces;

/** Answers while the SDK implementation is not loaded: nothing is configured or logged in yet. */
public class DefaultProviderHelper implements IProviderHelper {
    @Override
    public String getAppNameEn() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public String getNativeId() {
        return "";
    }

    @Override
    public String getAccountId() {
        return "";
    }

    @Override
    public String getVersionId() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getGToken() {
        return "";
    }

    @Override
    public String getGrowthSdkSecret() {
        return "";
    }

    @Override
    public String getMemberId() {
        return "";
    }

    @Override
    public String getWxLoginAppId() {
        return "";
    }

    @Override
    public String getWxLoginAppSecret() {
        return "";
    }

    @Override
    public String getQqLoginAppId() {
        return "";
    }

    @Override
    public String getCuccAppId() {
        return "";
    }

    @Override
    public String getCuccAppKey() {
        return "";
    }

    @Override
    public String getCmccAppId() {
        return "";
    }

    @Override
    public String getCmccAppKey() {
        return "";
    }
}
