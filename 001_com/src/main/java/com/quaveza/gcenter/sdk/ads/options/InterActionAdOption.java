package com.quaveza.gcenter.sdk.ads.options;

public class InterActionAdOption {
    public String index;
}
