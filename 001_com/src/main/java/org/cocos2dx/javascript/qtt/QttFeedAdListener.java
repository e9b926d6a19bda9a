/*
 * Reports feed ad events for one ad position with the same mapping as the banner listener. Both
 * failure callbacks send error with the reason, exposure sends show, and click sends click. Load
 * start, load success and onAdEvent are no-ops that subclasses can extend.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;

import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;

public class QttFeedAdListener implements IAdDefaultCallBack {

    private AdAttributeBean adAttributeBean;

    public QttFeedAdListener(AdAttributeBean adAttributeBean) {
        this.adAttributeBean = adAttributeBean;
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
        // adAttributeBean must be non-null whenever a callback reports, since its posId is read on
        // every report.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_FEED, QttAdLogger.EVENT_ERROR, adAttributeBean.posId, reason);
    }

    @Override
    @CallSuper
    public void onADExposed() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_FEED, QttAdLogger.EVENT_SHOW, adAttributeBean.posId, null);
    }

    @Override
    @CallSuper
    public void onAdClick() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_FEED, QttAdLogger.EVENT_CLICK, adAttributeBean.posId, null);
    }

    @Override
    @CallSuper
    public void onAdFailed(String reason) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_FEED, QttAdLogger.EVENT_ERROR, adAttributeBean.posId, reason);
    }

    @Override
    @CallSuper
    public void onAdEvent(int estate) {

    }
}
