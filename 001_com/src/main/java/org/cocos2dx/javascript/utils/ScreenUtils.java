package org.cocos2dx.javascript.utils;

import android.app.Activity;
import android.view.WindowInsets;

public class ScreenUtils {

    /** True when the screen has a cutout (notch) at the window's edges. */
    public static boolean hasNotchInScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
