package com.quaveza.gcenter.sdk.ads.options;

public class PullLiveAdOption {
    public String index;
}
