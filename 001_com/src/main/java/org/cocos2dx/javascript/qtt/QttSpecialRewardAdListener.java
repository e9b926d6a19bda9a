/*
 * Same shape as QttExtraRewardListener, but it reports success under type super and is not
 * Serializable. Each onSuccess call sends one report for the stored position.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;

import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;

public class QttSpecialRewardAdListener implements IExtraRewardCallBack {

    private AdAttributeBean adAttributeBean;

    public QttSpecialRewardAdListener(AdAttributeBean adAttributeBean) {
        this.adAttributeBean = adAttributeBean;
    }

    @Override
    @CallSuper
    public void onSuccess() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_SPECIAL_REWARD, QttAdLogger.EVENT_SUCCESS, adAttributeBean.posId, null);
    }
}
