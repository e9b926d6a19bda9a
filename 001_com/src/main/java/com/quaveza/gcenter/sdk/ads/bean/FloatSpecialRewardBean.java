package com.quaveza.gcenter.sdk.ads.bean;

/** The float special-reward page's settings (none are set: the page uses its defaults). */
public class FloatSpecialRewardBean {
}
