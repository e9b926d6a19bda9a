package com.quaveza.gcenter.sdk.ads.options;

public class BannerAdOption {
    public String index;
}
