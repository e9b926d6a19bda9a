/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge (no script VM here): evalString
 * logs the script it is given and keeps it, in order, so a run or a test can read what the engine
 * received (received()).
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    public static int evalString(String script) {
        Log.i("Cocos2dxJS", script);
        RECEIVED.add(script);
        return 1;
    }

    public static List<String> received() {
        return RECEIVED;
    }
}
