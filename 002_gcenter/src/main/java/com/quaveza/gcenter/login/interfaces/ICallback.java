package com.quaveza.gcenter.login.interfaces;

public interface ICallback {
    void onCallback();
}
