/*
 * Contract for code that follows a splash Activity through its lifecycle: every member except
 * tackOverSplashContentView receives the Activity, together with the same extras the matching
 * Activity callback gets (Bundle, Configuration, request and result codes, permission arrays,
 * Intent). initOnCreateBlockStart reports its outcome asynchronously through an IBase1CallBack of
 * Boolean rather than a return value. tackOverSplashContentView is the only member that returns a
 * value. permissions and grantResults are declared non-null.
 */
package com.quaveza.gcenter.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;

/**
 * 开屏界面监听接口
 */
public interface ISplashListener {

    void initOnCreateBlockStart(Activity activity, Bundle savedInstanceState, IBase1CallBack<Boolean> callback);

    void onCreate(Activity activity, Bundle savedInstanceState);


    void  onRestart(Activity activity);

    void onStart(Activity activity);


    /**
     * @param outState Save the current state
     */
    void onSaveInstanceState(Activity activity, Bundle outState);

    void onResume(Activity activity);


    void onPause(Activity activity);

    void onStop(Activity activity);


    void onConfigurationChanged(Activity activity, Configuration configuration);


    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);


    void onRequestPermissionsResult(Activity activity,int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onNewIntent(Activity activity,Intent intent);

    boolean tackOverSplashContentView();

    void onBackPressed(Activity activity);

    void onDestroy(Activity activity);

}
