/*
 * Static no-op counterparts for pausing, resuming, setting a player callback, stopping and
 * recycling an ISmallVideoPlayController; each takes the controller as its first argument and
 * ignores it.
 */
package com.quaveza.gcenter.sdk.ads.controller;

public final class SmallVideoPlayControllerDefaults {

    public static void pause(ISmallVideoPlayController controller) {
    }

    public static void resume(ISmallVideoPlayController controller) {
    }

    public static void setPlayerCallback(ISmallVideoPlayController controller,
                                         ISmallVideoPlayController.PlayerCallback playerCallback) {
    }

    public static void stop(ISmallVideoPlayController controller) {
    }

    public static void recycle(ISmallVideoPlayController controller) {
    }
}
