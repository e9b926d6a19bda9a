/*
 * Stand-in for the iclicash ad SDK (not served): turns the SDK's in-app deep link into the intent
 * that opens its page (here the incite page, the only one the app links to).
 */
package com.iclicash.advlib.ui.front;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ADBrowser {
    public static Intent getAiclkDpIntent(Context context, String link) {
        Intent intent = new Intent(context, InciteADActivity.class).setData(Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
