/*
 * Builds progress dialogs that share the DialogNobg style. The plain variant uses one background
 * drawable. The message variants use a different background and call setProgressImageParams.
 * createByBack makes the message variant cancellable.
 */
package org.cocos2dx.javascript.update;

import android.content.Context;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.WProgressDialogWithNoBg;

public class WProgressDialogFactory {


    public static WProgressDialogWithNoBg create(Context context) {
        WProgressDialogWithNoBg dialog = new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        dialog.setBackground(R.drawable.sharp_toast_day);
        return dialog;
    }

    public static WProgressDialogWithNoBg createByBack(Context context, String msg) {
        WProgressDialogWithNoBg dialog = WProgressDialogFactory.create(context,msg);
        // The back key can cancel it, but a touch outside the dialog cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static WProgressDialogWithNoBg create(Context context, String msg) {
        WProgressDialogWithNoBg dialog = new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        dialog.setMessage(msg);
        dialog.setBackground(R.drawable.bg_soild_70000000);
        dialog.setProgressImageParams();
        return dialog;
    }
}
