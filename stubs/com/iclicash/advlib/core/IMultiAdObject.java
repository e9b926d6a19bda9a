/*
 * Stand-in for the iclicash ad SDK (not served): one loaded ad. It binds to a view, shows a
 * splash or plays a reward video, and reports what happens through the listeners it is handed.
 */
package com.iclicash.advlib.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {

    ICliBundle convert2ICliBundle();

    List<ICliBundle> convert2ICliBundleList();

    void bindView(ViewGroup container, ADEventListener listener);

    void sendMessageToAd(int type, Bundle bundle);

    void showRewardVideo(Activity activity);

    void setRewardVideoListener(RewardVideoListener listener);

    void showSplashView(ViewGroup container, SplashEventListener listener);

    interface ADEventListener {
        void onAdClick();

        void onADExposed();

        void onAdFailed(String msg);
    }

    /** Events of a bound ad, by code (2: the user closed it). */
    interface ADStateListener {
        void onAdEvent(int event, Bundle extendedInfo);
    }

    interface SplashEventListener {
        void onObClicked();

        void onObShow();

        void onObSkip();

        void onObTimeOver();
    }

    interface RewardVideoListener {
        void onAdShow();

        void onVideoComplete();

        /** extra: "reward_type" (0 for the plain reward of a watched video). */
        void onReward(Bundle extra);

        void onAdClose();
    }
}
