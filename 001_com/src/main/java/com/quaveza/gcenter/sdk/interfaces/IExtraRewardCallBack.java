package com.quaveza.gcenter.sdk.interfaces;

public interface IExtraRewardCallBack {
    /** The ad SDK asks for the extra reward; the game answers with an ExtraRewardResultOption. */
    void onSuccess();
}
