package com.quaveza.gcenter.sdk.ads.options;

public class DownloadOpenAdOption extends BaseKaOption {
    public String index;
    public String titleTips;
}
