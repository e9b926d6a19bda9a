package com.quaveza.gcenter.sdk.interfaces;

public interface IAdRewardVideoCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onAdShow();

    /** isFinish: the reward was earned in this playback. */
    void onAdClose(boolean isFinish);

    void onAdError(String msg);

    void onAdComplete();

    void onReward();
}
