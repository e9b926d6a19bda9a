/*
 * Push contract: init with the application and small-icon drawable, bind an openId alias, launch
 * per activity, set receiver.
 */
package com.quaveza.gcenter.base.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.DrawableRes;

public interface IPushHelper {
    void initQkPush(Application application, @DrawableRes int smallPushIcon);
    void setAlias(Context context, String openId);
    void launchQkPush(Activity activity);
    void setReceiver();
}
