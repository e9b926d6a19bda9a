package com.quaveza.gcenter.sdk.ads.controller;

/**
 * Drives the player of a shown small-video ad; the ad side hands its controls in through
 * setPlayerCallback.
 */
public interface ISmallVideoPlayController {

    default void setPlayerCallback(PlayerCallback playerCallback) {
        SmallVideoPlayControllerDefaults.setPlayerCallback(this, playerCallback);
    }

    default void pause() {
        SmallVideoPlayControllerDefaults.pause(this);
    }

    default void resume() {
        SmallVideoPlayControllerDefaults.resume(this);
    }

    default void stop() {
        SmallVideoPlayControllerDefaults.stop(this);
    }

    default void recycle() {
        SmallVideoPlayControllerDefaults.recycle(this);
    }

    interface PlayerCallback {
        void pause();

        void resume();

        void stop();

        void recycle();
    }
}
