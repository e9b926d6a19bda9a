package com.quaveza.gcenter.common.activity.lifecycle;

public interface AppLifeListener {
    /** The first activity of the process was created. */
    void onColdStart();

    /** The first activity became visible again after none was. */
    void onMoveForeground();

    /** The last visible activity stopped. */
    void onMoveBackground();
}
