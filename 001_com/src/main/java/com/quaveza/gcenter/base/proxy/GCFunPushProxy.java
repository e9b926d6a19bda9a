package com.quaveza.gcenter.base.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.quaveza.gcenter.base.push.IPushHelper;

/**
 * Forwards push calls to the optional push module, loaded by reflection; calls become no-ops when
 * that module is not packaged.
 */
public class GCFunPushProxy implements IPushHelper {

    private IPushHelper pushHelper;

    public static GCFunPushProxy get() {
        return Inner.instance;
    }

    private static class Inner {
        private static GCFunPushProxy instance = new GCFunPushProxy();
    }

    private GCFunPushProxy() {
        try {
            pushHelper = (IPushHelper) Class.forName("com.quaveza.gcenter.push.GCPushManager").newInstance();
        } catch (Exception e) {
            System.out.println("push not support");
        }
    }

    @Override
    public void initQkPush(Application application, int smallPushIcon) {
        if (pushHelper != null) {
            pushHelper.initQkPush(application, smallPushIcon);
        }
    }

    @Override
    public void setAlias(Context context, String openId) {
        if (pushHelper != null) {
            pushHelper.setAlias(context, openId);
        }
    }

    @Override
    public void launchQkPush(Activity activity) {
        if (pushHelper != null) {
            pushHelper.launchQkPush(activity);
        }
    }

    @Override
    public void setReceiver() {
        if (pushHelper != null) {
            pushHelper.setReceiver();
        }
    }
}
