package com.quaveza.gcenter.sdk.ads.options;

public class PartTimeJobOption {
}
