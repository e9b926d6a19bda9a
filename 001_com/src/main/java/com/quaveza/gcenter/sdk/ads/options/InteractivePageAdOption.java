package com.quaveza.gcenter.sdk.ads.options;

public class InteractivePageAdOption {
    public String index;
}
