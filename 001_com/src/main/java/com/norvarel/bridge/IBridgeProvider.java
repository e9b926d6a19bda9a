package com.norvarel.bridge;

import android.content.Context;

import com.norvarel.bridge.base.IH5Bridge;

/**
 * What the host app gives the bridge (registered in QKServiceManager under this interface's name).
 */
public interface IBridgeProvider {
    /**
     * The activity that shows web pages for the given engine.
     */
    Class getWebViewActivityClassForIntent(int engine);

    Context getContext();

    String getNativeId();

    IH5Bridge getH5bridge();

    String getInnoPackageName();
}
