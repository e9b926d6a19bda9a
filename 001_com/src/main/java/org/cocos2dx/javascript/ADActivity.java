package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import org.cocos2dx.javascript.qtt.QttAdHelper;
import org.cocos2dx.javascript.qtt.QttSplashAdListener;

/**
 * A full-screen ad page: shows the splash ad and closes when the ad is gone.
 */
public class ADActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QttAdHelper.showSplash(this, new QttSplashAdListener() {
            @Override
            public void hide(View rootView, String reason) {
                super.hide(rootView, reason);
                finish();
            }
        });
    }
}
