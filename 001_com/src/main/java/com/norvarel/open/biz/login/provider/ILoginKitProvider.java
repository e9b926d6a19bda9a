package com.norvarel.open.biz.login.provider;

import com.norvarel.open.biz.login.callback.IRequestCallback;

import java.util.Map;

/**
 * What the host app gives the login kit (registered in QKServiceManager under this interface's
 * name): ids and keys of the sign-in services, and a way to post to the login server.
 */
public interface ILoginKitProvider {
    String getFlavor();

    String getAppId();

    String getAppSecret();

    String getQQAppId();

    String getWxAppid();

    String getResPackageName();

    boolean isDebugMode();

    void postString(String url, Map<String, String> headers, String body, IRequestCallback callback);

    String getCuccAppId();

    String getCuccAppKey();

    String getCmccAppId();

    String getCmccAppKey();

    String getInnoSecureCid();

    String getAppDecGroup();

    String getInnoSecureB64Key();
}
