package com.quaveza.gcenter.sdk.interfaces;

import android.view.View;

public interface IGCViewStateListener {
    void show(View view, String msg);

    void hide(View view, String msg);
}
