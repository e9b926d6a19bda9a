package com.quaveza.gcenter.sdk.ads.options;

public class RewardVideoOption {
    /** The placement, mapped to a slot by the SDK's ad config. */
    public String index;
    public int orientation;
    /** Text of the conversion button that offers the extra reward. */
    public String extraRewardBtnText;
    /** Above 0: the ad SDK's server awards this amount. */
    public int amountCount;
}
