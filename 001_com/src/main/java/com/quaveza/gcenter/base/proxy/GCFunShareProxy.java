package com.quaveza.gcenter.base.proxy;

/** The SDK's share module hook. No share module is packaged (the SDK's share manager does the work). */
public class GCFunShareProxy {
    private static final GCFunShareProxy INSTANCE = new GCFunShareProxy();

    public static GCFunShareProxy get() {
        return INSTANCE;
    }

    public void initShare() {
    }
}
