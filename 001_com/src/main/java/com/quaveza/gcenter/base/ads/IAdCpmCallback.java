package com.quaveza.gcenter.base.ads;

public interface IAdCpmCallback {
    /** The loaded ad's price and its billing kind (e.g. "CPC"). */
    void onGetEcpm(int ecpm, String convertorName);
}
