package com.quaveza.gcenter.support.ad;

import android.os.Bundle;

public interface IAdRewardVideoAllCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject2 adObject);

    void onAdLoadFailure(String msg);

    void onAdShow();

    void onAdClose();

    void onAdError(String msg);

    void onAdClick();

    void onSkippedVideo();

    void onAdComplete();

    /** extra: "reward_type", 0 for the watched video, 1 or 2 for rewards inside the ad. */
    void onReward(Bundle extra);
}
