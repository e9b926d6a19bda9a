/*
 * Stand-in for the xyzlf share library's ShareUtil (served only as an AAR): it shares through
 * WeChat (channel 1 chat, 2 moments), an outside app that is not installed on this host, so
 * startShare tells the user so and sends nothing.
 */
package com.xyzlf.share.library.util;

import android.app.Activity;
import android.widget.Toast;

import com.xyzlf.share.library.bean.ShareEntity;

public class ShareUtil {
    public static void startShare(Activity activity, int channel, ShareEntity entity, int requestCode) {
        if (activity != null) {
            Toast.makeText(activity, "WeChat is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
