package com.quaveza.gcenter.support.ad;

public interface ISupportAdLoadCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject2 adObject);

    void onAdLoadFailure(String msg);
}
