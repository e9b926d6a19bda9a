/*
 * Reports a success event of type inspire for the given ad position when the extra-reward callback
 * fires. The class is Serializable, so AdAttributeBean must also be serializable whenever an
 * instance is actually serialized.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;

import java.io.Serializable;

import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;

public class QttExtraRewardListener implements IExtraRewardCallBack, Serializable {

    private AdAttributeBean adAttributeBean;

    public QttExtraRewardListener(AdAttributeBean adAttributeBean) {
        this.adAttributeBean = adAttributeBean;
    }

    @Override
    @CallSuper
    public void onSuccess() {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_DEEP_INSPIRE, QttAdLogger.EVENT_SUCCESS, adAttributeBean.posId, null);
    }
}
