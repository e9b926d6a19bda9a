package com.quaveza.gcenter.source_loader;

import android.app.Application;

/**
 * The SDK's resource source. The SDK's resources are linked into the app with its own, so the
 * application's resources serve it and there is nothing to add at start.
 */
public class QR {
    public static void init(Application application) {
    }
}
