/*
 * Contract between a host activity and a proxy that receives its lifecycle, input, permission,
 * result and message callbacks. Each method mirrors an Activity callback but takes the activity as
 * an explicit first argument, so a proxy can act on whichever activity forwards to it.
 */
package com.quaveza.gcenter.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IActivityProxy {

    /**
     * The only method ActivityProxy leaves abstract, so every subclass must implement it;
     * savedInstanceState is null on a fresh start.
     */
    void onCreate(Activity activity, @Nullable Bundle savedInstanceState);

    void onBackPressed(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    /**
     * The returned flag goes back to the host activity.
     */
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    /**
     * Two overloads mirror the two Activity save-state callbacks; the second also carries a
     * PersistableBundle.
     */
    void onSaveInstanceState(Activity activity, Bundle outState);

    void onSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState);

    void onDestroy(Activity activity);

    void handleMessage(Activity activity, Message msg);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void finish(Activity activity);

    /**
     * May return null, as the ActivityProxy default does.
     */
    Bundle getIntentBundle();

    void attachBaseContext(Activity activity, Context base);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Supplies the callback the proxy uses to reach back to its host.
     */
    void registerCallback(IActivityProxyCallback activityProxyCallback);

}
