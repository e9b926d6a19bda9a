package com.quaveza.gcenter.sdk.interfaces;

public interface IAdDefaultCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onADExposed();

    void onAdClick();

    void onAdFailed(String msg);

    void onAdEvent(int event);
}
