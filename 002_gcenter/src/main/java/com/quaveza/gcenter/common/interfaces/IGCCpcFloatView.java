/*
 * Declares a floating view's setup and attach/detach operations. Most methods return
 * IGCCpcFloatView so calls can be chained, while init and show return nothing and so end a chain.
 */
package com.quaveza.gcenter.common.interfaces;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public interface IGCCpcFloatView {
    void init(Activity activity);

    IGCCpcFloatView customView(@LayoutRes int layoutRes);

    IGCCpcFloatView icon(@DrawableRes int drawableRes);

    IGCCpcFloatView attach(Activity activity);

    IGCCpcFloatView attach(FrameLayout parent);

    IGCCpcFloatView detach(Activity activity);

    IGCCpcFloatView detach(FrameLayout parent);

    void show();

    IGCCpcFloatView remove();
}
