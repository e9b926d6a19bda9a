/*
 * Stand-in for MobLink (not served; no Mob link service here): keeps the listener the app hands
 * in, which the link service tells the scene (invite parameters) of a link that opened the app.
 */
package com.mob.moblink;

public class MobLink {
    private static RestoreSceneListener listener;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    /** The listener the app handed in, told by the link service (here: a run or a test). */
    public static RestoreSceneListener getRestoreSceneListener() {
        return listener;
    }
}
