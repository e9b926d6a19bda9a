package com.quaveza.gcenter.support.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.iclicash.advlib.core.ICliFactory;
import com.iclicash.advlib.core.IMultiAdObject;

/**
 * Loads ads from the CPC ad SDK by type: 1 template banner, 2 interstitial, 3 native (feed, pull
 * live, feed splash), 4 reward video, 5 aggregate, 6 splash, 7 small video. The ad is asked for by
 * its CPC slot (mediaId); the GDT slot, container and DSP arguments serve DSP networks, none of
 * which is packaged.
 */
public class GCAdManager2 {
    private static final int TYPE_REWARD_VIDEO = 4;
    private static final GCAdManager2 INSTANCE = new GCAdManager2();
    private ICliFactory factory;

    public static GCAdManager2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appVersion) {
        factory = ICliFactory.obtainInstance(context, "1.0");
    }

    public void loadAd(int type, ViewGroup container, String mediaId, String slotId, Bundle extra,
                       Object dspContainer, Object dspListener, ISupportAdLoadCallBack callBack) {
        loadAd(type, 1, container, mediaId, slotId, extra, dspContainer, dspListener, callBack);
    }

    public void loadAd(int type, int adCount, ViewGroup container, String mediaId, String slotId, Bundle extra,
                       Object dspContainer, Object dspListener, final ISupportAdLoadCallBack callBack) {
        callBack.onAdLoadStart();
        factory.requestAd(type, mediaId, extra, new ICliFactory.ADLoadListener() {
            @Override
            public void onADLoaded(IMultiAdObject ad) {
                callBack.onAdLoadSuccess(new GCAdObject2(ad));
            }

            @Override
            public void onAdFailed(String msg) {
                callBack.onAdLoadFailure(msg);
            }
        });
    }

    public void showRewardVideoAd(String mediaId, String slotId, Bundle extra, final IAdRewardVideoAllCallBack callBack) {
        callBack.onAdLoadStart();
        factory.requestAd(TYPE_REWARD_VIDEO, mediaId, extra, new ICliFactory.ADLoadListener() {
            @Override
            public void onADLoaded(IMultiAdObject ad) {
                ad.setRewardVideoListener(new IMultiAdObject.RewardVideoListener() {
                    @Override
                    public void onAdShow() {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onVideoComplete() {
                        callBack.onAdComplete();
                    }

                    @Override
                    public void onReward(Bundle extra) {
                        callBack.onReward(extra);
                    }

                    @Override
                    public void onAdClose() {
                        callBack.onAdClose();
                    }
                });
                callBack.onAdLoadSuccess(new GCAdObject2(ad));
            }

            @Override
            public void onAdFailed(String msg) {
                callBack.onAdLoadFailure(msg);
            }
        });
    }
}
