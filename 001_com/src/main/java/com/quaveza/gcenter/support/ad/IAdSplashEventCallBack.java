package com.quaveza.gcenter.support.ad;

public interface IAdSplashEventCallBack {
    void onObShow();

    void onObFailed(String msg);

    void onObClicked();

    void onObSkip();

    void onObTimeOver();
}
