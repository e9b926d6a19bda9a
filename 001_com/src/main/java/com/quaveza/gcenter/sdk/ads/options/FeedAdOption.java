package com.quaveza.gcenter.sdk.ads.options;

public class FeedAdOption {
    public String index;
}
