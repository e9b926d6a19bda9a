/*
 * Mirrors the Application lifecycle callbacks so a component can receive them; attachBaseContext
 * takes the Application rather than a plain Context.
 */
package com.lanrorex.baselib.data;

import android.app.Application;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface IApplicationLike {
    void onCreate();

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);

    void onConfigurationChanged(@NonNull Configuration newConfig);

    void attachBaseContext(Application base);
}
