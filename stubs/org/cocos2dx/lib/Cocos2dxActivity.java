/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine, its GL view and its script VM
 * are not rebuilt here): an Activity whose content is the frame layout the game view would fill
 * (mFrameLayout); runOnGLThread hands work to the engine's GL thread (Cocos2dxHelper).
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
