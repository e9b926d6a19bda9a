package com.quaveza.gcenter.sdk.ads.exception;

public class ExtraRewardException extends RuntimeException {
    public ExtraRewardException(String message) {
        super(message);
    }
}
