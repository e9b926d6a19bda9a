package com.quaveza.gcenter.sdk.impl;

import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

/**
 * A reward-video callback to extend: every method does nothing until overridden. It also hears
 * the ad's price rate (onAdLoadSuccess(double)) and the kind of each reward (onReward(int): 0 the
 * watched video, 1 an extra reward granted inside the ad).
 */
public class AdRewardVideoCallBackAdapter implements IAdRewardVideoCallBack {
    @Override
    public void onAdLoadStart() {
    }

    @Override
    public void onAdLoadSuccess() {
    }

    public void onAdLoadSuccess(double rate) {
    }

    @Override
    public void onAdLoadFailure(String msg) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose(boolean isFinish) {
    }

    @Override
    public void onAdError(String msg) {
    }

    @Override
    public void onAdComplete() {
    }

    @Override
    public void onReward() {
    }

    public void onReward(int type) {
    }
}
