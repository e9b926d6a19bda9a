/*
 * Reports withdraw events for one position: onFail sends error and onComplete sends show. It also
 * holds an AdRewardBean that callers set and read, and nothing in this class fills it.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

import org.cocos2dx.javascript.model.AdRewardBean;

public class QttSmallAmountWithdrawListener implements IWithDrawStateListener {

    private String posId;
    private AdRewardBean adRewardBean;

    public QttSmallAmountWithdrawListener(String posId) {
        this.posId = posId;
    }

    public AdRewardBean getAdRewardBean() {
        return adRewardBean;
    }

    public void setAdRewardBean(AdRewardBean adRewardBean) {
        this.adRewardBean = adRewardBean;
    }

    @Override
    @CallSuper
    public void onFail() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_WITHDRAW, QttAdLogger.EVENT_ERROR, posId, null);
    }

    @Override
    @CallSuper
    public void onComplete() {
        // Completion is reported as show, not as success.
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_WITHDRAW, QttAdLogger.EVENT_SHOW, posId, null);
    }


}
