package com.quaveza.gcenter.sdk.ads.options;

public class FloatSpecialRewardOption {
    public String index;
}
