/*
 * Reports splash ad display under type kp with the fixed position id splash, passing the SDK's
 * reason text as the message. Hiding sends nothing.
 */
package org.cocos2dx.javascript.qtt;

import android.view.View;

import androidx.annotation.CallSuper;

import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

public class QttSplashAdListener implements IGCViewStateListener {
    //固定的id
    private String posId = "splash";

    @Override
    @CallSuper
    public void show(View rootView, String reason) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_SPLASH, QttAdLogger.EVENT_SHOW, posId, reason);
    }

    @Override
    @CallSuper
    public void hide(View rootView, String reason) {
    }

}
