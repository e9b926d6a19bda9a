package com.quaveza.gcenter.support.ad;

public interface ISupportAdEventCallBack {
    void onADExposed();

    void onAdClick();

    /** The ad SDK's event code (2: the user closed the ad). */
    void onAdEvent(int event);

    void onAdFailed(String msg);
}
