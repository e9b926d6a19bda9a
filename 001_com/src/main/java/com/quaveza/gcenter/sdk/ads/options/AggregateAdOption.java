package com.quaveza.gcenter.sdk.ads.options;

public class AggregateAdOption {
    public String index;
    public int adCount;
}
