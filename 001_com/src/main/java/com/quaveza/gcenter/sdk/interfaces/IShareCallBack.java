package com.quaveza.gcenter.sdk.interfaces;

public interface IShareCallBack {
    void shareError(int code, String msg);

    void shareResult(int code, int target, String msg);
}
