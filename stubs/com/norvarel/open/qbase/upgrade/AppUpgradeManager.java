/*
 * Stand-in for the base SDK's app-upgrade service (its upgrade server is not part of this tree):
 * every check finds no newer version, shows no dialog and reports that it is finished.
 */
package com.norvarel.open.qbase.upgrade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AppUpgradeManager {

    public static AppUpgradeManager obtain(Activity activity) {
        return new AppUpgradeManager();
    }

    public void checkUpgrade(Activity activity, boolean manual, boolean force, final IUpgradeDialogListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onFinished);
        }
    }
}
