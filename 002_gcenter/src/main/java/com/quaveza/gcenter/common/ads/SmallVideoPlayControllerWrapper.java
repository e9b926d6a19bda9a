package com.quaveza.gcenter.common.ads;

import com.quaveza.gcenter.sdk.ads.controller.ISmallVideoPlayController;

/**
 * The game's handle on a small-video ad: the ad module installs its player callback, and the
 * game's pause/resume/stop/recycle reach the player through it (nothing happens before that).
 */
public class SmallVideoPlayControllerWrapper implements ISmallVideoPlayController {
    private PlayerCallback playerCallback;

    @Override
    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    @Override
    public void pause() {
        if (playerCallback != null) {
            playerCallback.pause();
        }
    }

    @Override
    public void resume() {
        if (playerCallback != null) {
            playerCallback.resume();
        }
    }

    @Override
    public void stop() {
        if (playerCallback != null) {
            playerCallback.stop();
        }
    }

    @Override
    public void recycle() {
        if (playerCallback != null) {
            playerCallback.recycle();
        }
        playerCallback = null;
    }
}
