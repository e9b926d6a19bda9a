package com.quaveza.gcenter.base.helper;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.R;
import com.quaveza.gcenter.sdk.GCParams;

/** The game-centre API's domain mode, and its host for that mode (a setting: gc_game_api_hosts). */
public class GCDomainHelper {
    private static GCParams.GCDomain domainMode = GCParams.GCDomain.DOMAIN_NZ;

    public static void init(GCParams.GCDomain mode) {
        domainMode = mode;
    }

    public static GCParams.GCDomain getGameApiDomainMode() {
        return domainMode;
    }

    public static String getGameApiHost() {
        return App.get().getResources().getStringArray(R.array.gc_game_api_hosts)[Integer.parseInt(domainMode.getValue())];
    }
}
