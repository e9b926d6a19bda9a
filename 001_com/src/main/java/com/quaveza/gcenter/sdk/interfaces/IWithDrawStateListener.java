package com.quaveza.gcenter.sdk.interfaces;

public interface IWithDrawStateListener {
    void onComplete();

    void onFail();
}
