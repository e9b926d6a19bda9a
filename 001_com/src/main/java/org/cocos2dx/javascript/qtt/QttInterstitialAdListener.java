/*
 * Reports interstitial ad events under type cp, keyed by a plain position-id string rather than an
 * AdAttributeBean. Both failure callbacks send error with the reason, exposure sends show, and
 * click sends click.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;

/**
 * 插屏广告
 */
public class QttInterstitialAdListener implements IAdInterActionCallBack {

    private String posId;

    public QttInterstitialAdListener(String posId) {
        this.posId = posId;
    }

    @Override
    @CallSuper
    public void onAdLoadStart() {
    }

    @Override
    @CallSuper
    public void onAdLoadSuccess() {

    }

    @Override
    @CallSuper
    public void onAdLoadFailure(String reason) {
        // posId goes into eventParam exactly as passed to the constructor, null included.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_ERROR, posId, reason);
    }

    @Override
    @CallSuper
    public void onADExposed() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_SHOW, posId, null);
    }

    @Override
    @CallSuper
    public void onAdClick() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_CLICK, posId, null);
    }

    @Override
    @CallSuper
    public void onAdFailed(String reason) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_CP, QttAdLogger.EVENT_ERROR, posId, reason);
    }

}
