/*
 * Abstract base for activity proxies that gives every IActivityProxy callback an empty default
 * except onCreate, which stays abstract, so each concrete proxy must supply onCreate and overrides
 * only the other hooks it needs. The host activity is passed into each call rather than stored.
 * The callback given to registerCallback is kept in a protected field for subclasses to use.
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

public abstract class ActivityProxy implements IActivityProxy {

    /**
     * Null until registerCallback runs, so subclasses must check it before use.
     */
    protected IActivityProxyCallback activityProxyCallback;

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void registerCallback(IActivityProxyCallback activityProxyCallback){
        this.activityProxyCallback = activityProxyCallback;
    }

    public void finish(Activity activity) {

    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void handleMessage(Activity activity, Message msg) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    /**
     * Returns null by default, so callers must handle a missing bundle.
     */
    @Override
    public Bundle getIntentBundle() {
        return null;
    }

    /**
     * Empty and deprecated here; a subclass override still runs if the host calls it.
     */
    @Deprecated
    @Override
    public void attachBaseContext(Activity activity, Context base) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
