package com.quaveza.gcenter.hotfix.interfaces;

/** The SDK's configuration and the logged-in user's ids, as the SDK implementation holds them. */
public interface IProviderHelper {
    String getAppNameEn();

    String getAppId();

    String getClientId();

    String getNativeId();

    String getAccountId();

    String getVersionId();

    String getToken();

    String getGToken();

    String getGrowthSdkSecret();

    String getMemberId();

    String getWxLoginAppId();

    String getWxLoginAppSecret();

    String getQqLoginAppId();

    String getCuccAppId();

    String getCuccAppKey();

    String getCmccAppId();

    String getCmccAppKey();
}
