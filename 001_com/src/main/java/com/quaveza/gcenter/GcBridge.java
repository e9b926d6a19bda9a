package com.quaveza.gcenter;

import android.util.Log;

import com.quaveza.gcenter.update.LoadRemote;

/** Hands out the SDK's implementations of the bridged interfaces, by the shell config's class map. */
public class GcBridge {
    private static final GcBridge INSTANCE = new GcBridge();

    public static GcBridge ins() {
        return INSTANCE;
    }

    /** A new instance of the class mapped to type, loaded where LoadRemote loads the SDK; null if absent. */
    public <T> T callProxyObj(Class<T> type) {
        String name = LoadRemote.gcShellConfig.getBridgeClassMap().get(type);
        try {
            return type.cast(Class.forName(name, true, LoadRemote.getClassLoader()).newInstance());
        } catch (Throwable e) {
            Log.e("GcBridge", "no implementation of " + type.getName() + ": " + name, e);
            return null;
        }
    }
}
