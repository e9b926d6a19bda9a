package com.quaveza.gcenter.sdk.ads.options;

public class SmallAmountWithDrawOption extends BaseKaOption {
    public String index;
}
