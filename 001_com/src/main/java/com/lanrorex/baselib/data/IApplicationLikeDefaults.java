/*
 * Empty static bodies, one for each IApplicationLike method, each taking the implementing instance
 * as its first argument. An implementer can delegate a callback it doesn't need to one of these.
 */
package com.lanrorex.baselib.data;

import android.app.Application;
import android.content.res.Configuration;

public final class IApplicationLikeDefaults {
    public static void $default$onCreate(IApplicationLike applicationLike) { }
    public static void $default$onTerminate(IApplicationLike applicationLike) { }
    public static void $default$onLowMemory(IApplicationLike applicationLike) { }
    public static void $default$onTrimMemory(IApplicationLike applicationLike, int level) { }
    public static void $default$onConfigurationChanged(IApplicationLike applicationLike, Configuration newConfig) { }
    public static void $default$attachBaseContext(IApplicationLike applicationLike, Application base) { }
}
