package com.quaveza.gcenter.sdk.ads.options;

import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;

/** Options of the ad SDK's task pages; extraReward 1 offers an extra reward of a numeric amount. */
public class BaseKaOption {
    public int extraReward;
    public String extraRewardAmount;
    public String extraRewardUnit;
    public IExtraRewardCallBack extraRewardCallBack;
}
