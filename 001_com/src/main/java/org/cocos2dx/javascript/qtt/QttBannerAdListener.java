/*
 * Reports banner ad events for one ad position. Load failure and failure both send an error report
 * with the reason, exposure sends show, click sends click, and load start and load success send
 * nothing. The methods are @CallSuper, so subclasses that override them keep the report.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;

import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;

public class QttBannerAdListener implements IAdBannerCallBack {

    private AdAttributeBean adAttributeBean;

    public QttBannerAdListener(AdAttributeBean adAttributeBean) {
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
        // onAdLoadFailure and onAdFailed map to the same error event, so the server cannot tell
        // them apart.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_BANNER, QttAdLogger.EVENT_ERROR, adAttributeBean.posId, reason);
    }

    @Override
    @CallSuper
    public void onADExposed() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_BANNER, QttAdLogger.EVENT_SHOW, adAttributeBean.posId, null);
    }

    @Override
    @CallSuper
    public void onAdClick() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_BANNER, QttAdLogger.EVENT_CLICK, adAttributeBean.posId, null);
    }

    @Override
    @CallSuper
    public void onAdFailed(String reason) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_BANNER, QttAdLogger.EVENT_ERROR, adAttributeBean.posId, reason);
    }
}
