/*
 * Stand-in for the iclicash ad SDK (not served): the player of a bound video ad. No video plays
 * here; it keeps the player's state as the app drives it.
 */
package com.iclicash.advlib.ui.adapter;

import android.view.ViewGroup;

public class PlayerDeckAdapter {
    private String state = "ready";

    public PlayerDeckAdapter(ViewGroup container, boolean autoPlay) {
    }

    public void play() {
        state = "playing";
    }

    public void reset() {
        state = "ready";
    }

    public void stop() {
        state = "stopped";
    }

    public void recycle() {
        state = "recycled";
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "playing";
    }
}
