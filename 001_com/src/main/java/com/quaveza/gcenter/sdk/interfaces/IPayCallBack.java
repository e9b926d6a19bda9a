package com.quaveza.gcenter.sdk.interfaces;

public interface IPayCallBack {
    void payResult(int code, String msg);
}
