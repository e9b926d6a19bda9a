package com.quaveza.gcenter.sdk.ads.options;

public class SmallVideoAdOption {
    public String index;
}
