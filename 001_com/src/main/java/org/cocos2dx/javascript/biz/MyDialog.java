package org.cocos2dx.javascript.biz;

import android.app.Activity;

import org.cocos2dx.javascript.BaseDialog;

/**
 * The settings dialog the game opens with navigateTo("my"). Its content is not written yet.
 */
public class MyDialog extends BaseDialog {

    public MyDialog(Activity activity) {
        super(activity);
    }
}
