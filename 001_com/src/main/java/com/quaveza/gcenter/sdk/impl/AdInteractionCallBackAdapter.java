package com.quaveza.gcenter.sdk.impl;

import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;

/**
 * An interstitial callback to extend: every method does nothing until overridden. It also hears
 * the user close the ad (onAdClose).
 */
public class AdInteractionCallBackAdapter implements IAdInterActionCallBack {
    @Override
    public void onAdLoadStart() {
    }

    @Override
    public void onAdLoadSuccess() {
    }

    @Override
    public void onAdLoadFailure(String msg) {
    }

    @Override
    public void onADExposed() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    public void onAdClose() {
    }
}
