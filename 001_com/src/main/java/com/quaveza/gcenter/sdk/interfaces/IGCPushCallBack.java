package com.quaveza.gcenter.sdk.interfaces;

public interface IGCPushCallBack {
}
