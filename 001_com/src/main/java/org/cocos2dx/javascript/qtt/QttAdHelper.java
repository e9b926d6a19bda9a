/*
 * Thin static wrappers over the ad SDK singleton for interstitial, rewarded video and splash ads.
 * Each call is wrapped so that an exception thrown by the SDK is printed and swallowed. The caller
 * then gets no ad and no error signal beyond whatever the listener receives.
 */
package org.cocos2dx.javascript.qtt;

import android.app.Activity;
import android.view.ViewGroup;

import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

public class QttAdHelper {

    public static void init() {
    }

    public static void showInterstitial(ViewGroup container, InterActionAdOption adOption, IAdInterActionCallBack listener) {
        try {
            GCenterSDK.getInstance().showInteractionAd(container, adOption, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showRewardVideoAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack listener) {
        try {
            GCenterSDK.getInstance().showRewardVideoAd(activity, option, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告
     */
    public static void showSplash(Activity activity, IGCViewStateListener listener) {
        // Splash show events are reported only when the listener passed in is a
        // QttSplashAdListener.
        try {
            GCenterSDK.getInstance().showSplashAd(activity, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
