package com.quaveza.gcenter.base.proxy;

import android.app.Activity;
import android.os.Bundle;

import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;

/**
 * The SDK's location features. No location module is packaged, so ad requests carry no location
 * extras and locate reports nothing.
 */
public class GCFunLocationProxy {
    private static final GCFunLocationProxy INSTANCE = new GCFunLocationProxy();

    public static GCFunLocationProxy get() {
        return INSTANCE;
    }

    /** A new Bundle of the extras every ad request starts from. */
    public Bundle createExtraBundle() {
        return new Bundle();
    }

    public void locate(Activity activity, ILocationCallback callback) {
    }
}
