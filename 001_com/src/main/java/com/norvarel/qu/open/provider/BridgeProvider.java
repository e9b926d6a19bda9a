package com.norvarel.qu.open.provider;

import android.content.Context;

import com.norvarel.bridge.IBridgeProvider;
import com.norvarel.bridge.base.IH5Bridge;
import com.norvarel.framework.core.common.App;
import com.norvarel.qu.open.QApp;

/**
 * The bridge's provider, answered from what the host gave QApp.
 */
public class BridgeProvider implements IBridgeProvider {

    @Override
    public Class getWebViewActivityClassForIntent(int engine) {
        return QApp.getBridge() == null ? null : QApp.getBridge().getWebViewActivityClass(engine);
    }

    @Override
    public Context getContext() {
        return QApp.getContext() != null ? QApp.getContext() : App.get();
    }

    @Override
    public String getNativeId() {
        return QApp.getNativeId();
    }

    @Override
    public IH5Bridge getH5bridge() {
        return QApp.getBridge();
    }

    @Override
    public String getInnoPackageName() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }
}
