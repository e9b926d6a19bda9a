package com.norvarel.open.biz.login.config;

import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.biz.login.provider.ILoginKitProvider;

/**
 * The login kit's settings, read from the registered ILoginKitProvider; "" while none is
 * registered.
 */
public class LoginConfig {
    private static final LoginConfig sInstance = new LoginConfig();

    public static LoginConfig get() {
        return sInstance;
    }

    private ILoginKitProvider provider() {
        return QKServiceManager.get(ILoginKitProvider.class);
    }

    public String getResPackageName() {
        ILoginKitProvider p = provider();
        return p == null ? "" : p.getResPackageName();
    }

    public String getInnoSecureCid() {
        ILoginKitProvider p = provider();
        return p == null ? "" : p.getInnoSecureCid();
    }

    public String getInnoSecureB64Key() {
        ILoginKitProvider p = provider();
        return p == null ? "" : p.getInnoSecureB64Key();
    }
}
