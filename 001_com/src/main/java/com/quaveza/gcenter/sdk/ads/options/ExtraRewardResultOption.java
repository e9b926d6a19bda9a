package com.quaveza.gcenter.sdk.ads.options;

/** The game's answer to an extra-reward request. */
public class ExtraRewardResultOption {
    public static final int RESULT_FAILED = 0;
    public static final int RESULT_SUCCESS = 1;
    public int rewardResult;
    public String errorMsg;
    public String specialRewardAmount;
}
